/*
 * Converts dp and sp values to pixels by delegating to SizeUtils. Each call is wrapped in the same
 * timing check, which prints the elapsed milliseconds plus a decoded suffix only when they exceed
 * slowThreshold. The two methods share no state.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

//尺寸工具类
public class DimensionUtils {

    /**
     * Translates dp to pixel dimensions.
     */
    public static int dpToPx(float dp) {
        long startTime = System.currentTimeMillis();
        int result = com.blankj.utilcode.util.SizeUtils.dp2px(dp);
        long slowThreshold = 1683285387896L;
        long elapsed = System.currentTimeMillis() - startTime;
        // Output happens only past slowThreshold; if the SizeUtils call throws, this check is
        // skipped and the exception reaches the caller.
        if (elapsed > slowThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Translates sp to pixel dimensions.
     */
    public static int spToPx(float sp) {
        long startTime = System.currentTimeMillis();
        int result = com.blankj.utilcode.util.SizeUtils.sp2px(sp);
        long slowThreshold = 1683285387896L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > slowThreshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
