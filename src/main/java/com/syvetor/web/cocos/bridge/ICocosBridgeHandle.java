/*
 * Declares the calls a Cocos web page can make into the app through dsbridge, and supplies static
 * helpers that implementing classes can delegate to. Each call arrives as a JSONObject whose
 * fields are read under keys produced by StringDecoder. The helper performs the Android action: a
 * toast, a router jump, key-value storage, a loading dialog, an APK download, a file check,
 * compression or vibration. It replies either with a return value or through the
 * CompletionHandler. Download helpers register their handlers on the shared DownloadConfig
 * instance. sShowLoading returns its dialog so the caller can keep it for later calls.
 */
package com.syvetor.web.cocos.bridge;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentHub.ApiProvider;
import com.syvetor.basis.net.download.update.ApkDownloadCallback;
import com.syvetor.basis.net.download.update.ApkStorage;
import com.syvetor.basis.net.download.update.ForceUpdateHandler;
import com.syvetor.basis.net.download.update.InstallHandler;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;
import com.syvetor.basis.net.download.update.ProgressDispatcher;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.ByteCompressor;
import com.syvetor.basis.utils.DisplayCutoutHelper;
import com.syvetor.basis.utils.ApkFileUtils;
import unnamed.PackageUtils;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.basis.utils.UnitUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackgroundExecutor;
import unnamed.DownloadConfig;
import unnamed.DownloadListener;
import unnamed.DownloadRequest;
import unnamed.DownloadScheduler;
import unnamed.JsonStorage;
import unnamed.TaskScheduler;

import wendu.dsbridge.CompletionHandler;

/**
 * Methods that take a CompletionHandler answer asynchronously through it, while the others return
 * their answer directly to the page.
 */
public interface ICocosBridgeHandle {
    void loadAdSdk(JSONObject jsonObject, CompletionHandler handler);

    void showAd(JSONObject jsonObject);

    void loadAdView(JSONObject jsonObject);

    void showAdView(JSONObject jsonObject);

    void hideAdView(JSONObject jsonObject);

    void close(JSONObject jsonObject);

    String getNetworkState(JSONObject jsonObject);

    void getNetworkStateCompletionHandler(JSONObject jsonObject, CompletionHandler handler);

    void toast(JSONObject jsonObject);

    void launch(JSONObject jsonObject);

    void getLaunchStatus(JSONObject jsonObject, CompletionHandler handler);

    String getItem(JSONObject jsonObject);

    boolean setItem(JSONObject jsonObject);

    void removeItem(JSONObject jsonObject);

    String getPheadString(JSONObject jsonObject);

    void showLoading(JSONObject jsonObject);

    void hideLoading(JSONObject jsonObject);

    boolean isAppInstall(JSONObject jsonObject);

    void enableOnBackpressed(JSONObject jsonObject);

    void enableOnResumeOnPause(JSONObject jsonObject);

    double notchHeight(JSONObject jsonObject);

    String userInfo(JSONObject jsonObject);

    void downloadApk(JSONObject jsonObject);

    boolean isCloseAd(JSONObject jsonObject);

    void downloadApkByProgressRate(JSONObject jsonObject, CompletionHandler handler);

    void downloadedApkFileList(JSONObject jsonObject, CompletionHandler handler);

    String saveDateForCompress(JSONObject jsonObject);

    void vibrate(JSONObject jsonObject);

    void showNoNetworkDialog(JSONObject jsonObject, CompletionHandler handler);

    void openByBrowser(JSONObject jsonObject, CompletionHandler handler);

    /**
     * The reply carries no data: it is the text of an empty JSON object, sent when the dialog
     * provider runs the callback, so the page learns only that the dialog has finished.
     */
    static void sShowNoNetworkDialog(Context context, CompletionHandler completionHandler) {
        ApiProvider.getInstance().getDialogProvider().show(context,
                () -> completionHandler.complete(new JSONObject().toString()));
    }

