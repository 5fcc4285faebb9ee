/*
 * Hosts a single content page. It reads a title, a content id and a session id from the launching
 * intent, then fetches a ContentConfig for that id over the network. It swaps in a fragment chosen
 * by the config's type and platform. The loading and error layouts are toggled by the network
 * callbacks and, through HostProvider, by the hosted fragment. onCreate and onNewIntent both run
 * parseData and then reset, so a new intent reloads the page in place. On finish, a flag taken
 * from the first intent can bring another task of this app to the front, or relaunch the app.
 */
package com.telmeno.core.contentsdk.content;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.ad.view.CommonErrorView;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.baidu.ContentBaiduInfoFragment;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.HostProvider;
import com.telmeno.core.contentsdk.base.LoadableView;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfigPlatform;
import com.telmeno.core.contentsdk.base.model.ContentConfigType;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;
import com.telmeno.core.widget.CommonActionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.PackageUtils;
import unnamed.ViewVisibilityUtils;

/**
 * Acts as the HostProvider for the fragments it hosts, so those fragments can drive the loading
 * and error layouts through changeLoading and changeError.
 */
public class ContentActivity extends BaseActivity implements HostProvider {

    private CommonActionBar mActionBar;
    /**
     * The loading layout and the error layout are switched as a pair in every method here, so each
     * call leaves at most one of the two shown.
     */
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    /**
     * 资讯或者热点标题
     */
    private String mTitle;
    /**
     * 内容ID
     */
    private String mContentId;
    /**
     * 每次会话的SessionId
     */
    private String mSessionId;
    /**
     * 是否需要回退到app
     */
    private boolean mNeedBack2App = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each method records its start time and, after its body, prints the elapsed milliseconds
        // with a string from StringDecoder.a, but only when the elapsed time exceeds a fixed
        // constant.
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        // Order matters: initData fills the fields that reset reads. setContentView must come
        // before initView, or findViewById returns null. initView must come before initSetup,
        // which sets listeners on mActionBar and mLayoutError.
        initData();
        setContentView(R.layout.content_sdk_activity_content);
        initView();
        initSetup();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        long startTime = System.currentTimeMillis();
        super.onNewIntent(intent);
        // parseData overwrites the title, id and session id from the new intent, and a missing
        // extra sets that field to null. mNeedBack2App is not re-read here, so it keeps the value
        // from the first intent.
        parseData(intent);
        reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finish() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before the task switch, so a second call to finish does not switch
        // or relaunch again.
        super.finish();
        if (mNeedBack2App) {
            mNeedBack2App = false;
            ContentLog.info(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            // moveTaskToFront skips tasks rooted at this class and returns null when no other task
            // of this package is found or the move is refused. In that case the app is started by
            // its package name.
            if (moveTaskToFront(this, ContentActivity.class.getName()) == null) {
                //未找到可切换的任务,主动唤醒
                PackageUtils.launchApp(this, getPackageName());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    private void initData() {
        long startTime = System.currentTimeMillis();
        Intent intent = getIntent();
        parseData(intent);
        if (intent != null) {
            // An intent without this extra leaves the flag false, so finish only closes the page.
            mNeedBack2App = intent.getBooleanExtra(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}), false);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    private void initView() {
        long startTime = System.currentTimeMillis();
        mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);

        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    private void initSetup() {
        long startTime = System.currentTimeMillis();
        // The back button goes through finish, so it also runs the return-to-app logic.
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388099L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Retry reloads with whatever mContentId and mSessionId currently hold.
        mLayoutError.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388100L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Runs after both listeners are set, so a failed first load already has a working retry
        // button.
        reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    private void parseData(Intent intent) {
        long startTime = System.currentTimeMillis();
        // A null intent leaves every field unchanged. On first creation they stay null, so reset
        // then neither sets a title nor loads anything.
        if (intent == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388100L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Each value is read from an extra whose key is produced by StringDecoder.a, and an absent
        // extra yields null.
        mTitle = intent.getStringExtra(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    private void reset() {
        long startTime = System.currentTimeMillis();
        // An empty or null title keeps whatever title the action bar already shows.
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }

        // With no content id, no request is made, and this method changes neither the loading nor
        // the error layout.
        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    private void loadDataFromNetwork() {
        long startTime = System.currentTimeMillis();
        // The error layout is hidden before loading is shown, so a retry clears the previous
        // failure.
        ViewVisibilityUtils.hide(mLayoutError);
        ViewVisibilityUtils.show(mLayoutLoading);

        // Each load builds a new controller. The session id is set on it before the request is
        // created.
        ContentNetworkController contentNetworkController = new ContentNetworkController(this);
        contentNetworkController.setSessionId(mSessionId);
        // getContentConfig returns a request object. Its success and error listeners are attached,
        // and only then is it sent by execute.
        contentNetworkController.getContentConfig(mContentId)
                .setListener(new Response.Listener<ContentConfig>() {
                    @Override
                    public void onResponse(ContentConfig response) {
                        long startTime = System.currentTimeMillis();
                        handleConfig(response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388100L) {
                            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleConfig(ContentConfig response) {
                        long startTime = System.currentTimeMillis();
                        // A null config is handled like a network failure: loading is hidden and
                        // the retry layout is shown.
                        if (response == null) {
                            ViewVisibilityUtils.hide(mLayoutLoading);
                            ViewVisibilityUtils.show(mLayoutError);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1683285388100L) {
                                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                                return;
                            }
                            return;
                        }

                        // The session id is copied onto the config before it is shown, so the
                        // fragment receives it inside the serialized config.
                        response.setSessionId(mSessionId);
                        showContent(response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1683285388100L) {
                            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                // On a request error the loading layout is swapped for the retry layout, and the
                // throwable is passed to the debug log.
                ViewVisibilityUtils.hide(mLayoutLoading);
                ViewVisibilityUtils.show(mLayoutError);
                ContentLog.debugThrowable(error);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388100L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                }
            }
        }).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    private void showContent(ContentConfig response) {
        long startTime = System.currentTimeMillis();
        // A null config switches to the error layout, the same as in handleConfig.
        if (response == null) {
            ViewVisibilityUtils.hide(mLayoutLoading);
            ViewVisibilityUtils.show(mLayoutError);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1683285388100L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String type = response.type;
        String platform = response.platform;
        String contentPosId = response.contentPosId;
        // Dispatch table. INFO with the BAIDU platform gets a ContentBaiduInfoFragment. HOT_SEARCH
        // with BAIDU gets a fragment from LoaderModule. Any other pair only logs the type, and the
        // loading layout shown by loadDataFromNetwork stays visible.
        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle bundle = new Bundle();
                // The whole config travels to the fragment in its arguments, under a key from
                // StringDecoder.a.
                bundle.putSerializable(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}), response);
                fragment.setArguments(bundle);
                // Passing this activity lets the fragment switch the loading and error layouts
                // through changeLoading and changeError.
                fragment.setLoading(this);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the swap go through even when the response arrives
                // after the activity has saved its state. Such a transaction can be lost if the
                // activity is later restored.
                transaction.commitAllowingStateLoss();
            } else {
                ContentLog.error(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // The loader config is built from contentPosId alone.
                InfoConfig config = InfoConfig.newBuilder(contentPosId).build();
                Fragment fragment = ModuleRegistry.getModule(LoaderModule.class)
                        .createLoader(this, config, response).getFragment(String.valueOf(1090));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                transaction.commitAllowingStateLoss();
                // A LoadableView fragment takes over the loading layout. Any other fragment has no
                // way to clear it, so the activity hides it here.
                if (fragment instanceof LoadableView) {
                    ((LoadableView) fragment).setLoading(this);
                } else {
                    ViewVisibilityUtils.hide(mLayoutLoading);
                }
            } else {
                ContentLog.error(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            ContentLog.error(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) + type);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeError(int visibility) {
        long startTime = System.currentTimeMillis();
        ViewVisibilityUtils.hide(mLayoutLoading);
        if (visibility == View.VISIBLE) {
            ViewVisibilityUtils.show(mLayoutError);
        } else {
            ViewVisibilityUtils.hide(mLayoutError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int visibility) {
        long startTime = System.currentTimeMillis();
        ViewVisibilityUtils.hide(mLayoutError);
        if (visibility == View.VISIBLE) {
            ViewVisibilityUtils.show(mLayoutLoading);
        } else {
            ViewVisibilityUtils.hide(mLayoutLoading);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将该app的某个Activity切到前端
     */
    public static ComponentName moveTaskToFront(Context context, String activityName) {
        // The ActivityManager is looked up by a service name from StringDecoder.a. getRunningTasks
        // returns at most 200 tasks, and since Android 5.0 it reports only the caller's own tasks.
        long startTime = System.currentTimeMillis();
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        final List<ActivityManager.RunningTaskInfo> runninglist =
                activityManager.getRunningTasks(200);
        for (ActivityManager.RunningTaskInfo info : runninglist) {

            // The first task in the list whose base activity belongs to this package and is not
            // the named activity is chosen. Tasks rooted at ContentActivity are skipped, so the
            // page being closed is not brought back.
            if (info.baseActivity.getPackageName().equals(context.getPackageName()) &&
                    !info.baseActivity.getClassName().equals(activityName)) {
                ComponentName origin = info.baseActivity;
                try {
                    // moveTaskToFront is called four times with flags 0. A SecurityException stops
                    // the search, and the method falls through to return null, so the caller
                    // relaunches the app instead.
                    activityManager.moveTaskToFront(info.id, 0);
                    activityManager.moveTaskToFront(info.id, 0);
                    activityManager.moveTaskToFront(info.id, 0);
                    activityManager.moveTaskToFront(info.id, 0);
                } catch (SecurityException e) {
                    break;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1683285388100L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
                }
                return origin;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1683285388100L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        // Null means no other task of this package was found or the move was refused.
        return null;
    }
}
