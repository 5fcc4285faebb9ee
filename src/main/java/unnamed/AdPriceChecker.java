/*
 * Decides whether an ad price string passes, using the current PriceInfo from PriceStore. It first
 * finds the first VideoEcpmRange whose bounds contain info.timestamp and passes the price if it is
 * at least that range's ecpm. Otherwise it averages the newest recentTimes prices from
 * info.history and passes the price if it reaches that average times beyondPercent times a decoded
 * factor. With no current PriceInfo, with neither check passing, or with a parse failure, the
 * result is false, and debug builds log each step.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.PriceInfo;
import com.syvetor.basis.componentprovider.syh.PriceStore;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

/**
 * 广告收益检测
 */
public class AdPriceChecker {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns true as soon as either check passes. A null ecpmRanges or findPriceInfo skips that
     * check, and a price that BigDecimal cannot parse fails whichever check reaches it.
     */
    public static boolean isQualified(List<VideoEcpmRange> ecpmRanges, RecentPriceRule findPriceInfo, String price) {
        // 判断本次广告价格是否达标
        if (DebugUtils.isDebug()) {
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, String.valueOf(ecpmRanges));
            LogUtils.log(TAG, String.valueOf(findPriceInfo));
            LogUtils.log(TAG, price);
        }
        PriceInfo info =  PriceStore.getCurrent();
        if (info != null) {
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
            if (ecpmRanges != null) {
                // Both range bounds are inclusive, so with ranges 1-3 and 4-10 a count of 4
                // matches only the second.
                long currentTimes = info.timestamp; // 本次播放的视频次数
                for (VideoEcpmRange r : ecpmRanges) {
                    if (r.startVideoTimes <= currentTimes && currentTimes <= r.endVideoTimes) {
                        if (DebugUtils.isDebug()) {
                            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + r.toString());
                        }
                        try {
                            BigDecimal current = new BigDecimal(price);
                            BigDecimal config = new BigDecimal(r.ecpm);
                            // Equality passes, and compareTo ignores scale, so price 1.50 against
                            // ecpm 1.5 passes.
                            if (current.compareTo(config) >= 0) {
                                if (DebugUtils.isDebug()) {
                                    LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            // 价格无法解析时按未达标处理
                        }
                        // Only the first matching range is tried. A failure there, including a
                        // parse error, goes on to the history check and does not try later ranges.
                        break;
                    }
                }
            }

            // 检查本次广告价格是否达到近期均价的指定倍数
            if (DebugUtils.isDebug()) {
                LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (findPriceInfo != null) {
                String his = info.history;
                if (his != null) {
                    // The history string is split on a decoded separator into price strings, and
                    // the tail of the resulting list is taken as the most recent prices.
                    List<String> list = Arrays.asList(his.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int size = findPriceInfo.recentTimes;
                    if (DebugUtils.isDebug()) {
                        LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + list.size());
                    }
                    // With fewer stored prices than recentTimes the average check is skipped. A
                    // recentTimes of 0 leaves an empty slice, whose division throws inside the try
                    // and so yields false.
                    if (list.size() >= size) {
                        if (DebugUtils.isDebug()) {
                            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        int realSize =list.size();
                        // Example: five stored prices and recentTimes 3 keep positions 2 to 4,
                        // which are the last three.
                        List<String> fixed = realSize > size? list.subList(realSize - size, list.size()) : list;
                        BigDecimal sum = new BigDecimal(0);
                        try {
                            for (String s : fixed) {
                                BigDecimal p = new BigDecimal(s);
                                sum = sum.add(p);
                            }
                            // divide with only a rounding mode keeps the sum's scale, so prices
                            // 1.0, 2.0 and 2.0 give a sum of 5.0 and an average of 1.7 rather than
                            // 1.666. A null or unparseable beyondPercent, or a bad history entry,
                            // ends in the catch with no pass.
                            BigDecimal verifyPrice = sum.divide(new BigDecimal(fixed.size()), RoundingMode.HALF_UP)
                                    .multiply(new BigDecimal(findPriceInfo.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            if (DebugUtils.isDebug()) {
                                LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + verifyPrice.toString());
                            }
                            BigDecimal p = new BigDecimal(price);
                            // Equality passes here as well.
                            if (p .compareTo(verifyPrice) >= 0) {
                                if (DebugUtils.isDebug()) {
                                    LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            // 计算失败时按未达标处理
                        }
                    }
                }
            }
        }
        if (DebugUtils.isDebug()) {
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when there is no PriceInfo, or when neither check passed.
        return false;
    }
}
