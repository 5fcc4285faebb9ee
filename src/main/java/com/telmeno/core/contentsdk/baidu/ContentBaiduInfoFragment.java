/*
 * Shows a scrolling feed of content items from the content SDK and mixes extra entries into it.
 * initData reads a ContentConfig from the fragment arguments, and loadData asks ContentSdk to show
 * an info page with this fragment as listener. onLoaded stores the provider and channel list and
 * registers this fragment for the first channel. onLoadedContent wraps each item in a
 * TimedInfoProxy, adds a ValueWrapper entry after every BAIDU_COUNT items, and pushes the list to
 * the adapter. Refresh and load-more both re-run onLoaded with the stored provider and channels.
 * mInfoData is shared by the adapter, the click handler and the dislike listener, so adapter
 * positions index it directly.
 */
package com.telmeno.core.contentsdk.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.base.views.base.BaseFragment;
import com.telmeno.core.base.utils.toast.ToastHelper;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.base.HostProvider;
import com.telmeno.core.contentsdk.base.LoadableView;
import com.telmeno.core.contentsdk.base.info.InfoItem;
import com.telmeno.core.contentsdk.base.info.ContentInfoProvider;
import com.telmeno.core.contentsdk.base.info.InfoCallback2;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.info.InfoObserver;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.content.ContentSdk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.TimedInfoProxy;
import unnamed.ValueSource;
import unnamed.ValueWrapper;
import unnamed.ViewVisibilityUtils;

public final class ContentBaiduInfoFragment extends BaseFragment implements LoadableView, InfoCallback2, InfoObserver {

    private ContentInfoProvider mLoader;
    private ContentBaiduInfoLoadView mLoadView;
    private HostProvider mPluginViewState;
    /**
     * Holds TimedInfoProxy entries for content and ValueWrapper entries for inserted slots, in
     * display order.
     */
    private List<ValueSource> mInfoData;
    private ContentBaiduInfoAdapter mAdapter;
    private ListView mRecyclerView;
    private String mContentId;
    private List<String> mChannels;
    private int mAdIdIndex;
    /**
     * Counts content items since the last inserted slot. It carries over between batches, so
     * spacing continues across load-more pages, and it is reset only on refresh or after a slot is
     * added.
     */
    private int mCount = 0;
    /**
     * Position ids handed out in turn through mAdIdIndex, one per inserted ValueWrapper entry.
     */
    private static final String[] XM_AD_POSITION = {};
    private static final int BAIDU_COUNT = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.content_sdk_fragment_content_baidu;
    }

    @Override
    protected void initView() {
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        // Stays hidden until the first content batch reaches onLoadedContent, which shows it.
        ViewVisibilityUtils.hide(mLoadView);

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the argument under this key is missing or not a ContentConfig, mContentId stays
            // null and loadData returns without requesting anything.
            Serializable serializable = bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (serializable instanceof ContentConfig) {
                ContentConfig contentConfig = (ContentConfig) serializable;
                mContentId = contentConfig.contentPosId;
                mAdIdIndex = 0;
            }
        }
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        // The adapter and data list must exist before initSetup, which attaches the adapter and
        // registers listeners that read them.
        initSetup();
    }

    private void initSetup() {
        loadData();

        mLoadView.setLoadMoreListener(new ContentBaiduInfoLoadView.LoadMoreListener() {
            @Override
            public void onRefresh() {
                // Restarts the spacing count so the first slot after a refresh follows three new
                // items. The old entries are cleared later, in onLoadedContent, while the view
                // reports it is refreshing.
                mCount = 0;
                onLoaded(mLoader, mChannels);
            }

            @Override
            public void onLoadMore() {
                onLoaded(mLoader, mChannels);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions beyond the data list are only tracked, with no item lookup.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                ValueSource infoBase = mInfoData.get(position);
                // Only content entries get the clickView call. Inserted ValueWrapper entries are
                // tracked but not forwarded.
                if (infoBase instanceof TimedInfoProxy) {
                    TimedInfoProxy infoProxy = (TimedInfoProxy) infoBase;
                    infoProxy.clickView(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    public void setLoading(HostProvider pluginViewState) {
        mPluginViewState = pluginViewState;
    }

    private void loadData() {
        if (TextUtils.isEmpty(mContentId)) {
            return;
        }
        // Passes this fragment as the listener for the SDK's callbacks.
        InfoConfig infoConfig = InfoConfig.newBuilder(mContentId).setListener(this).build();
        ContentSdk.getInstance().showInfoPage(requireActivity(), infoConfig);
    }

    @Override
    public void onLoaded(ContentInfoProvider infoLoader, List<String> channels) {
        // The checks compare references, so a field is replaced only when a different instance
        // arrives.
        if (channels != mChannels) {
            mChannels = channels;
        }
        if (infoLoader != mLoader) {
            mLoader = infoLoader;
        }
        if (channels != null && !channels.isEmpty()) {
            // Only the first channel is registered. With null or empty channels, no content is
            // requested.
            mLoader.register(channels.get(0), this);
        }
    }

    @Override
    public void onLoadedError(String error) {
        if (mPluginViewState != null) {
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooterState();
    }

    @Override
    public void onLoadedContent(String channel, List<InfoItem> list) {
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }
        if (mAdapter != null) {
            ViewVisibilityUtils.show(mLoadView);
            // During a refresh, the old entries are cleared so the batch replaces the list.
            // Otherwise the batch is appended.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            if (list != null && !list.isEmpty()) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    int count = BAIDU_COUNT;
                    InfoItem ksBigFeed = list.get(i);
                    TimedInfoProxy proxy = new TimedInfoProxy(ksBigFeed);
                    mInfoData.add(proxy);
                    // Example: mCount is 2 from the previous page and a batch of 4 arrives. The
                    // first item makes it 3, so a slot is added and mCount resets to 0. The next
                    // three items bring it back to 3, so a second slot is added, giving item,
                    // slot, item, item, item, slot.
                    mCount++;
                    // insert an ad entry after every BAIDU_COUNT content items
                    if (mCount == count) {
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            // Wraps the index back into the array so position ids are reused in a
                            // cycle.
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }
                        ValueWrapper smIInfo = new ValueWrapper(XM_AD_POSITION[mAdIdIndex]);
                        mInfoData.add(smIInfo);
                        mAdIdIndex++;
                        mCount = 0;
                    }

                }
                // A new listener is set on every non-empty batch. It removes only ValueWrapper
                // entries and then rebinds the adapter to the same shared list.
                mAdapter.setDislikeListener(new ContentBaiduInfoItemXmView.OnDislikeListener() {
                    @Override
                    public synchronized void onDislike(ValueSource infoBase) {
                        //移除这个information
                        if (infoBase instanceof ValueWrapper) {
                            boolean remove = mInfoData.remove(infoBase);
                            if (remove) {
                                mAdapter.setData(mInfoData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs even for an empty batch or a null adapter, so the load-more state always ends.
        mLoadView.finishLoadMore();
    }

    @Override
    public void onLoadedContentError(String error) {
        if (mLoadView.isRefreshing()) {
            // A message is shown only for a failed refresh. A failed load-more only updates the
            // footer.
            ToastHelper.show(requireContext(), error);
        }
        mLoadView.updateFooterState();
    }

    @Override
    public void onDestroy() {
        if (mRecyclerView != null) {
            // Only the item views currently attached as list children are visited and released.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View childAt = mRecyclerView.getChildAt(i);
                if (childAt instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) childAt).release();
                }
            }
        }
        super.onDestroy();
    }
}
