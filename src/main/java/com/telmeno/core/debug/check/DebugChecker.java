package com.telmeno.core.debug.check;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telmeno.core.adcore.ad.source.ErrorAdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdSourceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks how the app set up the ad core: its params, each registered ad source (does it start?) and each permission
 * the manifest asks for (is it granted?).
 */
public class DebugChecker {

    public static final int CODE_OK = 0;
    public static final int CODE_FAILED = -1;
    /** A value shown as it is, with nothing to check. */
    public static final int CODE_INFO = Integer.MIN_VALUE;

    /**
     * Created with the class, so every caller shares one result list.
     */
    private static final DebugChecker INSTANCE = new DebugChecker();

    private final List<DebugCheckResult> settingResults = new ArrayList<>();

    public static DebugChecker getInstance() {
        return INSTANCE;
    }

    /**
     * Rebuilds the list from scratch, so results reflect only the latest call; locking with the
     * getters keeps them from seeing a half-built list.
     */
    public synchronized void init(Activity activity) {
        settingResults.clear();
        AdCoreParams params = AdCoreContext.getParams();
        // Without params the four info rows are left out, and one failure titled AdCoreContext
        // stands in their place.
        if (params == null) {
            settingResults.add(new DebugCheckResult(CODE_FAILED, AdCoreContext.class.getSimpleName(), null));
        } else {
            // Info rows have no title; they come in this order: product id, app key, channel,
            // debug flag.
            settingResults.add(new DebugCheckResult(CODE_INFO, null, params.getProductId()));
            settingResults.add(new DebugCheckResult(CODE_INFO, null, params.getAppKey()));
            settingResults.add(new DebugCheckResult(CODE_INFO, null, AdCoreContext.getChannel(activity)));
            settingResults.add(new DebugCheckResult(CODE_INFO, null, params.isDebug()));
        }
        AdSourceManager sources = AdSourceManager.getInstance();
        for (String name : sources.getAllAdSourceNames()) {
            // A source counts as started unless the manager hands back an ErrorAdSource in its
            // place.
            boolean started = !(sources.getReadyAdSource(activity, name) instanceof ErrorAdSource);
            settingResults.add(new DebugCheckResult(started ? CODE_OK : CODE_FAILED, name, started));
        }
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // An app that asks for no permissions gives null here, not an empty array.
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    // Context.checkSelfPermission needs API 23 or later.
                    boolean granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                    settingResults.add(new DebugCheckResult(granted ? CODE_OK : CODE_FAILED, permission, granted));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The exception itself becomes the content, titled with the package name.
            settingResults.add(new DebugCheckResult(CODE_FAILED, activity.getPackageName(), e));
        }
    }

    public synchronized List<DebugCheckResult> getSettingResults() {
        // A copy, so callers can iterate while init runs again.
        return new ArrayList<>(settingResults);
    }

    /** The checks that failed. */
    public synchronized List<DebugCheckResult> getErrorResults() {
        List<DebugCheckResult> errors = new ArrayList<>();
        for (DebugCheckResult result : settingResults) {
            // Info rows are shown but never count as errors; any other code but OK does.
            if (result.code != CODE_OK && result.code != CODE_INFO) {
                errors.add(result);
            }
        }
        return errors;
    }
}