    /**
     * The reply is a JSON object with one boolean field, true only when PackageUtils.openUrl
     * reports success for the URL read from the request.
     */
    static void sOpenByBrowser(Context context, JSONObject jsonObject, CompletionHandler completionHandler) {
        String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject o = new JSONObject();
        try {
            if (PackageUtils.openUrl(context, url)) {
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        completionHandler.complete(o.toString());
    }

    /**
     * State stays as the empty starting value when the device is offline or the network type
     * matches no listed case. The result is always a JSON string with a single field, even when
     * the put fails and the object stays empty.
     */
    static String sGetNetworkState() {
        String state = "";
        if (NetworkUtils.isConnected()) {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            switch (networkType) {
                case NETWORK_ETHERNET:
                    state = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;

                case NETWORK_WIFI:
                    state = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;

                case NETWORK_4G:
                    state = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;

                case NETWORK_3G:
                    state = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;

                case NETWORK_2G:
                    state = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;

                case NETWORK_UNKNOWN:
                    state = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;

                default:
                    break;
            }
        }

        JSONObject o = new JSONObject();
        try {
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o.toString();
    }
    /**
     * The toast is posted to the main thread so this can be called from the bridge's calling
     * thread. A null request or empty text returns without showing anything.
     */
    static void sTosat(JSONObject jsonObject) {
        if (jsonObject == null) return;
        String text = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(text)) return;
        TaskScheduler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.make(AppContextHolder.get(), text, 0).show();
            }
        });
    }

    /**
     * The string is parsed as a URI into an ARouter postcard. The boolean selects navigation with
     * the given callback and a null context, or plain navigation. Any exception is printed and
     * swallowed, so the page gets no error.
     */
    static void sLaunch(JSONObject jsonObject, NavCallback navCallback) {
        if (jsonObject == null) return;
        String postcard = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean el = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(postcard)) return;
        try {
            Postcard postcard1 = ARouter.getInstance().build(Uri.parse(postcard));
            if (el) {
                postcard1.navigation(null, navCallback);
            } else {
                postcard1.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Storage reads, writes and removals all pass the whole request object through to JsonStorage.
     */
    static String sGetItem(JSONObject jsonObject) {
        return JsonStorage.getValue(jsonObject);
    }

    static boolean sSetItem(JSONObject jsonObject) {
        return JsonStorage.saveValue(jsonObject);
    }

    static void sRemoveItem(JSONObject jsonObject) {
        JsonStorage.removeValue(jsonObject);
    }

    /**
     * Reuses the passed dialog or creates one from the context's activity, falling back to the top
     * activity. It returns the dialog so the caller can pass it back on the next call and to
     * sHideLoading. If no activity is found, it returns null and nothing is shown. The image URL
     * and cancelable options are applied only when a request object is given; they default to ""
     * and false.
     */
    static LoadingV2Dialog sShowLoading(Context context, LoadingV2Dialog loadingV2Dialog, JSONObject jsonObject) {
        Activity activity;
        if (loadingV2Dialog == null) {
            activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            if (activity != null) {
                loadingV2Dialog = new LoadingV2Dialog(activity);
            }
        }
        if (loadingV2Dialog != null) {
            if (jsonObject != null) {
                String imgUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

                boolean cancelable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

                loadingV2Dialog.setImageUrl(imgUrl);
                loadingV2Dialog.setCancelable(cancelable);
            }
            loadingV2Dialog.show();
        }
        return loadingV2Dialog;
    }

    static void sHideLoading(LoadingV2Dialog loadingV2Dialog) {
        if (loadingV2Dialog != null) {
            loadingV2Dialog.dismiss();
        }
    }

    /**
     * The cutout size from DisplayCutoutHelper is in pixels and is converted to dp for the page.
     */
    static double sNotchHeight(Activity activity) {
        return UnitUtils.pxToDp(DisplayCutoutHelper.getCutout(activity));
    }

    /**
     * Serialises the user provider's user-info object to JSON text with fastjson.
     */
    static String sUserInfo() {
        return JSON.toJSONString(ApiProvider.getInstance().getUserProvider().getUserInfo());
    }

    /**
     * The boolean field sets silent mode; only a non-silent download adds ForceUpdateHandler. With
     * no file name, the current time in milliseconds is used as a decimal string, so each unnamed
     * download gets its own name.
     */
    static void sDownloadApk(JSONObject jsonObject) {
        boolean el = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String fileName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(System.currentTimeMillis()));

        DownloadRequest request = new DownloadRequest();
        request.setSilent(el);
        request.setUrl(url);
        request.setFileName(fileName);

        DownloadConfig config = DownloadConfig.getInstance();
        config.add(new ApkDownloadCallback());
        if (!el) {
            config.add(new ForceUpdateHandler());
        }
        config.add(new NotificationInstallCreator());
        config.add(new InstallHandler());
        DownloadScheduler.getInstance().schedule(request, config);
    }

    /**
     * Returns false on a null request or an empty package name before asking PackageUtils.
     */
    static boolean sIsAppinstall(JSONObject jsonObject) {
        if (jsonObject == null) return false;
        String packageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(packageName)) return false;
        return PackageUtils.isPackageInstalled(AppContextHolder.get(), packageName);
    }

    /**
     * Scheduling happens only for a non-empty url; otherwise the method returns without touching
     * the handler. The file name defaults to the url itself, and the storage path defaults to a
     * decoded fixed string. Files go to ApkStorage under that path, and install is handled by
     * InstallHandler.
     */
    static void sDownloadApkByProgressRate(JSONObject jsonObject, CompletionHandler completionHandler) {
        String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String fileName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String apkPath = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(url)) {
            DownloadRequest request = new DownloadRequest();
            request.setSilent(false);
            request.setUrl(url);
            request.setFileName(fileName);

            DownloadConfig config = DownloadConfig.getInstance();
            config.add(new ApkStorage(apkPath));
            config.add(new InstallHandler());
            // Status values sent back: 0 started, 1 in progress, 2 finished, -1 failed
            config.add(new ProgressDispatcher(new DownloadListener() {
                @Override
                public void onStart() {
                    JSONObject o = new JSONObject();
                    try {
                        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.setProgressData(o.toString());
                }

                @Override
                public void onFinish(File destination) {
                    JSONObject o = new JSONObject();
                    try {
                        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.complete(o.toString());
                }

                @Override
                public void onProgress(long current, long total) {
                    JSONObject o = new JSONObject();
                    // For example, current 512000 and total 1024000 give 0.5, formatted from 50.0
                    // with the decoded pattern plus the decoded suffix. A ratio above 1.0,
                    // including Infinity when total is 0 and current is positive, takes the fixed
                    // decoded text instead. With both values at 0, the result is NaN, which fails
                    // the comparison and is formatted.
                    double progress = (double) current / total;
                    String progressText = (progress > 1.0)
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), progress * 100.0)
                            + StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
                        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
                        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progressText);
                        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.setProgressData(o.toString());
                }

                @Override
                public void onError(Throwable throwable) {
                    JSONObject o = new JSONObject();
                    try {
                        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.complete(o.toString());
                }
            }));
            DownloadScheduler.getInstance().schedule(request, config);
        }
    }

    /**
     * Backs downloadedApkFileList. It runs on BackgroundExecutor because it lists directories and
     * checks files. For each requested entry, it looks in ApkStorage.getDirectory(path) for a file
     * whose name equals ApkStorage.toFileName(fileName). It keeps the entry unchanged only when
     * ApkFileUtils.isFileAvailable accepts that file. With no array in the request, or on any
     * exception such as a non-object entry, no reply is sent.
     */
    static void sDownloadApkFile(JSONObject jsonObject, CompletionHandler completionHandler) {
        JSONArray apks = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (apks != null) {
            // The length is read once, outside the runnable, and the lambda uses that value.
            int length = apks.length();
            Runnable runnable = () -> {
                try {
                    JSONArray downloadArray = new JSONArray();
                    for (int i = 0; i < length; i++) {
                        JSONObject apk = apks.getJSONObject(i);
                        String url = apk.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        String fileName = apk.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        String path = apk.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        File apkDirectory = ApkStorage.getDirectory(path);
                        File[] apkFiles = apkDirectory.listFiles();
                        if (apkFiles != null) {
                            for (File apkFile : apkFiles) {
                                if (apkFile.getName().equals(ApkStorage.toFileName(fileName))
                                        && !apkFile.isDirectory()) {
                                    if (ApkFileUtils.isFileAvailable(
                                            AppContextHolder.get(),
                                            apkFile.getAbsolutePath())) {
                                        downloadArray.put(apk);
                                    }
                                    // The search stops at the first name match, whether or not
                                    // that file was available, so a second file with the same name
                                    // is never checked.
                                    break;
                                }
                            }
                        }
                    }
                    JSONObject responseObject = new JSONObject();
                    responseObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadArray);
                    completionHandler.complete(responseObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
            BackgroundExecutor.getInstance().execute(runnable);
        }
    }

    /**
     * Adds a current-time field to the caller's own object, then compresses its text. getBytes()
     * uses the platform default charset. On any failure, it returns the uncompressed JSON text,
     * which still holds the timestamp if the put succeeded.
     */
    static String sSaveDateForCompress(JSONObject jsonObject) {
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] compressed = ByteCompressor.compress(jsonObject.toString().getBytes(), 3);
            // flag 2 is Base64.NO_WRAP
            return new String(Base64.encode(compressed, 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject.toString();
        }
    }

    /**
     * The duration defaults to 500 ms when absent. The system service is looked up by a decoded
     * name and cast to Vibrator. Vibration is requested only when the device reports it has a
     * vibrator.
     */
    static void sVibrate(JSONObject jsonObject) {
        int duration = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppContextHolder.get().getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(duration);
        }
    }
}
