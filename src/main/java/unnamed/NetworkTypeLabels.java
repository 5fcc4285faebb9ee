/*
 * Turns the device's current connection type, as reported by the utilcode NetworkUtils library,
 * into a display label. A single static method switches over the library's network type constants
 * and returns a decoded string for the matched case. Like the other utilities here, each branch
 * measures its own duration and prints it only when it passes a fixed threshold, without changing
 * the returned label.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.vipgift.StringDecoder;

public class NetworkTypeLabels {

    /**
     * The returned label comes only from NetworkUtils.getNetworkType(); the context argument is
     * not read by this method.
     */
    public static String getNetworkTypeLabel(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String label;
        // Every branch decodes its label, checks the elapsed time and returns, so control never
        // falls through from one case into the next.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_2G:
                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The start time variable is overwritten with the elapsed time before the
                // threshold check, a pattern repeated in every branch.
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1683285388009L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return label;
            case NETWORK_3G:
                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1683285388009L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return label;
            case NETWORK_4G:
                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1683285388009L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return label;
            case NETWORK_ETHERNET:
                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1683285388009L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return label;
            case NETWORK_WIFI:
                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1683285388009L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return label;
            // Reached when the library reports no active connection.
            case NETWORK_NO:
                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1683285388009L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return label;
            // Reached when the library reports a connection whose type it cannot classify.
            case NETWORK_UNKNOWN:
                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1683285388009L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return label;
            // Covers any type constant the cases above do not list, so the method always returns a
            // decoded label.
            default:
                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1683285388009L) {
                    System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
                return label;
        }

    }
}
