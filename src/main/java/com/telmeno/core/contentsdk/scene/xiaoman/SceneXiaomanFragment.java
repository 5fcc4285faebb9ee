/*
 * Shows a scene by building an inner fragment from a SceneConfig and placing it in this fragment's
 * content container. The config either comes straight from the arguments or is fetched over the
 * network by scene id, and this class listens for both the result and the error. Loading and error
 * states use this fragment's own two views, unless a HostProvider set through setLoading takes
 * them over. The extra-function callback and the state provider are stored and also passed to the
 * inner fragment, so they can be set before or after it exists. A config that arrives while the
 * fragment has no host is held until onAttach.
 */
package com.telmeno.core.contentsdk.scene.xiaoman;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ToastUtils;
import com.telmeno.core.adcore.ad.view.CommonErrorView;
import com.telmeno.core.adcore.base.views.base.BaseFragment;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.HostProvider;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.IXiaomanSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.SceneNetworkController;
import com.telmeno.core.contentsdk.base.scene.xiaoman.FunctionCallback;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;

import unnamed.ViewVisibilityUtils;
import unnamed.EventReporter;

/**
 * Acts as the Volley listener for its own request and as the fallback HostProvider for the inner
 * fragment; getNativeFragment returns this wrapper rather than the inner fragment.
 */
