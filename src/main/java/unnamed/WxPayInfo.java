package unnamed;

/** The WeChat Pay order the server hands out; WxPayHelper copies it into a PayReq. */
public class WxPayInfo {
    /**
     * All fields are plain strings, null until set; nothing here checks them.
     */
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
