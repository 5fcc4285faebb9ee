/*
 * Hosts a content feed inside a FrameLayout, and starts loading only once both the view and an
 * InfoConfig exist. loadInfo and onCreateView may run in either order, and whichever comes second
 * calls nativeLoadInfo. The ContentConfig comes from the fragment arguments or, if absent there,
 * from a Volley request. Either way loadInfoView builds a BaiduCpuAdHolder once and adds its view.
 * Loading and error changes flow from the holder through this fragment to the outer HostProvider
 * given to setLoading, while lifecycle and key events flow down to the holder.
 */
package com.telmeno.core.contentsdk.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.HostProvider;
import com.telmeno.core.contentsdk.base.LoadableView;
import com.telmeno.core.contentsdk.base.info.InfoCallback;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.EventReporter;

public final class BaiduInfoFragment extends Fragment implements BaiduCpuContent, HostProvider, LoadableView {
	/**
	 * Null until loadInfoView first runs, so every forwarding method checks it; once built it is
	 * reused for the fragment's life.
	 */
	private BaiduCpuAdHolder mAdLayout;
	/**
	 * Kept so onCreateView can start loading when loadInfo was called before the view existed.
	 */
	private InfoConfig mParams;
	/**
	 * Config last passed to loadInfoView, attached to the analytics report in requestData.
	 */
	private ContentConfig mConfig;
	/**
	 * Non-null only after onCreateView, which is how loadInfo knows it may load at once.
	 */
	private ViewGroup mContentView;
	/**
	 * Outer host for loading and error changes; while null those changes are dropped.
	 */
	private HostProvider mPluginViewState;
	/**
	 * Taken from the arguments when present, otherwise filled from the config's channel id on
	 * first load.
	 */
	private String mChannel;

