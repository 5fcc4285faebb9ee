/*
 * Plain data holder whose three public fields fastjson reads from and writes to JSON keys of the
 * same names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DailyLetterRecord {


    @JSONField(name = "firstDay")
    public Integer firstDay;

    @JSONField(name = "firstTime")
    public Integer firstTime;

    @JSONField(name = "lastLetter")
    public String lastLetter;
}
