package unnamed;

/**
 * A signed-in third-party user (WeChat profile and tokens) and the order fields sent with a payment.
 */
public class AuthUser {
    public String uid;
    public String openId;
    public String unionId;
    public String accessToken;
    public String refreshToken;
    public String expiration;
    public String name;
    public String iconUrl;
    public String gender;
    public String province;
    public String city;

    /**
     * Order fields are all kept as strings, price and payTime included. Nothing here parses or
     * checks them.
     */
    public String skuId;
    public String price;
    public String payType;
    public String orderNo;
    public String sign;
    public String payTime;
    public String channel;
}
