/*
 * Lazily built singleton that pins the Resources font scale: a system scale up to 1.29 maps to
 * 1.0, anything larger to 1.3. The target is decided on the first initFontScale call and kept for
 * the process. applyConfiguredScale applies that target, while applyDefaultScale forces 1.0.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebView;

import java.math.BigDecimal;

/**
 * <p>
 * 管理字体大小适配问题
 * </p>
 */
public class FontScaleManager {

    //目标 fontScale
    private float targetFontScale = -1f;
    //初始获得的 systemScale
    private float systemFontScale = -1f;

    /**
     * Null until initFontScale runs, and it must run before getFixedFontScale unboxes this.
     */
    private Double fixedFontScale;

    private FontScaleManager() {
    }

    private static class InstanceHolder {
        private static final FontScaleManager instance = new FontScaleManager();
    }

    public static FontScaleManager getInstance() {
        return InstanceHolder.instance;
    }

    //系统字体不大于1.29时固定为1.0，否则固定为1.3
    private void initFontScale(Resources resources) {
        // Once the scale is fixed, later Resources are not consulted again.
        if (fixedFontScale != null) {
            return;
        }

        // -1 is an unset sentinel for both scale fields.
        if (systemFontScale == -1f) {
            systemFontScale = resources.getConfiguration().fontScale;

            if (targetFontScale == -1f) {
                //只处理 targetFontScale为-1的情况
                if (systemFontScale <= 1.29) {
                    targetFontScale = 1.0f;
                } else {
                    targetFontScale = 1.3f;
                }
                // new BigDecimal(1.3f) holds exactly 1.2999999523…, and rounding to two places
                // HALF_UP gives 1.30, so the double returned is 1.3.
                BigDecimal b = new BigDecimal(targetFontScale);
                fixedFontScale = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
    }

    public Resources applyFontScale(Resources resources, float fontScale) {
        Configuration config = resources.getConfiguration();
        // Skips updateConfiguration when the scale already matches.
        if (config.fontScale != fontScale) {
            config.fontScale = fontScale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    public Resources applyConfiguredScale(Resources resources) {
        initFontScale(resources);
        return applyFontScale(resources, targetFontScale);
    }

    public Resources applyDefaultScale(Resources resources) {
        return applyFontScale(resources, 1.0F);
    }

    public double getFixedFontScale(Resources resources) {
        initFontScale(resources);
        return fixedFontScale;
    }

    // 给webview设置字体的放大缩小比例
    public void setWebViewTextZoom(WebView wv, String json) {
        // Always sets the WebView's text zoom to 100 percent, the WebView default.
        wv.getSettings().setTextZoom(100);
    }
}
