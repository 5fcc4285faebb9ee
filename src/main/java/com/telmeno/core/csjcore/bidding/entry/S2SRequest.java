package com.telmeno.core.csjcore.bidding.entry;

import java.util.List;

/**
 * The server-to-server bid request of a CSJ position: the SDK's bid token and the ad slots asked for.
 */
public class S2SRequest {

    public String sdkToken;

    /**
     * Each entry names one ad slot, so one request can ask for several.
     */
    public List<String> adsLots;
}
