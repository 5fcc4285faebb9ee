/*
 * Fills an EventReporter.EventBuilder with shared properties: device and app details, content
 * placement settings, scene settings, and a random session identifier. Each add method only chains
 * builder.put calls, so null values and empty names are dropped inside put, not here.
 * addDeviceInfo runs from the EventBuilder constructor, so every builder starts with these device
 * fields before callers add their own. Each method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.sensorsdata.SensorsDataUtils;

import java.util.UUID;

public final class EventParams {
    /**
     * Throwing here blocks instantiation even through reflection; the class is used only through
     * its static methods.
     */
    private EventParams(){
        throw new RuntimeException(EventParams.class.getSimpleName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Steps run in a fixed order: fixed and SDK-level fields, app version, screen size, then
     * Android ID. A failure in the version or screen steps is caught locally, so later fields are
     * still added.
     */
    static void addDeviceInfo(EventReporter.EventBuilder builder){
        long t1 = System.currentTimeMillis();
        Context context = AdCoreContext.getContext();
        // OS release and model fall back to a fixed decoded string when empty and are trimmed
        // otherwise. The city comes from the ISdkConfigService looked up through ServiceManager.
        // Any null value here is skipped by put, not stored.
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AdCoreContext.getSdkVersionName())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ((ServiceManager.getService(ISdkConfigService.class)).getCity()))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        2232)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        TextUtils.isEmpty(Build.VERSION.RELEASE) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE.trim())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        TextUtils.isEmpty(Build.MODEL) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MODEL.trim())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NetworkTypeLabels.getNetworkTypeLabel(context))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        2232)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        true)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        SensorsDataUtils.getPresetProperty());

        // If the package lookup throws, the error is logged and the version code and name are
        // simply absent from the event. The rest of the method still runs.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            packageInfo.versionCode)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            packageInfo.versionName);
        } catch (Exception e) {
            ContentLog.errorThrowable(e);
        }

        // These DisplayMetrics sizes are the starting values. They are kept on older systems and
        // used directly if the window manager path below throws.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        int screenWidthPixels = metrics.widthPixels;
        int screenHeightPixels = metrics.heightPixels;

        // Any exception in this block, including a null window manager, sends control to the
        // catch. The catch stores the raw width and height instead of the rotation-based values.
        try {
            WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();

            // getRealSize exists only from API 17 (JELLY_BEAN_MR1). On older releases the
            // DisplayMetrics sizes from above are passed on unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                screenWidthPixels = point.x;
                screenHeightPixels = point.y;
            }
            // The stored width and height are not the raw point values. They are computed by the
            // SensorsDataUtils helpers from the rotation and both raw dimensions.
            builder.put(StringDecoder.decode(new byte[]{
                            0x55, 0x5c, 0x6e, 0x42, 0x56, 0x43, 0x54, 0x5d,
                            0x56, 0x68, 0x5a, 0x58, 0x55, 0x45, 0x5d}, new byte[]{}),
                    SensorsDataUtils.getScreenWidth(rotation, screenWidthPixels, screenHeightPixels));
            builder.put(StringDecoder.decode(new byte[]{
                            0x55, 0x5c, 0x6e, 0x42, 0x56, 0x43, 0x54, 0x5d,
                            0x56, 0x68, 0x45, 0x54, 0x58, 0x56, 0x5d, 0x45}, new byte[]{}),
                    SensorsDataUtils.getScreenHeight(rotation, screenWidthPixels, screenHeightPixels));
        } catch (Exception e) {
            // Fallback path: stores whatever width and height were set before the failure. These
            // are either the metrics values or the real size, if getRealSize finished before a
            // later call threw.
            builder.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    screenWidthPixels)
                    .put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            screenHeightPixels);
        }

        String androidId = DeviceInfo.getAndroidId(context);
        // The explicit emptiness check is needed because put drops only null values. Without it,
        // an empty Android ID string would still be stored.
        if (!TextUtils.isEmpty(androidId)) {
            builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }
        // Same timing pattern as the other methods: the cost covers all of the device lookups
        // above, and output appears only above the threshold.
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1683285391752L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * builder中放入内容配置属性
     */
    static void addContentConfig(EventReporter.EventBuilder builder, ContentConfig contentConfig) {
        // Callers must pass a non-null contentConfig; putContentConfig guarantees this by
        // returning early on null. The channel ID passes through String.valueOf, which always
        // yields a non-null string, so that key is never skipped by put, unlike the other fields.
        long t1 = System.currentTimeMillis();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        contentConfig.contentPosId)
                .put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        contentConfig.contentPosName)
                .put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        contentConfig.type)
                .put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        contentConfig.stgId)
                .put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        contentConfig.platform)
                .put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        contentConfig.sourceId)
                .put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        String.valueOf(contentConfig.getChannelId()))
                .put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        contentConfig.adPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        contentConfig.getSessionId());
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1683285391752L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * builder中放入场景配置属性
     */
    static void addSceneConfig(EventReporter.EventBuilder builder, SceneConfig sceneConfig) {
        // Requires a non-null sceneConfig, which putSceneConfig checks before calling. Each getter
        // result is passed straight to put, so a null getter result leaves that key out.
        long t1 = System.currentTimeMillis();
        builder.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                sceneConfig.getId())
                .put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        sceneConfig.getSceneId())
                .put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        sceneConfig.getPlaceId())
                .put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        sceneConfig.getAdId())
                .put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        sceneConfig.getAdInsertId())
                .put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        sceneConfig.getPlatformName());
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1683285391752L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Builds the input by joining the Android ID, a random UUID, wall-clock milliseconds and
     * elapsed-realtime nanoseconds as text, then returns its digest from
     * HashUtils.getStringDigest. A null Android ID becomes the text "null" under Java string
     * concatenation, and the UUID and clock parts still vary between calls.
     */
    public static String generateSessionId() {
        long t1 = System.currentTimeMillis();
        String origin = DeviceInfo.getAndroidId(AdCoreContext.getContext()) + UUID.randomUUID() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos();
        String sessionId = HashUtils.getStringDigest(origin);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1683285391752L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }
}
