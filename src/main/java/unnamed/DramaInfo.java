/*
 * Carries one drama's data, which fastjson fills from the keys in each @JSONField, such as id into
 * dramaId and csjDPDrama into csjDpDrama. copy builds a new instance field by field, and toString
 * joins the values with decoded labels into one string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

public class DramaInfo {

    /**
     * Type constants. The type field itself is a String, and these ints are not compared with it
     * here.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ALTERNATE = 1;

    @JSONField(name = "id")
    public long dramaId;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    @JSONField(name = "status")
    public int status = 0;

    @JSONField(name = "total")
    public int total = 0;

    @JSONField(name = "current")
    public int current = 1;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "scriptName")
    public String scriptName;

    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;


    @JSONField(name = "csjDPDrama")
    public Object csjDpDrama;


    /**
     * Shallow copy, so the strings and csjDpDrama are shared references; o must not be null.
     */
    public static DramaInfo copy(DramaInfo o) {
        DramaInfo info = new DramaInfo();
        info.dramaId = o.dramaId;
        info.title = o.title;
        info.coverImage = o.coverImage;
        info.status = o.status;
        info.total = o.total;
        info.current = o.current;
        info.type = o.type;
        info.desc = o.desc;
        info.scriptName = o.scriptName;
        info.scriptAuthor = o.scriptAuthor;
        info.csjDpDrama = o.csjDpDrama;
        return info;
    }


    @Override
    public String toString() {
        // Every field except csjDpDrama appears, and the text fields are wrapped in single quotes.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' +
                '}';
    }
}
