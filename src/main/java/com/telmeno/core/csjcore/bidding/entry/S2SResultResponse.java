package com.telmeno.core.csjcore.bidding.entry;

import java.util.List;

/**
 * The answer to a {@link S2SRequest}: the ad markup and price of the won bid with its win and loss notice
 * URLs, or a status code and description when there is no bid.
 */
public class S2SResultResponse {

    public String adm;

    /**
     * Kept as the server's text; parse it before comparing prices.
     */
    public String price;

    public List<String> winNoticeUrl;

    public List<String> lossNoticeUrl;

    /**
     * Read this and desc when adm holds no bid.
     */
    public String statusCode;

    public String desc;
}
