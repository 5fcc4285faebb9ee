/*
 * Queues file downloads through the system DownloadManager and tracks each one by a
 * caller-supplied key until it finishes and, optionally, until the matching package arrives.
 * startDownload moves enqueueing onto a new thread. There, enqueueDownload maps the download id to
 * the key in downloadIdToName and adds the key to pendingNames, and to savedNames when asked. The
 * completion receiver passes the finished file to PackageUtils.installApk and drops the key from
 * pendingNames, while the package receiver launches a saved package and drops it from savedNames.
 * Once both lists are empty, both receivers are unregistered and the singleton is cleared.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.constants.ContentConstants;
import com.telmeno.core.base.utils.toast.ToastHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AppDownloadManager {

    /**
     * Application context, so the long-lived singleton does not hold onto the caller's Activity or
     * Service.
     */
    private Context context;
    /**
     * Fetched lazily on the first enqueueDownload, and the completion receiver queries through it.
     */
    private DownloadManager downloadManager;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AppDownloadManager instance;

    // 等待下载完成的包名列表
    private List<String> pendingNames;
    // 需要自动打开的包名列表
    private List<String> savedNames;
    /**
     * The completion broadcast carries only the download id, so this map links it back to the key
     * held in pendingNames.
     */
    private ConcurrentHashMap<Long, String> downloadIdToName;
    // 应用包广播与下载广播的接收器
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;

    /**
     * The lists are synchronized wrappers because enqueueDownload adds from a background thread
     * while the receivers remove on the main thread. Both receivers are registered at
     * construction, before any download exists.
     */
    private AppDownloadManager(Context context) {
        this.context = context.getApplicationContext();
        this.pendingNames = Collections.synchronizedList(new ArrayList<String>());
        this.savedNames = Collections.synchronizedList(new ArrayList<String>());
        this.downloadIdToName = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Only the first caller's context is used, and later calls return the existing instance
     * whatever context they pass.
     */
    public static AppDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDownloadManager.class) {
                if (instance == null) {
                    instance = new AppDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Both receivers stay registered until unregisterAll runs, through releaseIfIdle or
     * releaseInstance.
     */
    private void registerReceivers() {
        // Opens the received package if it was marked for auto-open
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The scheme-specific part of the data URI is the package key compared against
                    // savedNames.
                    String name = intent.getData().getSchemeSpecificPart();
                    // Packages absent from savedNames are ignored, so unrelated arrivals launch
                    // nothing.
                    if (savedNames.contains(name)) {
                        PackageUtils.launchApp(context, name);
                        // Removed after launching, so a repeated broadcast for the same package
                        // does not launch it again.
                        savedNames.remove(name);
                        releaseIfIdle();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(packageReceiver, filter);

        // Looks up the finished download and hands its file on
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Defaults to -1 when the extra is absent.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = null;
                    String path = null;
                    try {
                        c = downloadManager.query(query);
                        if (c.moveToFirst()) {
                            // On API 23 and below, one column gives the path directly. Newer
                            // versions read a URI column instead and turn it into a filesystem
                            // path with Uri.getPath.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                path = c.getString(c.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            } else {
                                String uri = c.getString(c.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                if (uri != null) {
                                    path = Uri.parse(uri).getPath();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    // Installation is attempted only when a path was found.
                    if (path != null) {
                        PackageUtils.installApk(AppDownloadManager.this.context, new File(path));
                    }
                    // A download enqueued with an empty key has no mapping, so get returns null
                    // and the removal changes nothing.
                    String name = downloadIdToName.get(downloadId);
                    pendingNames.remove(name);
                    releaseIfIdle();
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Returns at once, and each call starts its own thread for the enqueue and bookkeeping.
     */
    public void startDownload(final String name, final String url, final String key, final boolean saved) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(name, url, key, saved);
            }
        }).start();
    }

    private void enqueueDownload(final String name, String url, String key, boolean saved) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Without a name, the current time in milliseconds becomes the file name. Otherwise
            // only the last path segment is kept, so "a/b/app" becomes "app".
            String fileName = name == null ? String.valueOf(System.currentTimeMillis()) : new File(name).getName();
            // The decoded suffix is appended only when missing, so it is never doubled.
            if (!fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fileName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            request.setDestinationInExternalPublicDir(ContentConstants.DOWNLOAD_DIR, fileName);
            // A null name becomes empty, so the description does not start with "null".
            String label = (name != null ? name : "");
            request.setDescription(label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            long id = downloadManager.enqueue(request);

            // For a null or empty key the download still runs, but it is never tracked and never
            // keeps the receivers alive.
            if (!TextUtils.isEmpty(key)) {
                downloadIdToName.put(id, key);
                pendingNames.add(key);
                // Only keys marked saved are launched by the package receiver.
                if (saved) {
                    savedNames.add(key);
                }
            }
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.makeText(context, name + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Runs after each removal, and once nothing is left to wait for, the receivers are no longer
     * needed.
     */
    private void releaseIfIdle() {
        if (pendingNames.isEmpty() && savedNames.isEmpty()) {
            unregisterAll();
        }
    }

    /**
     * With instance cleared, the next getInstance builds a new manager that registers its
     * receivers again.
     */
    private void unregisterAll() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingNames.clear();
        savedNames.clear();
        downloadIdToName.clear();
        instance = null;
    }

    /**
     * Does nothing if no instance exists.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.unregisterAll();
        }
    }
}
