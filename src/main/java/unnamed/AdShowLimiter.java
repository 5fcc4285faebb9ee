/*
 * Caps repeat showings of configured ad ids on one platform. onAdResult records an id in a per-day
 * set when a result matches the target type and token, and drops it on any other result.
 * checkLimit then returns 5 for a recorded, allowed id with a probability set by percent, and 0
 * otherwise. setConfig must run first, because the limiter stays disabled until it gets a
 * non-empty id list. Both checkLimit and onAdResult clear the set when the day of month changes,
 * and each decision or change is logged to EventHub.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AdShowLimiter implements AdLimitPolicy {
    private final int targetType = 20001;
    private final String token = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * -1 means no day has been seen yet, so the first check only records the day and clears
     * nothing.
     */
    private int lastDay = -1;
    /**
     * Ids seen with a matching result today; checkLimit counts only these ids as repeats.
     */
    private Set<String> shownIds = new HashSet<>();
    private List<String> allowedIds;
    private int percent;
    private boolean enabled = false;

    private String normalizeId(String id) {
        return id;
    }

    public void setConfig(int percent, List<String> allowedAdIds) {
        this.percent = percent;
        this.allowedIds = allowedAdIds;
        // A null or empty list disables every check, so checkLimit returns 0 and onAdResult does
        // nothing.
        enabled = allowedAdIds != null && allowedAdIds.size() > 0;
        String showOnlySwitch = allowedAdIds != null ? allowedAdIds.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        EventHub.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + percent + StringDecoder.decode(new byte[]{}, new byte[]{}) + showOnlySwitch + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void resetDailyIfNeeded() {
        Calendar today = Calendar.getInstance();
        int nowDay = today.get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = nowDay;
        } else if (lastDay != nowDay) {
            shownIds.clear();
            lastDay = nowDay;
        }
    }

    // Returns 5 when the limit applies to this request, otherwise 0
    @Override
    public int checkLimit(String configName, String adPlatform, String adId, boolean isBidding, boolean isFromCache) {
        if (!enabled) {
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adPlatform)) {
            return 0;
        }
        if (isBidding || isFromCache) {
            return 0;
        }
        if (TextUtils.isEmpty(adId)) {
            return 0;
        }
        if (allowedIds == null || !allowedIds.contains(adId)) {
            return 0;
        }
        // Reset before the lookup so that ids recorded on an earlier day don't count as repeats
        // today.
        resetDailyIfNeeded();
        if (!shownIds.contains(normalizeId(adId))) {
            return 0;
        }
        // nextInt(100) yields 0–99. With percent 30, values 0–29 return 5, so about 30% of repeats
        // are limited. Percent 0 never limits, and 100 or more always limits.
        int randomValue = new Random().nextInt(100);
        if (randomValue >= percent) {
            EventHub.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configName);
            return 0;

        }
        EventHub.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configName);
        return 5;
    }

    @Override
    public void onAdRequest(String configName, String adPlatform, String adId) {
    }

    @Override
    public void onAdResult(String configName, String adId, String adPlatform, int loadResult, String loadMsg) {
        if (!enabled) {
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adPlatform)) {
            return;
        }
        resetDailyIfNeeded();
        // Only this result type together with the token marks the id as shown. Any other result
        // takes the id back out.
        if (loadResult == targetType && token.equals(loadMsg)) {
            // add returns false for an id already present, so the event is logged once per id per
            // day.
            if (shownIds.add(normalizeId(adId))) {
                EventHub.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + "   " + configName);
            }
        } else {
            if (shownIds.remove(normalizeId(adId))) {
                EventHub.getInstance().store(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + "   " + configName + loadResult + "  " + loadMsg);
            }

        }
    }
}
