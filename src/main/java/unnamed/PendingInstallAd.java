/*
 * Captures an ad statistics bean at click time, together with the moment of capture and the
 * advertised package name. This is the input the install tracker turns into a stored record.
 * Instances come only from create, which rejects unusable beans.
 */
package unnamed;

import android.text.TextUtils;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

public class PendingInstallAd {
    private final long timestamp;
    /**
     * Public and held by reference. The tracker serializes it when the record is created, so later
     * changes to the bean are not reported.
     */
    public final StatisticsAdBean bean;
    private final String packageName;

    /**
     * Returns null rather than throwing when the bean is null or its package name is null or
     * empty, so callers must check the result. The timestamp is taken here in epoch milliseconds,
     * and the 72-hour expiry is measured from it.
     */
    public static PendingInstallAd create(StatisticsAdBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long costTimeMs = System.currentTimeMillis() - startTime;
            if (costTimeMs > 1683285387702L) {
                System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (TextUtils.isEmpty(bean.getAdAppPackageName())) {
            long costTimeMs2 = System.currentTimeMillis() - startTime;
            if (costTimeMs2 > 1683285387702L) {
                System.out.println(costTimeMs2 + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            PendingInstallAd p = new PendingInstallAd(bean, System.currentTimeMillis());
            long costTimeMs3 = System.currentTimeMillis() - startTime;
            if (costTimeMs3 > 1683285387702L) {
                System.out.println(costTimeMs3 + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            }
            return p;
        }
    }

    /**
     * The package name is read from the bean once, here. Later changes to the bean's package field
     * therefore do not alter the key the tracker stores under.
     */
    private PendingInstallAd(StatisticsAdBean bean, long timestamp) {
        this.timestamp = timestamp;
        this.packageName = bean.getAdAppPackageName();
        this.bean = bean;
    }

    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String packageName = this.packageName;
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387702L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long costTimeMs = System.currentTimeMillis() - startTime;
        if (costTimeMs > 1683285387702L) {
            System.out.println(costTimeMs + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }
}
