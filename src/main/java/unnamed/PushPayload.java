/*
 * Reads a push's id, type and title out of an extras map by matching three fixed keys, and exposes
 * them through getters and toString.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Iterator;
import java.util.Map;

public class PushPayload {
    private String pushId;
    private String pushType;
    private String pushTitle;

    /**
     * A null map leaves all three fields null. Keys that match none of the three are ignored, and
     * a field whose key is absent stays null. TextUtils.equals also handles a null key without
     * throwing.
     */
    public PushPayload(Map<String, String> extraMap) {
        if (extraMap == null) {
            return;
        }
        Iterator<Map.Entry<String, String>> iterator = extraMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            if (TextUtils.equals(next.getKey(), StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                this.pushId = next.getValue();
            } else if (TextUtils.equals(next.getKey(), StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                this.pushType = next.getValue();
            } else if (TextUtils.equals(next.getKey(), StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                this.pushTitle = next.getValue();
            }
        }

    }

    @Override
    public String toString() {
        // Joins id, title and type with decoded separators; a field that was never set prints as
        // null.
        return (StringDecoder.decode(new byte[] {}, new byte[] {})) + this.pushId + (StringDecoder.decode(new byte[] {}, new byte[] {})) + this.pushTitle + (StringDecoder.decode(new byte[] {}, new byte[] {})) + this.pushType + (StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getPushId() {
        return this.pushId;
    }

    public String getPushTitle() {
        return this.pushTitle;
    }

    public String getPushType() {
        return this.pushType;
    }
}
