package com.syvetor.basis.componentprovider.syh;

/**
 * The current play count ({@code timestamp}) and the recent prices ({@code history}, one string).
 */
public class PriceInfo {
    public long timestamp;
    public String history;

    @Override
    public String toString() {
        // E.g. timestamp 12 and history "x" give "12 x"; a null history prints as "null".
        return timestamp + " " + history;
    }
}
