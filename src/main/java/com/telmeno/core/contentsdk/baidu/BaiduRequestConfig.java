/*
 * Turns an InfoConfig, a ContentConfig and a channel id string into the request objects that the
 * ad SDK takes. buildWebRequestParam supplies the CpuAdView created by BaiduCpuAdHolder, and
 * buildRequest builds a CPUAdRequest whose options depend on the channel. The getters map
 * InfoConfig fields onto SDK settings: isEnabled is dark mode, getTitle is the city, getSubtitle
 * is the sub-channel, getPageSize is the theme id, getMaxLength is the layout mode and getTextSize
 * is the font size. The fields are final, and each build call creates a new builder and a new
 * result.
 */
package com.telmeno.core.contentsdk.baidu;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.info.InfoCallback;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

final class BaiduRequestConfig {
    private final InfoConfig info;
    private final ContentConfig config;
    /**
     * Kept as a string and parsed again on every getChannelId call.
     */
    private final String channelId;

    BaiduRequestConfig(InfoConfig info, ContentConfig config, String channelId) {
        this.info = info;
        this.config = config;
        this.channelId = channelId;
    }

    String getSourceId() {
        long methodStartTimeMs = System.currentTimeMillis();
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391780L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config.sourceId;
    }

    int getChannelId() {
        long methodStartTimeMs = System.currentTimeMillis();
        int channel;
        try {
            // Integer.parseInt also throws for null or an empty string, so both fall back like any
            // other non-numeric text. A leading sign is accepted, so "-5" returns -5.
            channel = Integer.parseInt(channelId);
        } catch (Exception e) {
            // non-numeric channel id falls back to channel 1090
            long methodEndTimeMs = System.currentTimeMillis();
            long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
            if(methodCostTimeMs > 1683285391780L) {
                System.out.println(methodCostTimeMs +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This early return skips the shared timing check at the end of the method but runs
            // its own copy.
            return 1090;
        }
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391780L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    CPUWebAdRequestParam buildWebRequestParam() {
        long methodStartTimeMs = System.currentTimeMillis();
        // The same id helper is used by buildRequest, so both request types carry the user id from
        // BaiduIdProvider.
        String uuid = BaiduIdProvider.getOrCreateUuid();
        boolean isDarkMode = info.isEnabled();
        String local = info.getTitle();
        // Unlike buildRequest, this always uses REGULAR font instead of the configured text size,
        // and always sets the city, whatever the channel.
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(uuid)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(isDarkMode)
                .setCityIfLocalChannel(local);
        // TextUtils.isEmpty is true for both null and "", so the sub-channel is set only when
        // there is real text.
        if(!TextUtils.isEmpty(info.getSubtitle())) {
            builder.setSubChannelId(info.getSubtitle());
        }
        CPUWebAdRequestParam param = builder.build();
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391780L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return param;
    }
    
    CPUAdRequest buildRequest() {
        long methodStartTimeMs = System.currentTimeMillis();
        
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        // The font size comes from getLpFontSize here, so the configured SMALL or LARGE size takes
        // effect, unlike in the web parameters.
        builder.setCustomUserId(BaiduIdProvider.getOrCreateUuid())
                .setLpFontSize(getLpFontSize())
                .setLpDarkMode(info.isEnabled());
        // The channel decides which extra option is set. For example, "1080" sets the city, "abc"
        // falls back to 1090 and sets list scene 19, and "1022" sets neither.
        int channel = getChannelId();
        if(channel == 1080) {
            builder.setCityIfLocalChannel(info.getTitle());
        } else if(channel == 1090) {
            builder.setListScene(19);
        }
        // Uses the same non-empty check as the web parameters, so both request types get the
        // sub-channel under the same condition.
        if(!TextUtils.isEmpty(info.getSubtitle())) {
            builder.setSubChannelId(info.getSubtitle());
        }
        CPUAdRequest request = builder.build();
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391780L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    CpuLpFontSize getLpFontSize() {
        long methodStartTimeMs = System.currentTimeMillis();
        CpuLpFontSize size;
        // Only SMALL and LARGE map to a different size; every other text size becomes REGULAR.
        switch (info.getTextSize()) {
            case SMALL:
                size = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                size = CpuLpFontSize.LARGE;
                break;
            default:
                size = CpuLpFontSize.REGULAR;
                break;
        }
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391780L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }
    
    int getThemeId() {
        long methodStartTimeMs = System.currentTimeMillis();
        // The theme id is InfoConfig's page size value, returned unchanged.
        int themeId = info.getPageSize();
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391780L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return themeId;
    }

    boolean isDarkMode() {
        long methodStartTimeMs = System.currentTimeMillis();
        // Reads the same flag that both builders pass to setLpDarkMode.
        boolean darkMode = info.isEnabled();
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391780L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return darkMode;
    }

    int getLayoutMode() {
        long methodStartTimeMs = System.currentTimeMillis();
        // The layout mode is InfoConfig's max length value, returned unchanged.
        int layoutMode = info.getMaxLength();
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391780L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutMode;
    }

    ContentConfig getConfig() {
        long methodStartTimeMs = System.currentTimeMillis();
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391780L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    InfoCallback getListener() {
        long methodStartTimeMs = System.currentTimeMillis();
        // May be null. BaiduCpuAdHolder checks the result before each call and fetches it again
        // for every event.
        InfoCallback listener = info.getCallback();
        
        long methodEndTimeMs = System.currentTimeMillis();
        long methodCostTimeMs = methodEndTimeMs - methodStartTimeMs;
        if(methodCostTimeMs > 1683285391780L) {
            System.out.println(methodCostTimeMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