	@Override
	public void setLoading(HostProvider context){
		long startTime = System.currentTimeMillis();
		mPluginViewState = context;
		// The holder gets this fragment, not the outer host, so its updates pass through
		// changeError and changeLoading; if the holder does not exist yet, loadInfoView registers
		// the fragment later.
		if(mAdLayout != null) mAdLayout.setLoading(this);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void changeError(int error) {
		long startTime = System.currentTimeMillis();
		if(mPluginViewState != null) {
			mPluginViewState.changeError(error);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void changeLoading(int progress) {
		long startTime = System.currentTimeMillis();
		if(mPluginViewState != null) {
			mPluginViewState.changeLoading(progress);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		long startTime = System.currentTimeMillis();
		mContentView = new FrameLayout(inflater.getContext());
		// Covers the case where loadInfo ran first; on a recreated view this runs again and the
		// existing holder adds a fresh view to the new layout.
		if(mParams != null) {
			nativeLoadInfo(mParams);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return mContentView;
	}

	public void loadInfo(InfoConfig params) {
		long startTime = System.currentTimeMillis();
		mParams = params;
		// Without a view only the params are stored and onCreateView does the load.
		if(mContentView != null && mParams != null) {
			nativeLoadInfo(params);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	private void nativeLoadInfo(final InfoConfig infoConfig) {
		long startTime = System.currentTimeMillis();
		// Arguments may be null, in which case both the config and the channel stay unset and the
		// network path is taken.
		final Bundle data = getArguments();
		ContentConfig tempConfig = null;
		if(data != null) {
			tempConfig = (ContentConfig) data.getSerializable(StringDecoder.decode(new byte[]{},new byte[]{}));
			mChannel = data.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		if(tempConfig == null){
			// no config passed in the arguments, fetch it from the server first
			ContentNetworkController controller = new ContentNetworkController(mContentView.getContext());
			controller.getContentConfig(infoConfig.getKey()).setListener(new Response.Listener() {
				@Override
				public void onResponse(Object response) {
					long startTime = System.currentTimeMillis();
					// The listener is raw, so the response arrives as Object and is cast to the
					// config type requested by key.
					handleResponse((ContentConfig) response);
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1683285391776L){
						System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
					}
				}

				public void handleResponse(ContentConfig response) {
					long startTime = System.currentTimeMillis();
					loadInfoView(infoConfig, response);
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1683285391776L){
						System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
					}
				}
			}).setErrorListener(new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					long startTime = System.currentTimeMillis();
					// On failure the host gets error code 0 and the InfoConfig listener, if set,
					// gets the error message; no view is added.
					changeError(0);
					InfoCallback callback = infoConfig.getListener();
					if(callback != null) {
						callback.onLoadedError(error.getMessage());
					}
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1683285391776L){
						System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
					}
				}
			}).execute();
		} else {
			// Config from the arguments is used directly, so no request is made and the view is
			// added synchronously.
			loadInfoView(infoConfig, tempConfig);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	private void loadInfoView(InfoConfig infoConfig, ContentConfig config){
		long startTime = System.currentTimeMillis();
		mConfig = config;
		// Only the first call builds the request; later calls reuse the holder with its original
		// config and channel even if a different config is passed.
		if(mAdLayout == null) {
			if(TextUtils.isEmpty(mChannel))
				mChannel = config == null ? null : String.valueOf(config.getChannelId());
			BaiduRequestConfig baiduRequest =
					new BaiduRequestConfig(infoConfig, config, mChannel);
			mAdLayout = new BaiduCpuAdHolder(baiduRequest);
		}
		View view = mAdLayout.createView(mContentView.getContext());
		if(mAdLayout == null) {
			changeLoading(4);
		} else {
			mAdLayout.setLoading(this);
		}
		// -1 is MATCH_PARENT, so the holder's view fills the frame in both directions.
		mContentView.addView(view,-1,-1);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void onResume() {
		long startTime = System.currentTimeMillis();
		super.onResume();
		if(mAdLayout!=null){
			// Before loading finishes there is no holder and the resume is only tracked.
			mAdLayout.onResume();
		}
		// Each lifecycle and visibility override reports to the analytics tracker after calling
		// super.
		FragmentTrackHelper.trackFragmentResume(BaiduInfoFragment.this);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void onPause() {
		long startTime = System.currentTimeMillis();
		super.onPause();
		if(mAdLayout!=null){
			mAdLayout.onPause();
		}
		FragmentTrackHelper.trackFragmentPause(BaiduInfoFragment.this);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void onDestroy() {
		long startTime = System.currentTimeMillis();
		if(mAdLayout!=null){
			// The holder is torn down before the fragment's own destroy.
			mAdLayout.onDestroy();
		}
		super.onDestroy();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Fragment has no key callback of its own, so the hosting activity must call this; it returns
	 * false while no holder exists.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		long startTime = System.currentTimeMillis();
		boolean value = mAdLayout != null && mAdLayout.onKeyDown(keyCode, event);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return value;
	}

	@Override
	public CpuAdView getContentView() {
		long startTime = System.currentTimeMillis();
		// Null until the first config has been applied.
		CpuAdView value = mAdLayout == null ? null : mAdLayout.getCpuAdView();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return value;
	}

	@Override
	public void requestData() {
		long startTime = System.currentTimeMillis();
		if(mAdLayout != null) {
			// Without a holder neither the reload nor the report happens.
			mAdLayout.reload();
			EventReporter.builder(StringDecoder.decode(new byte[]{},new byte[]{})).putContentConfig(mConfig)
					.report();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		long startTime = System.currentTimeMillis();
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(BaiduInfoFragment.this, hidden);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
		long startTime = System.currentTimeMillis();
		super.onViewCreated(view, savedInstanceState);
		FragmentTrackHelper.onFragmentViewCreated(BaiduInfoFragment.this, view, savedInstanceState);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		long startTime = System.currentTimeMillis();
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(BaiduInfoFragment.this, isVisibleToUser);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1683285391777L){
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
}
