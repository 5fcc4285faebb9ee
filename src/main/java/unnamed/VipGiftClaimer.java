/*
 * Decides whether the current user may claim a gift, using four values kept in a CacheManager: a
 * day number, a per-day call count, a start date and a JSON list of DailyLetterRecord entries.
 * claimGift picks the record whose lastLetter equals the last character of the user id and takes
 * that record's two settings. When asked to, it also advances the day and count before checking.
 * checkEligibility then turns the two settings and the current day and count into a yes or no
 * answer.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.date.DateUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.List;

public class VipGiftClaimer {
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns false on any missing cache value, unparsable list, empty uid, unmatched record, day
     * difference of -1 or exception. When writeFile is false, the stored day and count are checked
     * as they are and nothing is written.
     */
    public static boolean claimGift(boolean writeFile) {
        //读取日信队列
        CacheManager sp = CacheManager.getInstance(AppContextHolder.getContext());

        // The defaults -1 and "" act as "not yet stored" markers, which the check below tests for.
        int groupId = sp.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int currentCount = sp.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String firstDay = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String letterRecordJson = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        LogUtils.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstDay);
        LogUtils.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + letterRecordJson);

        // If any of the four values has never been stored, the method stops here before parsing or
        // writing anything.
        if (TextUtils.isEmpty(firstDay) || groupId == -1 || currentCount == -1 || TextUtils.isEmpty(letterRecordJson)) {
            LogUtils.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        try {
            //日信队列
            List<DailyLetterRecord> letterRecords = JSON.parseArray(letterRecordJson, DailyLetterRecord.class);
            if (letterRecords == null) {
                LogUtils.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            //读取Uid
            String uid = ComponentHub.ApiProvider.getInstance().getUserProvider().getUserId();
            if (TextUtils.isEmpty(uid)) {
                LogUtils.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // The uid cannot be empty here, so substring always has at least one character to
            // take; for "10457" the key is "7".
            String key = uid.substring(uid.length() - 1);
            //适用天位
            Integer suitableDays = null;
            //适用时位
            Integer suitableTimes = null;
            //查找Uid最后一位对应的Group配置
            for (DailyLetterRecord letterRecord : letterRecords) {
                // Only the first matching record is used, because of the break below. A record
                // whose lastLetter is null never matches, since key is the receiver of equals.
                if (key.equals(letterRecord.lastLetter)) {
                    suitableDays = letterRecord.firstDay;
                    suitableTimes = letterRecord.firstTime;
                    LogUtils.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + letterRecord.lastLetter + StringDecoder.decode(new byte[]{}, new byte[]{}) + suitableDays
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + suitableTimes);
                    break;
                }
            }

            // This covers both no matching record and a matched record whose firstDay or firstTime
            // is null. It also makes the unboxing in the checkEligibility call safe.
            if (suitableDays == null || suitableTimes == null) {
                return false;
            }
            String today = DateUtils.formatDate(new Date());
            int diff = DateUtils.daysBetween(today, firstDay);
            LogUtils.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + today
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + diff);

            //如果值为-1说明存在异常
            if (diff == -1) {
                LogUtils.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            //如果需要写文件
            if (writeFile) {
                // The day difference is shifted by one before it is compared with the stored
                // groupId, so a difference of 0 is stored as day 1.
                diff += 1;
                // On the same day the count grows, for example from stored day 3 with count 2 to
                // day 3 with count 3. On a new day the day is replaced, the count restarts at 1,
                // and the new day is written.
                if (groupId == diff) {
                    currentCount += 1;
                } else {
                    groupId = diff;
                    currentCount = 1;
                    //设置当前第几天
                    sp.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), groupId);
                }
                // The count is written on every call with writeFile set. apply() is reached only
                // after both puts, so the day and count are committed together.
                sp.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCount);
                sp.apply();
                LogUtils.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId);
            }
            // With writeFile set, the updated day and count are used; otherwise the stored ones
            // are.
            boolean canClaim = checkEligibility(suitableDays, suitableTimes, groupId, currentCount);
            LogUtils.logSummary(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + canClaim);
            return canClaim;
        } catch (Exception e) {
            // Any runtime failure, such as malformed JSON, is printed and falls through to the
            // false below.
            e.printStackTrace();
        }
        return false;
    }

    //根据配置的天位和时位，判断当前天数与次数是否满足
    public static boolean checkEligibility(int firstDays, int firstTimes, int curDay, int curTimes) {
        if (firstDays == 0 && firstTimes == 0) {
            LogUtils.logSummary(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (curDay > 1 && curTimes > 1);
        } else if (firstDays == 0 && firstTimes == 1) {
            LogUtils.logSummary(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (curDay > 1 && curTimes == 1);
        } else if (firstDays == 0 && firstTimes == 2) {
            LogUtils.logSummary(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (curDay > 1);
        } else if (firstDays == 1 && firstTimes == 0) {
            LogUtils.logSummary(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (curDay == 1 && curTimes > 1);
        } else if (firstDays == 1 && firstTimes == 1) {
            LogUtils.logSummary(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (curDay == 1 && curTimes == 1);
        } else if (firstDays == 1 && firstTimes == 2) {
            LogUtils.logSummary(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (curDay == 1);
        } else if (firstDays == 2 && firstTimes == 0) {
            LogUtils.logSummary(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return curTimes > 1;
        } else if (firstDays == 2 && firstTimes == 1) {
            LogUtils.logSummary(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return curTimes == 1;
        } else if (firstDays == 2 && firstTimes == 2) {
            LogUtils.logSummary(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } else {
            // Any setting outside 0 to 2, such as a negative value, is never eligible.
            return false;
        }
    }
}
