/*
 * Explains and requests runtime permissions, then reports the outcome through a static callback.
 * requestPermission stores the callback and starts the activity. onCreate either rejects at once
 * if a denial was saved within the last day, or shows the statement layout and hands off to
 * DramaPermissionHelper. The helper later calls back into the package-private check and on
 * methods. Each outcome records statistics, some also save a denial timestamp, and all end in
 * allowAndFinish or rejectAndFinish, which finish the activity and notify the callback.
 */
package com.syvetor.drama.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.statistics.PermissionStatistics;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.drama.R;
import com.syvetor.vipgift.StringDecoder;

import permissions.dispatcher.PermissionRequest;

public class DramaCheckPermissionActivity extends AppCompatActivity {
    /**
     * Static and shared with whoever starts the activity; requestPermission overwrites it, so only
     * the latest caller is notified, and nothing here clears it after use.
     */
    public static PermissionCallback mDramaPermissionCallback;

    public static void requestPermission(PermissionCallback permissionCallback) {
        mDramaPermissionCallback = permissionCallback;
        Intent intent = new Intent(AppContextHolder.getContext(), DramaCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * True only when the permissions are missing and no denial was saved within the last 24 hours.
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean isGranted =  PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isGranted);
        return isGranted;
    }

    /**
     * The set checked depends on isNotNeedImeiPermission: two permissions when the IMEI-related
     * one is not needed, three otherwise.
     */
    public static boolean hasPermission(Context context) {
        boolean hasPermission;
        if (isNotNeedImeiPermission()) {
            hasPermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            hasPermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasPermission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasDenied()) { // 一天内拒绝过
            rejectAndFinish();
        } else {
            setContentView(R.layout.permission_statement);

            TextView permissionStorage = findViewById(R.id.permission_storage);
            SpannableString storageSpannable = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan storageSpan = new StyleSpan(Typeface.BOLD);
            // Bolds the first five characters; setSpan needs the decoded text to be at least that
            // long, or it throws.
            storageSpannable.setSpan(storageSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permissionStorage.setText(storageSpannable);

            TextView permissionPhonestate = findViewById(R.id.permission_phonestate);
            SpannableString phoneStateSpannable = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan stateSpan = new StyleSpan(Typeface.BOLD);
            // Same as above with eight characters, so the phone-state text must be at least eight
            // characters long.
            phoneStateSpannable.setSpan(stateSpan, 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permissionPhonestate.setText(phoneStateSpannable);
            // When the IMEI-related permission is not needed, the phone-state line is hidden and
            // the helper's phone-state flow runs, whose outcomes arrive in the
            // StorageNotPhoneState methods. Otherwise the storage flow runs, and a phone-state
            // request is recorded as well.
            if (isNotNeedImeiPermission()) {
                permissionPhonestate.setVisibility(View.GONE);
                DramaPermissionHelper.requestPhoneStatePermission(this);

                PermissionStatistics.recordPermissionRequest();
            } else {
                DramaPermissionHelper.requestStoragePermission(this);

                PermissionStatistics.recordPermissionRequest();
                PermissionStatistics.recordPhoneStateRequest();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are forwarded; the helper decides which outcome
        // method runs.
        DramaPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Full set granted: records success for both storage and phone state before allowing.
     */
    void checkStorageNeedPermission() {
        PermissionStatistics.recordStorageResult(true);
        PermissionStatistics.recordPhoneStateResult(true);
        allowAndFinish();
    }

    void checkStorageNotPhoneStateNeedPermission() {
        PermissionStatistics.recordStorageResult(true);
        allowAndFinish();
    }

    /**
     * Saves the denial so hasDenied blocks prompting for 24 hours, and records each permission's
     * current state rather than a fixed false.
     */
    void onStorageDenied() {
        saveDenied();
        PermissionStatistics.recordStorageResult(hasStoragePermission());
        PermissionStatistics.recordPhoneStateResult(hasPhoneStatePermission());
        rejectAndFinish();
    }

    void onStorageNotPhoneStateDenied() {
        saveDenied();
        PermissionStatistics.recordStorageResult(false);
        rejectAndFinish();
    }

    void onStorageShowRationale(PermissionRequest request) {
        request.proceed();
    }

    void onStorageNotPhoneStateShowRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Unlike a plain denial, never-ask-again saves no timestamp, so needRequestPermission can
     * return true again later while hasPermission stays false.
     */
    void onStorageNeverAskAgain() {
        PermissionStatistics.recordStorageResult(hasStoragePermission());
        PermissionStatistics.recordPhoneStateResult(hasPhoneStatePermission());
        rejectAndFinish();
    }

    void onStorageNotPhoneStateNeverAskAgain() {
        PermissionStatistics.recordStorageResult(false);
        rejectAndFinish();
    }

    @Override
    public void finish() {
        // Every finish, including the ones from allowAndFinish and rejectAndFinish, records a
        // finish event; the zero transition suppresses the exit animation.
        PermissionStatistics.recordFinish(true);

        super.finish();
        overridePendingTransition(0, 0);
    }

    private static void saveDenied() {
        CacheManager cache = CacheManager.getInstance(AppContextHolder.getContext());
        cache.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        cache.save();
    }

    private static boolean hasDenied() {
        CacheManager cache = CacheManager.getInstance(AppContextHolder.getContext());
        // Defaults to 0 when nothing was saved, which makes the elapsed time far more than a day
        // and the result false. 24*60*60*1000 = 86,400,000 ms fits in an int, so the product does
        // not overflow.
        long deniedTimestamp = cache.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long currentTimestamp = System.currentTimeMillis();
        return (currentTimestamp - deniedTimestamp) < 24 * 60 * 60 * 1000;
    }

    private static boolean isNotNeedImeiPermission() {
        // API 29 (Q) or newer, or a device config without IMEI support, selects the two-permission
        // check and the phone-state request flow.
        boolean isNotNeedImeiPermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) || !DeviceConfig.getInstance().isImeiSupported();
        if (isNotNeedImeiPermission) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNotNeedImeiPermission;
    }

    public void allowAndFinish() {
        // finish runs before the callback, so the callback fires while the activity is already
        // finishing; a null callback is skipped.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

    public interface PermissionCallback {
        void onAllowed();
        void onRejected();
    }
}
