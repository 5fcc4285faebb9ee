/*
 * Reply to a bid request, filled by fastjson from the response JSON. Annotated fields read the
 * keys token, seatbid and nbr. seatBids holds bid groups, each with a price plus win and loss
 * notice URLs. The data field has no annotation, so fastjson matches it and its nested classes by
 * their Java field names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    /**
     * Kept as the raw string from the reply.
     */
    @JSONField(name = "nbr")
    public String nbr;

    /** The Kuaishou bid: its bids, each with the price and the win notice URL. */
    public BidData data;

    /**
     * Wrapper for a second shape of bid list. Its fields have no JSONField names, so their JSON
     * keys must equal the Java names, for example winNoticeUrl.
     */
    public static class BidData {
        public List<BidItem> bids;

        public static class BidItem {
            public String ecpm;
            public String price;
            public String winNoticeUrl;
        }
    }

    public static class SeatBid {
        @JSONField(name = "bid")
        public List<Bid> bids;


        public static class Bid {

            /**
             * 出价
             */
            @JSONField(name = "price")
            public String price;

            /**
             * 中标通知
             */
            @JSONField(name = "nurl")
            public String winNoticeUrl;

            /**
             * URL for the loss notice, the counterpart of winNoticeUrl.
             */
            @JSONField(name = "lurl")
            public String lossNoticeUrl;

        }
    }
}
