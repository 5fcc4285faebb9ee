/*
 * Decides whether an ad placement may be shown to the current user, based on placement rules
 * delivered as a JSON array. saveRules parses the array into ruleMap at once, keeping only rules
 * whose user groups include the current group, and writes the raw JSON to MMKV on a background
 * thread. canShow gets the rules through getRules, which reloads them from MMKV while ruleMap is
 * still null. It then checks the account's age in days and today's show count against the
 * placement's rule, and every path that finds no usable rule returns false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentHub.ApiProvider;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.TimeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单例类：用于管理和判断广告是否可以展示
 */
public class AdShowLimiter2 {
    private static final String fallbackKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});  // MMKV 本地缓存的 key
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdShowLimiter2.class.getSimpleName();  // 日志标识
    /**
     * Null means the rules are not loaded yet, and getRules relies on that. If parsing yields no
     * list, the field stays null and the next call reads MMKV again.
     */
    private Map<String, PlacementRule> ruleMap = null;  // 广告位规则缓存
    private final MMKV mmkv;  // MMKV 实例

    // 私有构造方法，初始化 MMKV
    private AdShowLimiter2() {
        this.ruleMap = null; // 初始为空
        // All reads and writes of cacheKey go through this one MMKV instance, so saved rules
        // survive restarts.
        mmkv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 获取唯一实例（单例模式）
    public static AdShowLimiter2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 单例持有类（使用内部类实现线程安全）
    private static final class SingletonHolder {
        private static final AdShowLimiter2 INSTANCE = new AdShowLimiter2();
    }

    /**
     * 保存并解析规则
     * @param adPlacementList 广告位规则 JSON 字符串
     */
    public void saveRules(String adPlacementList) {
        // Null or empty input is ignored, so the rules already loaded stay in effect.
        if (!TextUtils.isEmpty(adPlacementList)) {
            // Parsing runs before the background write, so canShow sees the new rules right away,
            // even before persisting finishes.
            parseRules(adPlacementList);
            BackgroundExecutor.getInstance().execute(() -> {
                persistRules(adPlacementList);
            });
        }
    }

    // 持久化规则到 MMKV
    private void persistRules(String adPlacementList) {
        try {
            // Stores the raw JSON rather than the filtered map, so a later reload filters again
            // against whatever group is current then.
            mmkv.encode(cacheKey, adPlacementList);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    // 解析广告位规则 JSON
    private void parseRules(String adPlacementList) {
        if (adPlacementList == null) {
            return;
        }
        try {
            List<PlacementRule> rules = JSON.parseArray(adPlacementList, PlacementRule.class);
            if (rules != null) {
                // A fresh map replaces the old one, so placements missing from the new list stop
                // applying. An exception inside the loop leaves the map holding only the rules
                // added before it.
                this.ruleMap = new HashMap<>();
                for (PlacementRule rule : rules) {
                    String[] userGroups = rule.getUserGroups();
                    // A rule without a userGroup value is never kept, so it applies to nobody.
                    if (userGroups == null) {
                        continue;
                    }
                    for (String group : userGroups) {
                        // 只保存当前用户组的广告位规则
                        if (TokenUtils.containsCurrentGroup(group)) {
                            // When two kept rules share an adPlacement, the later one in the array
                            // wins. A rule matching several groups is just put again under the
                            // same key.
                            this.ruleMap.put(rule.adPlacement, rule);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 忽略解析异常
        }
    }

    // 获取当前规则（内存中没有则从 MMKV 读取）
    private Map<String, PlacementRule> getRules() {
        if (ruleMap == null) {
            // Falls back to an empty string when nothing has been persisted yet.
            String json = mmkv.decodeString(cacheKey, "");
            parseRules(json);
        }
        return ruleMap;
    }

    /**
     * 判断广告位是否可以展示
     * @param adPlacement 广告位标识
     * @return true 可展示，false 不可展示
     */
    public boolean canShow(String adPlacement) {
        LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));

        Map<String, PlacementRule> localRuleMap = getRules();
        if (localRuleMap == null) {
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (localRuleMap.isEmpty()) {
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The key must equal a rule's adPlacement exactly, and unknown placements fall through to
        // false at the end.
        if (localRuleMap.containsKey(adPlacement)) {
            PlacementRule rule = localRuleMap.get(adPlacement);
            if (rule != null) {
                LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String dayAndTimes = rule.dayAndTimes;
                try {
                    // dayAndTimes must hold two integers: the maximum days since registration,
                    // then the maximum shows per day. A null value, a missing part or a non-number
                    // throws here or on the next lines, and the catch below returns false.
                    String[] parts = dayAndTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int maxDays = Integer.parseInt(parts[0]);
                    int maxTimes = Integer.parseInt(parts[1]);
                    LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxDays);
                    LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxTimes);
                    UserInfo userInfo = ApiProvider.getInstance().getAccountProvider().getUserInfo();
                    // Without user info, the creation time is now, so daysBetween is given two
                    // equal timestamps.
                    long accountCreationTime = System.currentTimeMillis();
                    if (userInfo != null) {
                        accountCreationTime = userInfo.createTime;
                    }
                    long daysSinceRegistration = TimeUtils.daysBetween(accountCreationTime, System.currentTimeMillis());
                    LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysSinceRegistration + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Strictly less than: with a max of 7 days, an account 6 days old goes on to
                    // the count check, while one 7 days old falls through to false.
                    if (daysSinceRegistration < maxDays) {
                        LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysSinceRegistration);
                        // A max of -1 disables the daily count check for this placement.
                        if (maxTimes == -1) {
                            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxTimes);
                            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return true;
                        } else {
                            // The count is read without the placement, so every placement compares
                            // against the same daily total.
                            long shownToday = com.syvetor.basis.utils.AdShowCounter.getTodayShowCount();
                            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownToday + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Inclusive comparison: with a max of 3, a count of 3 returns true and
                            // a count of 4 returns false.
                            if (shownToday <= maxTimes) {
                                LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxTimes);
                                LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return true;
                            } else {
                                LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysSinceRegistration);
                                LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return false;
                            }
                        }
                    }
                    LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysSinceRegistration);
                    LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                } catch (Exception e) {
                    LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString());
                    LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            }
            // Reached only when the key exists but maps to a null rule.
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.log(TAG, adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    // 广告位规则
    public static class PlacementRule {
        /**
         * Each field binds to the JSON key of the same name in the rules array.
         */
        @JSONField(name = "adPlacement")
        public String adPlacement;
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        // 拆分用户组字符串，未配置时返回 null
        public String[] getUserGroups() {
            // The raw string is split into group names, and parseRules tests each name against the
            // current group.
            String userGroup = this.userGroup;
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
