/*
 * fastjson bean for a test-match record, where the JSON key "isMatch" is read into the int
 * matchState. toString joins decoded literals with the field values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

public class TestMatchBean {

    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "testName")
    public String testName;

    @JSONField(name = "isMatch")
    public int matchState;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + matchState + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + '\'' + '}';
    }
}
