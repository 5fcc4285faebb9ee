/*
 * Decides from the app's channel name, a configured platform code and the device manufacturer
 * whether channel-specific behaviour applies. Each channel check reads the current channel from
 * ChannelManager.getChannel and compares it by equals against strings produced at runtime by
 * StringDecoder.decode. The blocked list is filled once in a static initializer before any method
 * of the class can run. isBlockedChannel folds the list lookup and five restricted-group checks
 * into one answer, while isEligible requires four separate conditions at once. getChannelLabel and
 * getDefaultLabel map the platform code to a label through parallel if/else chains that end in a
 * fallback value.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.AppStatusUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道判断工具类
 */
public class ChannelGate {
    // 期望的渠道
    public static final String expectedChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 屏蔽的渠道
    private static final List<String> blockedChannels = new ArrayList<>();

    static {
        // 初始化屏蔽渠道列表
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each further entry goes into the same list; order does not matter because
        // isBlockedChannel only tests membership, and a duplicate entry would not change any
        // result.
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 检查当前渠道是否是期望的渠道
     * @param context 上下文
     * @return 是否是期望的渠道
     */
    public static boolean isExpectedChannel(Context context) {
        // Calls equals on the returned channel, so this throws a NullPointerException if
        // getChannel ever returns null.
        return ChannelManager.getChannel(context).equals(expectedChannel);
    }

    /**
     * 检查当前渠道是否被屏蔽
     * @param context 上下文
     * @return 是否被屏蔽
     */
    public static boolean isBlockedChannel(Context context) {
        // Fetched once for the list lookup only; each group check below fetches the channel again
        // on its own.
        String channel = ChannelManager.getChannel(context);

        // ArrayList.contains compares with equals, so a channel is blocked only on an exact,
        // case-sensitive match.
        if (blockedChannels.contains(channel)) {
            return true;
        }

        // 检查是否是 受限渠道-C
        if (isRestrictedChannelC(context)) {
            // Returning at the first matching group means later groups are not evaluated and only
            // that group's log line is written; the order used here is C, D, E, G, then F.
            return true;
        }

        // 检查是否是 受限渠道-D
        if (isRestrictedChannelD(context)) {
            return true;
        }

        // 检查是否是 受限渠道-E
        if (isRestrictedChannelE(context)) {
            return true;
        }

        // 检查是否是 受限渠道-G
        if (isRestrictedChannelG(context)) {
            return true;
        }

        // 检查是否是 受限渠道-F
        if (isRestrictedChannelF(context)) {
            return true;
        }

        // Reached only when the channel is neither in the blocked list nor in any of the five
        // groups.
        return false;
    }

    /**
     * 检查当前渠道是否是受限渠道-C
     * @param context 上下文
     * @return 是否是受限渠道-C
     */
    public static boolean isRestrictedChannelC(Context context) {
        // 获取当前渠道名称
        String channel = ChannelManager.getChannel(context);

        // 检查渠道是否为受限渠道-C
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Writes the matched channel name after a decoded prefix, so the log shows which
            // channel hit this group.
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }

        // Any channel not equal to one of the eight decoded values ends here; the values are
        // decoded again on every call rather than cached.
        return false;
    }

    /**
     * 检查当前渠道是否是受限渠道-D
     * @param context 上下文
     * @return 是否是受限渠道-D
     */
    public static boolean isRestrictedChannelD(Context context) {
        // 获取当前渠道名称
        String channel = ChannelManager.getChannel(context);

        // 检查渠道是否为受限渠道-D
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Group D is also consulted by isEligible, which can call this method twice per run,
            // so this log line may appear twice for one eligibility check.
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }

        // A channel outside group D makes isEligible return false regardless of the platform,
        // switch or manufacturer.
        return false;
    }

    /**
     * 检查当前渠道是否是受限渠道-E
     * @param context 上下文
     * @return 是否是受限渠道-E
     */
    public static boolean isRestrictedChannelE(Context context) {
        // 获取当前渠道名称
        String channel = ChannelManager.getChannel(context);

        // 检查渠道是否为受限渠道-E
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // As in the other groups, the log is written only on a match and returns true right
            // after.
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }

        // No match among the eight decoded values for group E.
        return false;
    }

    /**
     * 检查当前渠道是否是受限渠道-F
     * @param context 上下文
     * @return 是否是受限渠道-F
     */
    public static boolean isRestrictedChannelF(Context context) {
        // 获取当前渠道名称
        String channel = ChannelManager.getChannel(context);

        // 检查渠道是否为受限渠道-F
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Group F is the last check in isBlockedChannel, so this log line appears only when no
            // earlier group matched.
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }

        // No match among the eight decoded values for group F.
        return false;
    }

    /**
     * 检查当前渠道是否是受限渠道-G
     * @param context 上下文
     * @return 是否是受限渠道-G
     */
    public static boolean isRestrictedChannelG(Context context) {
        // 获取当前渠道名称
        String channel = ChannelManager.getChannel(context);

        // 检查渠道是否为受限渠道-G
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Group G is checked before group F in isBlockedChannel, so a channel in both logs
            // only here.
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }

        // No match among the eight decoded values for group G.
        return false;
    }

    /**
     * 获取渠道标签
     * @param context 上下文
     * @return 渠道标签
     */
    public static String getChannelLabel(Context context) {
        // 根据平台代码返回不同的标签
        String platform = ConfigConstants.PLATFORM_CODE;
        
        // The platform code is compared with each decoded value in turn, and the first equal one
        // selects the label returned right after it; if two decoded keys were equal, the later
        // branch could never be reached.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Fallback label; because equals is called on the decoded string, a null platform code
            // returns false in every branch and also lands here.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 获取默认渠道标签
     * @return 默认渠道标签
     */
    public static String getDefaultLabel() {
        // 根据平台代码返回不同的默认标签
        String platform = ConfigConstants.PLATFORM_CODE;
        
        // Same first-match chain as getChannelLabel but returning a separate set of decoded
        // labels.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Fallback default label for any platform code, including null, that matched no branch
            // above.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 判断当前渠道是否符合条件进行相关操作
     * @param context 上下文
     * @return 是否符合条件
     */
    public static boolean isEligible(Context context) {
        // The switch state is read once and reused for both the log and the result, so both
        // reflect the same value.
        boolean appSwitchEnabled = AppStatusUtils.getInstance().isSwitchOn();
        // Every part of this log message is evaluated eagerly, so group D's match log can be
        // written even when the return below stops early.
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isPlatformMatch() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSwitchEnabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + isRestrictedChannelD(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerMatch());
        // Short-circuit order is platform, switch, group D, then manufacturer; for example, with
        // the switch off the result is false without checking group D or the manufacturer a second
        // time.
        return isPlatformMatch()
                && appSwitchEnabled
                && isRestrictedChannelD(context)
                && isManufacturerMatch();
    }

    /**
     * 判断平台代码是否是目标平台
     * @return 是否是目标平台
     */
    public static boolean isPlatformMatch() {
        // Read from configuration, not from the context, so the result is the same for every call
        // in one run.
        String platform = ConfigConstants.PLATFORM_CODE;
        
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform)) {
            return true;
        }
        
        // Any code not equal to one of the four decoded values, including null, yields false.
        return false;
    }

    /**
     * 判断当前厂商是否是目标厂商
     * @return 是否是目标厂商
     */
    public static boolean isManufacturerMatch() {
        // Build.MANUFACTURER is compared with case-sensitive equals, so a differently cased
        // manufacturer string does not match.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * 获取渠道标签列表
     * @return 渠道标签列表
     */
    public static List<String> getChannelList() {
        // A new list is built on each call, so callers may modify the returned list without
        // affecting later calls.
        List<String> list = new ArrayList<>();
        // Uses the application-wide context from AppContextHolder, so the single label reflects
        // the configured platform code.
        list.add(getChannelLabel(AppContextHolder.getContext()));
        // Always holds exactly one element, the current channel label.
        return list;
    }
}
