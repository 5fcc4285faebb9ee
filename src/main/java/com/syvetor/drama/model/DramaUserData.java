/*
 * Holds the per-user drama state that fastjson maps to and from JSON through the @JSONField names,
 * which in a few places differ from the Java field names. The top level carries account flags and
 * counters. It then nests the balance and withdrawal data, viewing statistics, the dramas being
 * watched, and global configuration for drama types, recommendations and early unlocks. Apart from
 * WithdrawRatioConfig.toString there is no logic; every field is public and mutable, so readers
 * and writers share the object directly. Most list fields start as empty ArrayLists, while
 * highEcpmJudgeList and withdrawBalanceRatioConfigs start as null.
 */
package com.syvetor.drama.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;

import unnamed.RecentPriceRule;
import unnamed.VideoEcpmRange;

/**
 * 用户相关数据
 *
 */
public class DramaUserData {

    /**
     * 活动渠道: 0-默认, 1-云厂商预装渠道
     */
    @JSONField(name = "activityChannel")
    public int activityChannel;

    /**
     * 服务器当前时间
     */
    @JSONField(name = "currTime")
    public long currTime;

    /**
     * 用户创建时间
     */
    @JSONField(name = "userCtime")
    public long userCtime;

    /**
     * 新用户：true = 是，false = 否(老用户)
     */
    @JSONField(name = "newUser")
    public boolean newUser;

    /**
     * 用户类型：0 - 默认，1 - 低价应用的新用户（取consumeIndicator = 1）
     */
    @JSONField(name = "userMode")
    public String  userMode;
    
    /**
     * 优质用户分组标识 0：默认值 1：有效新 2：高质新 3：有效老 4：高质老  同时只会有一个标识
     */
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus; 

    /**
     * 用户账户余额
     */
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;

    /**
     * 当前用户拥有的免广券数量
     */
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;

    /**
     * 历史用户获得的免广券总量
     */
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;

    /**
     * 用户统计数据
     */
    @JSONField(name = "userStatisticalData")
    public UserStatisticalData userStatisticalData;

    /**
     * 用户处于观看的短剧
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewDramaDetail> viewDramaDetails = new ArrayList<>();

    /**
     * 全局配置
     */
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;

    /**
     * 高ECPM规则
     */
    @JSONField(name = "highEcpmComparePre")
    public RecentPriceRule highEcpmComparePre;

    /**
     * 高ECPM判断
     */
    @JSONField(name = "highEcpmJudgeList")
    public List<VideoEcpmRange> highEcpmJudgeList;

    /**
     * One entry per drama in viewDramaDetails. The Java names differ from the JSON keys: dramaId
     * reads "id" and unlockEpisodes reads "unLockEpisodes", so renaming a key means changing the
     * annotation, not the field. Episode numbers are ints in lastViewNo and receiveFinishAwardNo
     * but Strings in both episode lists, so comparing them needs a conversion.
     * receiveFinishAwardNo stays -1 rather than 0 when the key is absent, and lastViewTime is a
     * String while the top-level times are longs.
     */
    public static class ViewDramaDetail {

        /**
         * 短剧ID
         */
        @JSONField(name = "id")
        public String dramaId;

        /**
         * 之前观看的集号
         */
        @JSONField(name = "lastViewNo")
        public int lastViewNo;

        /**
         * 用户上一次观看时间
         */
        @JSONField(name = "lastViewTime")
        public String lastViewTime;

        /**
         * 领取完播奖励记录
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;

        /**
         * 已解锁的剧集号
         */
        @JSONField(name = "unLockEpisodes")
        public List<String> unlockEpisodes = new ArrayList<>();

        /**
         * 完播集号列表
         */
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();

    }

    /**
     * Counters come in today and total pairs; this class neither resets nor bounds them, and all
     * seven fields stay 0 when their keys are missing.
     */
    public static class UserStatisticalData {


        /**
         * 当日观看集数
         */
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;

        /**
         * 总计观看集数
         */
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;

        /**
         * 当日完播集数
         */
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;

        /**
         * 总计完播集数
         */
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;

        /**
         * 当日用户领取激励免广券次数
         */
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;

        /**
         * 总计用户领取激励免广券次数
         */
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;

        /**
         * 数据更新时间
         */
        @JSONField(name = "dataTime")
        public long dataTime;
    }

    /**
     * Global settings carried with the user data. maxBalanceAward and minEcpm arrive as Strings,
     * so any numeric use must parse them, while globalAdAwardTicket is an int and
     * viewFinishEpisodeRatio a double. unlockEpisodeConfigInfo stays null when its key is absent,
     * whereas the two lists default to empty.
     */
    public static class ConfigInfo {

        /**
         * 免广告奖励最大领取时的免广券数量
         */
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;

        /**
         * 最小ecpm，广告源透出最小限制
         */
        @JSONField(name = "minEcpm")
        public String minEcpm;

        /**
         * 全局看广告奖励免广券，无论是新人还是老人都使用这个配置
         */
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;

        /**
         * 各类短剧类型配置
         */
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();

        /**
         * 推荐短剧设置
         */
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDramaConfig> recommendDramaConfigs = new ArrayList<>();

        /**
         * 超前陪看设置
         */
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfigInfo unlockEpisodeConfigInfo;

        /**
         * 完播比例
         */
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;

        /**
         * Early-unlock settings: one global episode number plus per-drama entries in
         * specialUnlockConfigs.
         */
        public static class UnlockEpisodeConfigInfo {

            /**
             * 全局超前解锁集号
             */
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;

            /**
             * Starts as an empty list, so it can be iterated without a null check when the key is
             * absent from the JSON.
             */
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();

