/*
 * Replaces a regex pattern in text with a channel id, and another with the app's label. It also
 * sorts numeric channel codes into labelled ranges. getChannelId resolves the id once and stores
 * it in a static field, which replaceChannel and applyChannelToView read through it.
 * replaceAppName caches the label from PackageUtils the same way. mapChannelCode and isVipChannel
 * parse channel numbers and test them against fixed ranges. Each method measures its elapsed time
 * and prints it with a decoded suffix only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

public class ChannelUtils {

    /**
     * Used as a regular expression by replaceAll in applyChannelToView and replaceChannel; decoded
     * once when the class initializes.
     */
    public static final String channelPattern = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Regular expression that replaceAppName replaces with the cached app label.
     */
    public static final String appPattern = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null view returns at once. Only text that getText returns as a plain String is rewritten,
     * so a Spanned or other CharSequence keeps its content and styling untouched.
     */
    public static void applyChannelToView(android.widget.TextView textView) {
        // Elapsed time is measured from here and, on each return path, printed only if it exceeds
        // the threshold below.
        long __hawkeye_start = System.currentTimeMillis();
        if (textView == null) {
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387891L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        CharSequence text = textView.getText();
        if (text instanceof String) {
            String content = (String) text;
            // replaceAll reads the channel id as replacement syntax, so a $ or backslash in the id
            // is not inserted literally.
            textView.setText(content.replaceAll(channelPattern, getChannelId()));
        }
        long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end > 1683285387891L) {
            System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null or empty input is returned as the same reference without resolving the channel. Any
     * other input goes through getChannelId, which may fill the cache as a side effect.
     */
    public static String replaceChannel(String string) {
        long __hawkeye_start = System.currentTimeMillis();
        if (TextUtils.isEmpty(string)) {
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387891L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
        String __hawkeye_return_var = string.replaceAll(channelPattern, getChannelId());
        long __hawkeye_end2 = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end2 > 1683285387891L) {
            System.out.println(__hawkeye_end2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hawkeye_return_var;
    }

    /**
     * Public and writable from outside the class. getChannelId treats null or empty as "not
     * resolved", so an empty result is resolved again on every call.
     */
    public static String cachedChannelId;

    /**
     * Resolution order: a non-empty cached value wins. Otherwise a non-empty autoChannelId from
     * the AdCoreContext params is used. Otherwise the result is a decoded default, swapped for a
     * second decoded value when the active channel equals a decoded constant. The result is cached
     * whether or not it is empty.
     */
    public static String getChannelId() {
        long __hawkeye_start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cachedChannelId)) {
            String __hawkeye_return_var = cachedChannelId;
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387891L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __hawkeye_return_var;
        }
        String channel = com.telmeno.core.adcore.core.AdCoreContext.getActiveChannel();
        String channelId = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        String autoChannelId;
        // getParams is read twice; a null params object gives an empty auto id, so resolution
        // falls through to the active-channel comparison.
        if (com.telmeno.core.adcore.core.AdCoreContext.getParams() != null) {
            autoChannelId = com.telmeno.core.adcore.core.AdCoreContext.getParams().getAutoChannelId();
        } else {
            autoChannelId = "";
        }
        if (!TextUtils.isEmpty(autoChannelId)) {
            channelId = autoChannelId;
        } else {
            // equals is called on the decoded constant, so a null active channel simply fails the
            // comparison instead of throwing.
            if (com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
                channelId = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        cachedChannelId = channelId;
        long __hawkeye_end2 = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end2 > 1683285387891L) {
            System.out.println(__hawkeye_end2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelId;
    }

    /**
     * Filled on the first replaceAppName call with a valid context, and looked up again while it
     * stays empty.
     */
    private static String cachedAppKey;

    /**
     * A null context or an empty string returns the input unchanged before any label lookup.
     * Otherwise the label is fetched at most once per non-empty result and substituted for every
     * appPattern match.
     */
    public static String replaceAppName(Context context, String string) {
        long __hawkeye_start = System.currentTimeMillis();
        if (context == null || TextUtils.isEmpty(string)) {
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387891L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
        if (TextUtils.isEmpty(cachedAppKey)) {
            cachedAppKey = PackageUtils.getAppLabel(context, context.getPackageName());
        }
        String __hawkeye_return_var = string.replaceAll(appPattern, cachedAppKey);
        long __hawkeye_end2 = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end2 > 1683285387891L) {
            System.out.println(__hawkeye_end2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hawkeye_return_var;
    }

    /**
     * Five labels decoded at class initialization; they are public and not final, so
     * mapChannelCode returns whatever they currently hold.
     */
    public static String label15100To15999 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String label14000To14499 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String label15000To15099 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String label0To1499 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String label17400To17499 = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Blank input, as judged by isTrimEmpty, is returned as is. A numeric label is replaced by the
     * label of the range that contains it. The ranges do not overlap, so their checking order does
     * not change the result. For example, "15050" fails the first three ranges and matches
     * 15000–15099, and "-1" maps to label0To1499 because that range starts at -1. Numbers outside
     * every range, such as "16000", come back unchanged.
     */
    public static String mapChannelCode(String label) {
        long __hawkeye_start = System.currentTimeMillis();
        if (StringUtils.isTrimEmpty(label)) {
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387891L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }
        try {
            // parseInt rejects surrounding spaces and non-digits, so " 123" or "abc" throws. The
            // catch prints the trace and the original label is returned.
            int channelCode = Integer.parseInt(label);
            if (14000 <= channelCode && channelCode <= 14499) {
                label = label14000To14499;
            } else if (15100 <= channelCode && channelCode <= 15999) {
                label = label15100To15999;
            } else if (-1 <= channelCode && channelCode <= 1499) {
                label = label0To1499;
            } else if (15000 <= channelCode && channelCode <= 15099) {
                label = label15000To15099;
            } else if (17400 <= channelCode && channelCode <= 17499) {
                label = label17400To17499;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __hawkeye_end2 = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end2 > 1683285387891L) {
            System.out.println(__hawkeye_end2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Returns false when the active channel does not parse as an int, including null, since
     * Integer.valueOf throws NumberFormatException for it. Otherwise it tests the same 14000–14499
     * range that mapChannelCode maps to label14000To14499.
     */
    public static boolean isVipChannel() {
        long __hawkeye_start = System.currentTimeMillis();
        int channel = 0;
        try {
            channel = Integer.valueOf(com.telmeno.core.adcore.core.AdCoreContext.getActiveChannel());
        } catch (NumberFormatException e) {
            long __hawkeye_end = System.currentTimeMillis() - __hawkeye_start;
            if (__hawkeye_end > 1683285387891L) {
                System.out.println(__hawkeye_end + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean __hawkeye_return_var = 14000 <= channel && channel <= 14499;
        long __hawkeye_end2 = System.currentTimeMillis() - __hawkeye_start;
        if (__hawkeye_end2 > 1683285387891L) {
            System.out.println(__hawkeye_end2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __hawkeye_return_var;
    }
}
