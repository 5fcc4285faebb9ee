/*
 * Holds one tracked ad click that is waiting for an app install: the advertised package, the click
 * time in epoch milliseconds and the ad's statistics bean as JSON. It also decides, from elapsed
 * wall-clock time, whether the record has gone stale. Gson reads and writes packageName and
 * clickTime under the JSON keys adAppPackageName and clickTime, so renaming these Java fields
 * keeps stored data readable. beanJson has no annotation, so its field name is its key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdInstallRecord {
    @SerializedName("adAppPackageName")
    private String packageName;
    @SerializedName("clickTime")
    private long clickTime;
    /**
     * JSON of the StatisticsAdBean captured at click time. The tracker parses it back and marks it
     * installed when it reports. When this is null the record is still dropped on install, but
     * nothing is reported.
     */
    private String beanJson;

    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String packageName = this.packageName;
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387701L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    public void setPackageName(String packageName) {
        long startTime = System.currentTimeMillis();
        this.packageName = packageName;
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387701L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long clickTime = this.clickTime;
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387701L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return clickTime;
    }

    /**
     * Expects epoch milliseconds, the same clock that isExpired reads through
     * System.currentTimeMillis. A value in another unit would skew the 72-hour test.
     */
    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387701L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    public String getBeanJson() {
        long startTime = System.currentTimeMillis();
        String beanJson = this.beanJson;
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387701L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return beanJson;
    }

    public void setBeanJson(String beanJson) {
        long startTime = System.currentTimeMillis();
        this.beanJson = beanJson;
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387701L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subtracts the click time from the current wall-clock time and compares the result with
     * 259200000 ms, which is 72 × 3600 × 1000. Example: a click at 1,000,000 checked at
     * 260,200,000 gives exactly 259,200,000 elapsed and counts as expired, because the test is
     * inclusive. A click time in the future gives a negative gap, so the record stays live until
     * the clock passes that time.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        // expired once 72 hours have passed since the click
        boolean expired = System.currentTimeMillis() - this.clickTime >= 259200000;
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387701L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Builds debug text from the package name in single quotes, then the click time and a
        // closing brace. beanJson is not included.
        StringBuilder append = new StringBuilder().append(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})).append(this.packageName).append("'").append(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        String str = append.append(this.clickTime).append('}').toString();
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387701L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
