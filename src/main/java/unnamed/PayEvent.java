/*
 * Payment result event holding a PayCode value, a message and optional data.
 */
package unnamed;

public class PayEvent extends TypedValue {
    public interface PayCode {
        int SUCCESS = 0;
        int CANCEL = 1;
        int FAIL = 2;
        int UNKNOWN = 3;
    }

    public int code; //0成功，1取消，2失败, 3未支持
    public String message;
    public String data;
}