public final class SceneXiaomanFragment extends BaseFragment implements Response.ErrorListener,
        Response.Listener, HostProvider, XiaomanFragment, FunctionCallback {

    /**
     * Local loading and error views, used by changeLoading and changeError only while mStateView
     * is null.
     */
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    /**
     * Read from the arguments; loadData will not send a request while it is null or empty.
     */
    private String mSceneId;
    /**
     * Created on the first loadData and reused on every retry.
     */
    private SceneNetworkController mController;

    /**
     * External loading and error presenter; when it is set, changeError and changeLoading forward
     * to it and leave the local views untouched.
     */
    private HostProvider mStateView;
    /**
     * Receives onReceivedTitle and onFinishActivity; calls made while it is null are dropped.
     */
    private FunctionCallback mListener;

    /**
     * Inner fragment from the module; null until addNativeFragment runs, and null again after
     * destroy.
     */
    private XiaomanFragment mFragmentProxy;

    // Config received before the fragment was attached; applied in onAttach
    private SceneConfig mSceneConfig;

    /**
     * Raw listener entry point: the cast means the request started in loadData must deliver a
     * SceneConfig, or a ClassCastException is thrown here.
     */
    @Override
    public void onResponse(Object response) {
long startTime=System.currentTimeMillis();
        onResponse((SceneConfig) response);
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    @Override
    protected void initView() {
long startTime=System.currentTimeMillis();
        mLayoutLoading = findViewById(R.id.content_sdk_scene_xiaoman_layout_loading);
        mLayoutError = (CommonErrorView) findViewById(R.id.content_sdk_scene_xiaoman_layout_error);
        // Retry sends a new request with the same mSceneId, so a missing id leads straight back to
        // the error state.
        mLayoutError.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
long startTime=System.currentTimeMillis();
                loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }            }
        });
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    @Override
    protected int getLayoutId() {
long startTime=System.currentTimeMillis();
        long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }        return R.layout.content_sdk_fragment_scene_xiaoman;
    }

    @Override
    protected void initData() {
long startTime=System.currentTimeMillis();
        Bundle bundle = getArguments();
        if (bundle == null) {
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }            return;
        }
        if (bundle.containsKey(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}))) {
            mSceneId = bundle.getString(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            loadData();
        } else if (bundle.containsKey(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}))) {
            Serializable serializable = bundle.getSerializable(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            if (serializable instanceof SceneConfig) {
                onResponse((SceneConfig)serializable);
            }
        }
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    /**
     * No host means the fragment is not attached, and requireActivity in addNativeFragment would
     * throw, so the config is kept for onAttach. Clearing it before adding stops onAttach from
     * building the same config a second time.
     */
    public void onResponse(SceneConfig response) {
long startTime=System.currentTimeMillis();
        if (getHost() == null) {
            mSceneConfig = response;
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }            return;
        }
        mSceneConfig = null;
        addNativeFragment(response);
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    @Override
    public void onAttach(Context context) {
// Replays a config stashed by onResponse, then clears it so a later attach does not rebuild the
// inner fragment.
long startTime=System.currentTimeMillis();
        super.onAttach(context);
        if (mSceneConfig != null) {
            addNativeFragment(mSceneConfig);
            mSceneConfig = null;
        }
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    @Override
    public void onErrorResponse(VolleyError error) {
long startTime=System.currentTimeMillis();
        ToastUtils.showShort(error == null ? com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}) : error.getMessage());
        changeError(0);
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    @Override
    public void changeError(int visible) {
long startTime=System.currentTimeMillis();
        if (mStateView != null) {
            mStateView.changeError(visible);
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }            return;
        }
        if (visible == 0) {
            ViewVisibilityUtils.show(mLayoutError);
        } else {
            ViewVisibilityUtils.hide(mLayoutError);
        }
        ViewVisibilityUtils.hide(mLayoutLoading);
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    @Override
    public void changeLoading(int visible) {
long startTime=System.currentTimeMillis();
        if (mStateView != null) {
            mStateView.changeLoading(visible);
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }            return;
        }
        if (visible == 0) {
            ViewVisibilityUtils.show(mLayoutLoading);
        } else {
            ViewVisibilityUtils.hide(mLayoutLoading);
        }
        ViewVisibilityUtils.hide(mLayoutError);
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    @Override
    public void onReceivedTitle(String title) {
long startTime=System.currentTimeMillis();
        if (mListener != null) {
            mListener.onReceivedTitle(title);
        }
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    @Override
    public void onFinishActivity() {
long startTime=System.currentTimeMillis();
        if (mListener != null) {
            mListener.onFinishActivity();
        }
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    @Override
    public Fragment getNativeFragment() {
long startTime=System.currentTimeMillis();
        long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }        return this;
    }

    @Override
    public void setExtraFunction(FunctionCallback listener) {
long startTime=System.currentTimeMillis();
        mListener = listener;
        if (mFragmentProxy != null) {
            mFragmentProxy.setExtraFunction(listener);
        }
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    @Override
    public void setLoading(HostProvider loading) {
long startTime=System.currentTimeMillis();
        mStateView = loading;
        if (mFragmentProxy != null) {
            mFragmentProxy.setLoading(loading);
        }
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    @Override
    public boolean backPressed() {
long startTime=System.currentTimeMillis();
        long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }        return mFragmentProxy != null && mFragmentProxy.backPressed();
    }

    @Override
    public void destroy() {
long startTime=System.currentTimeMillis();
        if (mFragmentProxy != null) {
            mFragmentProxy.destroy();
            mFragmentProxy = null;
        }
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    @Override
    public void onDestroy() {
long startTime=System.currentTimeMillis();
        destroy();
        super.onDestroy();
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    /**
     * An empty id logs, shows the error state and returns without a request. Otherwise the loading
     * state is shown first, and the result arrives through onResponse or onErrorResponse.
     */
    private void loadData() {
long startTime=System.currentTimeMillis();
        if (TextUtils.isEmpty(mSceneId)) {
            ContentLog.error(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
            changeError(0);
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }            return;
        }
        changeLoading(0);
        if (mController == null) {
            mController = new SceneNetworkController(requireContext());
        }
        mController.getXiaomanConfig(mSceneId)
                .setListener((Response.Listener) this)
                .setErrorListener((Response.ErrorListener) this)
                .execute();
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }

    /**
     * Needs an attached activity, because requireActivity throws otherwise; onResponse and
     * onAttach make sure this holds before calling it.
     */
    private void addNativeFragment(SceneConfig sceneConfig) {
long startTime=System.currentTimeMillis();
        mFragmentProxy = ModuleRegistry.getModule(IXiaomanSceneModule.class).loadFragment(requireActivity(),
                sceneConfig.placeId, sceneConfig.adId, sceneConfig.adInsertId);
        if (mListener != null) {
            mFragmentProxy.setExtraFunction(mListener);
        }
        // The inner fragment reports loading and error to the same presenter this wrapper uses,
        // which is this fragment itself when no external one was set.
        mFragmentProxy.setLoading(mStateView == null ? this : mStateView);
        // replace removes any earlier inner fragment from the container. commitAllowingStateLoss
        // lets the change go through even after the host has saved its state, such as when a
        // response arrives late, at the cost that the change can be lost if the state is restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content_sdk_scene_xiaoman_layout_content, mFragmentProxy.getNativeFragment())
                .commitAllowingStateLoss();
        // A statistics event carrying the config is sent each time an inner fragment is put in
        // place.
        EventReporter.builder(com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})).putSceneConfig(sceneConfig).reportStatistics();
long difference = System.currentTimeMillis() - startTime; if(difference > 1683285388107L) { System.out.println(difference + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{})); }    }
}