            /**
             * Shares the "id", "heatType" and "idx" keys with SpecialIdxConfig but holds no
             * heatNum.
             */
            public static class SpecialUnlockConfig {

                /**
                 * Every other "id" in this model maps to a String, but this one is a long, so a
                 * non-numeric id in the JSON cannot be mapped into this field.
                 */
                @JSONField(name = "id")
               public long dramaId;

                /**
                 * 类型: 1 - 圈定单部剧集 2 - 圈定全面热播，3 - 圈定热门剧。来源于selfview静态数据
                 */
                @JSONField(name = "heatType")
               public int heatType;

                /**
                 * Read from the same "idx" key that SpecialIdxConfig documents; it stays 0 when
                 * the key is absent.
                 */
                @JSONField(name = "idx")
               public int idx;

            }

        }

        /**
         * One drama-type entry. dramaType is read from the JSON key "type", and ord carries the
         * display order, which this class does not apply by itself.
         */
        public static class DramaTypeConfig {

            /**
             * 展示顺序
             */
            @JSONField(name = "ord")
            public int ord;

            /**
             * 短剧类型
             */
            @JSONField(name = "type")
            public int dramaType;

            /**
             * 标签，后台上配的
             */
            @JSONField(name = "typeName")
            public String typeName;

            /**
             * 特殊ID配置
             */
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();

            /**
             * 排除Drama
             */
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();

            /**
             * Per-drama entry inside a type, pairing a drama id with its heat type and heat value.
             */
            public static class SpecialIdxConfig {

                /**
                 * A String id read from "id", unlike SpecialUnlockConfig, which stores its id as a
                 * long.
                 */
                @JSONField(name = "id")
                public String dramaId;

                /**
                 * 全局调整次数
                 */
                @JSONField(name = "idx")
                public int idx;

                /**
                 * 类型: 1 - 圈定单部剧集 2 - 圈定全面热播，3 - 圈定热门剧。来源于selfview静态数据
                 */
                @JSONField(name = "heatType")
                public int heatType;

                /**
                 * 热度值：比如广告短剧的uv
                 */
                @JSONField(name = "heatNum")
                public long heatNum;

            }

        }

        /**
         * One recommended drama. center is an int rather than a boolean, so values other than 0
         * and 1 still deserialize.
         */
        public static class RecommendDramaConfig {

            /**
             * 短剧ID
             */
            @JSONField(name = "id")
            public String dramaId;

            /**
             * 推荐语
             */
            @JSONField(name = "recommendation")
            public String recommendation;

            /**
             * 是否作为封面：0-否 1-是
             */
            @JSONField(name = "center")
            public int center;

        }

    }

    /**
     * Money-related state. balance and withdrawMinMoney are doubles, so two-decimal amounts are
     * held as binary approximations. The per-user withdrawal figures sit in userWithdrawInfo and
     * the ratio bands in withdrawBalanceRatioConfigs, which stays null when absent.
     */
    public static class BalanceInfo {

        /**
         * 当前用户账户余额 单位：元  0.00 保留小数点后两位
         */
        @JSONField(name = "balance")
        public double balance;

        /**
         * 余额版本：0-红包 1-余额
         */
        @JSONField(name = "balanceVersion")
        public int balanceVersion;

        /**
         * 提现最小金额标准
         */
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;

        /**
         * 余额展示形式：balance-余额，diamond-钻石
         */
        @JSONField(name = "showBalance")
        public String showBalance;

        /**
         * 用户提现详细信息
         */
        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;

        /**
         * 余额提现等级配置
         */
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<WithdrawRatioConfig> withdrawBalanceRatioConfigs;

        /**
         * Per-user withdrawal counters and the ratios in effect; configId uses the same key as
         * WithdrawRatioConfig.configId.
         */
        public static class UserWithdrawInfo {
            @JSONField(name = "configId")
            public int configId;

            /**
             * Today and lifetime withdrawal counts, paired like the viewing statistics.
             */
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;

            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;

            /**
             * The money amounts here are ints, unlike the double balance above, so they carry no
             * fractional part.
             */
            @JSONField(name = "todayWithdrawMoney")
            public int todayWithdrawMoney;

            @JSONField(name = "withdrawMoney")
            public int withdrawMoney;

            /**
             * cashbackRatio and withdrawRatio use the same keys as the fields in
             * WithdrawRatioConfig.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;

            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;

            @JSONField(name = "configVersion")
            public int configVersion;

            /**
             * Also an int amount; this model does not relate it to todayWithdrawMoney.
             */
            @JSONField(name = "todayWithdrawMoneyLimit")
            public int todayWithdrawMoneyLimit;
        }

        /**
         * One ratio band between startLv and endLv, with its own configId and ratios.
         */
        public static class WithdrawRatioConfig {
            @JSONField(name = "configId")
            public int configId;

            /**
             * The level bounds are longs, so values above the int range deserialize without
             * overflow.
             */
            @JSONField(name = "startLv")
            public long startLv;

            @JSONField(name = "endLv")
            public long endLv;

            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;

            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            /**
             * An int flag rather than a boolean, so any integer value deserializes.
             */
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;


            /**
             * Builds a debug string from every field of the class, each after a decoded label, in
             * the order startLv, endLv, withdrawRatio, noWithdrawAllUpgrade, cashbackRatio,
             * configId, closed by a brace.
             */
            @Override
            public String toString() {
                // Each call runs StringDecoder.decode six times, once per label, so the labels are
                // rebuilt on every invocation.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + startLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + endLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + noWithdrawAllUpgrade + StringDecoder.decode(new byte[]{}, new byte[]{}) + cashbackRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + configId + "}";
            }
        }
    }

}
