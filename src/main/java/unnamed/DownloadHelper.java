/*
 * Queues downloads through the system DownloadManager, passes each finished file to
 * PackageUtils.installApk, and can launch a package once a broadcast names it. The download method
 * starts a worker thread, and that thread enqueues the request and records the id and package name
 * in shared collections. Two broadcast receivers, registered in the constructor, consume those
 * entries as downloads complete and packages arrive. When every collection is empty, both
 * receivers are unregistered and the singleton is cleared, so the next getInstance call builds a
 * fresh helper. The collections are synchronized or concurrent because the worker threads write
 * them and the main-thread receivers read them.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {

    /**
     * This field is volatile so that double-checked locking in getInstance sees a fully built
     * instance, and unregisterAll sets it back to null.
     */
    private static volatile DownloadHelper instance;

    /**
     * This is a subdirectory under the standard Downloads directory name, used as the type
     * argument for the app-specific external files directory.
     */
    private final static String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The manager is fetched lazily in startDownload, before any id is added to enqueuedIds, so
     * the download receiver only queries it after it is set.
     */
    private DownloadManager downloadManager;

    /**
     * Maps a download id to the package name supplied for it, and is filled only when that name is
     * non-empty.
     */
    private ConcurrentHashMap<Long, String> idToName;

    /**
     * Holds the ids this helper enqueued, and completion broadcasts for any other id are ignored.
     */
    private Set<Long> enqueuedIds;

    /**
     * Holds package names whose download has not completed yet. List.remove drops a single
     * occurrence, so a package queued twice stays until both downloads finish.
     */
    private List<String> pendingNames;

    /**
     * Holds package names to launch when the package receiver sees them, and each name is removed
     * after its launch.
     */
    private List<String> installOnComplete;

    private BroadcastReceiver packageReceiver;

    private BroadcastReceiver downloadReceiver;

    /**
     * The application context is kept, so the singleton never holds on to an Activity.
     */
    private Context context;

    /**
     * Only the first caller's context is used, and later arguments are ignored until unregisterAll
     * clears the instance.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    private DownloadHelper(Context context) {
        this.context = context.getApplicationContext();
        pendingNames = Collections.synchronizedList(new ArrayList<String>());
        installOnComplete = Collections.synchronizedList(new ArrayList<String>());
        idToName = new ConcurrentHashMap<>();
        enqueuedIds = Collections.synchronizedSet(new HashSet<Long>());
        // The receivers are registered as soon as the instance exists and stay registered until
        // releaseIfIdle or release runs.
        registerReceivers();
    }

    private void registerReceivers() {

        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Forwards the broadcast to an analytics hook before handling it.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The scheme-specific part of the intent data is taken as the package name and
                    // compared with the names in installOnComplete.
                    String name = intent.getData().getSchemeSpecificPart();
                    if (installOnComplete.contains(name)) {
                        PackageUtils.launchApp(context, name);
                        installOnComplete.remove(name);
                        // Once the last waiting entry is removed, this may unregister both
                        // receivers.
                        releaseIfIdle();
                    }
                }
            }
        };

        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));

        context.registerReceiver(packageReceiver, packageFilter);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // A missing extra gives -1, which is never in enqueuedIds, so the check below
                    // returns early.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    // Removing the id here filters out downloads from elsewhere and also makes
                    // each id handled once, so a repeated broadcast for the same id does nothing.
                    if (!enqueuedIds.remove(Long.valueOf(downloadId))) {
                        return;
                    }
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String filePath = null;
                    // Any exception while querying or reading the column is printed and leaves
                    // filePath null, so nothing is installed, but the bookkeeping below still
                    // runs.
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (filePath != null) {
                        PackageUtils.installApk(DownloadHelper.this.context, new File(filePath));
                    }
                    // If no package name was recorded for this id, name is null and the removal
                    // changes nothing.
                    String name = idToName.get(downloadId);
                    pendingNames.remove(name);
                    releaseIfIdle();
                }
            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));

    }

    /**
     * Returns at once; each call runs on a new thread, and failures show up only as a toast.
     */
    public void download(final String displayName, final String url, final String packageName, final boolean autoInstall) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(displayName, url, packageName, autoInstall);
            }
        }).start();
    }

    private void startDownload(String displayName, String url, String packageName, boolean autoInstall) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri loadUri = Uri.parse(url);
            DownloadManager.Request loadRequest = new DownloadManager.Request(loadUri);
            // A null display name falls back to the current millisecond timestamp as the file
            // name.
            String getFileName = displayName == null ? String.valueOf(System.currentTimeMillis()) : displayName;
            // Appends a decoded suffix unless the name already ends with it, so the suffix is
            // never doubled.
            if (!getFileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                getFileName = getFileName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // Resolves a path under the app-specific external files directory and deletes any
            // entry already there. An exception from this step lands in the catch block and shows
            // a toast.
            File outputFile = context.getExternalFilesDir(DOWNLOAD_DIR + File.separator + getFileName);
            if (outputFile.exists()) {
                outputFile.delete();
            }
            loadRequest.setDestinationInExternalFilesDir(context, DOWNLOAD_DIR, getFileName);
            loadRequest.setDescription((displayName != null ? displayName : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The notification stays visible while downloading and after completion.
            loadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            loadRequest.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadRequest.allowScanningByMediaScanner();
            loadRequest.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(loadRequest);
            // The id is recorded right after enqueue so the download receiver will accept its
            // completion broadcast.
            enqueuedIds.add(Long.valueOf(downloadId));
            // Without a package name, the download is tracked by id only: the file is still
            // installed but never launched.
            if (!TextUtils.isEmpty(packageName)) {
                idToName.put(Long.valueOf(downloadId), packageName);
                pendingNames.add(packageName);
                if (autoInstall) {
                    installOnComplete.add(packageName);
                }
            }
        } catch (final Exception e) {
            // Exceptions arise on the worker thread, so the toast is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(context, displayName + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The receivers stay registered while any download is enqueued, any package awaits its
     * download, or any package awaits launch.
     */
    private void releaseIfIdle() {
        if (enqueuedIds.isEmpty() && pendingNames.isEmpty() && installOnComplete.isEmpty()) {
            unregisterAll();
        }
    }

    /**
     * Drops all tracked state and nulls the singleton, so a later getInstance call constructs the
     * helper and registers the receivers again.
     */
    private void unregisterAll() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadReceiver);
        pendingNames.clear();
        installOnComplete.clear();
        idToName.clear();
        enqueuedIds.clear();
        instance = null;
    }

    /**
     * Tears everything down whether or not downloads are still outstanding.
     */
    public static void release() {
        if (instance != null) {
            instance.unregisterAll();
        }
    }
}
