/*
 * Builds a debug panel whose entries test splash screens, feed dialogs and ad loading, plus a
 * read-only entry showing details of the last loaded ad. The three editable entries each take a
 * typed value: one starts SplashTestActivity with it, one starts FeedTestDialogActivity with it,
 * and one uses it as the request for a new AdWorker, then loads and shows that ad. The ad entry
 * stores its worker in the adWorker field, and the copy entry reads that field to get its text, so
 * the two entries share that state. After a load succeeds or fails, the ad callbacks ask the copy
 * entry to refresh. The constructor only creates the entries; nothing appears until show() adds
 * them to DebugTools and displays them.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdTimingListener;
import unnamed.AppLog;

class ToolsPanel {

    private DebugModelItem splashTestItem;
    private DebugModelItem feedTestItem;
    private DebugModelItem adTestItem;
    /**
     * Kept as the concrete copy type rather than DebugModelItem, because the ad callbacks need
     * getUpdateListener() to make this entry re-read its text.
     */
    private final DebugModelItemCopyFac.DebugModelItemCopy copyItem;
    /**
     * Null until the ad entry first receives a value; each later value replaces it with a new
     * worker, and only the newest one is reachable from here.
     */
    private AdWorker adWorker;
    /**
     * Used for the toasts in the ad callbacks and to start the feed test dialog, instead of the
     * Context that the debug tools pass in.
     */
    private Activity activity ;

    /**
     * Builds all four entries in the order splash, ad, feed, copy, but show() appends them in a
     * different order.
     */
    ToolsPanel(Activity activity) {
        this.activity = activity;
        splashTestItem = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                String result = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                // The same timing pattern appears in every method here; it can only add a console
                // print, and neither the returned value nor the control flow depends on it.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387957L)
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            @Override
            public boolean onChangeValue(Context context, String value) {
                long startTime = System.currentTimeMillis();
                try {
                    SplashTestActivity.start(context, value);
                } catch (Exception e) {
                    e.printStackTrace();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285387957L)
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387957L)
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String result = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387957L)
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        });
        adTestItem = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387957L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            @Override
            public boolean onChangeValue(Context context, String value) {
                long startTime = System.currentTimeMillis();
                try {
                    // The worker goes into the field before load() so that the listener and the
                    // copy entry can reach it; it is built with the application context rather
                    // than the activity.
                    adWorker = new AdWorker(Utils.getApp(), new SceneAdRequest(value), null, new AdTimingListener() {
                        @Override
                        public void onAdLoaded() {
                            long loadedTime = System.currentTimeMillis();
                            super.onAdLoaded();
                            // Reads the field at callback time, so if a newer value has already
                            // replaced adWorker, the newer worker is the one shown; the ad is
                            // displayed on whatever activity is on top at that moment.
                            adWorker.show(ActivityUtils.getTopActivity());
                            // Makes the copy entry fetch getAdInfo() again, now that the worker
                            // has loaded data.
                            copyItem.getUpdateListener().update();
                            long elapsed = System.currentTimeMillis() - loadedTime;
                            if (elapsed > 1683285387957L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        @Override
                        public void onAdShowFailed() {
                            long failedTime = System.currentTimeMillis();
                            super.onAdShowFailed();
                            // A show failure only raises a toast; unlike onAdFailed, it does not
                            // refresh the copy entry.
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                            long elapsed = System.currentTimeMillis() - failedTime;
                            if (elapsed > 1683285387957L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        @Override
                        public void onAdFailed(String s) {
                            long failedTime = System.currentTimeMillis();
                            super.onAdFailed(s);
                            // The failure text s is appended to the toast, and the copy entry is
                            // refreshed afterwards so it reflects the failed worker.
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}) + s, Toast.LENGTH_SHORT).show();
                            copyItem.getUpdateListener().update();
                            long elapsed = System.currentTimeMillis() - failedTime;
                            if (elapsed > 1683285387957L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        @Override
                        public void onStimulateFail(ErrorInfo errorInfo) {
                            long failedTime = System.currentTimeMillis();
                            super.onStimulateFail(errorInfo);
                            // errorInfo.toString() is called directly for both the log and the
                            // toast, so a null errorInfo would throw here.
                            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +  errorInfo.toString());
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}) +  errorInfo.toString(), Toast.LENGTH_SHORT).show();
                            long elapsed = System.currentTimeMillis() - failedTime;
                            if (elapsed > 1683285387957L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    // Loading is started only after the worker and its listener are fully set up.
                    adWorker.load();
                } catch (Exception e) {
                    e.printStackTrace();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285387957L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387957L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387958L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        });
        feedTestItem = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387958L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            @Override
            public boolean onChangeValue(Context context, String value) {
                long startTime = System.currentTimeMillis();
                try {
                    FeedTestDialogActivity.start(activity, value);
                } catch (Exception e) {
                    e.printStackTrace();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285387958L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387958L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;

            }
            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387958L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;

            }
        });

        // Assigned last in the constructor, but the ad callbacks read it through the enclosing
        // instance, so they see the assigned value whenever they run after construction.
        copyItem = (DebugModelItemCopyFac.DebugModelItemCopy) new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                if(adWorker != null) {
                    String s = adWorker.getAdInfo();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1683285387958L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return s;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387958L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }
            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285387958L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        });
    }

    /**
     * Each call builds a fresh DebugModel with the entries in the order splash, feed, ad, copy,
     * adds it to DebugTools for the application, and displays it; the entry objects themselves are
     * reused across calls.
     */
    public void show() {
        long startTime = System.currentTimeMillis();
        // The model title also comes from StringDecoder, and the application context from
        // Utils.getApp() is used for both DebugTools and the model.
        com.telmeno.core.debugtools.DebugTools.with(Utils.getApp()).addModel(DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(splashTestItem).appendItem(feedTestItem).appendItem(adTestItem).appendItem(copyItem)).show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285387959L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
