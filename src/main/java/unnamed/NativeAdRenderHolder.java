/*
 * Chooses and holds one native ad renderer for a container: an interaction style when the ad type
 * is 1, a feed style otherwise. Both inner renderers are non-static, so they read the outer adInfo
 * and forward every view lookup to it. Each binds adInfo to the base class's mAdContainer in its
 * constructor and again when its banner render is set up. Callers build the holder, then take the
 * chosen renderer from getRender.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.basis.componentprovider.syh.bean.AdViewHolder;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.style.BaseFeedRender;
import com.telmeno.core.adcore.ad.view.style.BaseInteractionRender;
import com.telmeno.core.adcore.ad.view.style.BaseNativeAdRender;

public class NativeAdRenderHolder {
    private final BaseNativeAdRender render;
    /**
     * Supplies the views, layout id and banner container that either renderer hands back to its
     * base class.
     */
    private final AdViewHolder adInfo;

    public NativeAdRenderHolder(Context context, ViewGroup adContainer, AdViewHolder adInfo) {
        // Must be assigned before either renderer is built, because their constructors call
        // adInfo.bindContainer through this outer instance.
        this.adInfo = adInfo;
        // 类型为1时使用插屏样式渲染，否则使用信息流样式
        if (adInfo.getAdType() == 1) {
            render = new InteractionAdRender(context, adContainer);
        } else {
            render = new FeedAdRender(context, adContainer);
        }
    }

    public BaseNativeAdRender getRender() {
        return render;
    }

    /**
     * Feed-style renderer whose getters all return the views held by adInfo, so adInfo's layout
     * fills the base renderer's slots.
     */
    public class FeedAdRender extends BaseFeedRender {

        public FeedAdRender(Context context, ViewGroup adContainer) {
            super(context, adContainer);
            // Runs after the super constructor, binding adInfo to the container field the base
            // class holds.
            adInfo.bindContainer(mAdContainer);
        }

        @Override
        public TextView getAdTitleTV() {
            return adInfo.getAdTitleTV();
        }

        @Override
        public ImageView getAdTagIV() {
            return adInfo.getAdTagIV();
        }

        @Override
        public TextView getBtnTV() {
            return adInfo.getBtnTV();
        }

        @Override
        public TextView getDesTV() {
            return adInfo.getDesTV();
        }

        @Override
        public View getClickView() {
            return adInfo.getClickView();
        }

        @Override
        public ImageView getBannerIV() {
            return adInfo.getBannerIV();
        }

        @Override
        public int getAdContainerLayout() {
            return adInfo.getAdContainerLayout();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return adInfo.getBannerContainer();
        }

        @Override
        public View getCloseBtn() {
            return adInfo.getCloseBtn();
        }

        @Override
        public ImageView getIconIV() {
            return adInfo.getIconIV();
        }

        @Override
        protected void initBannerRender() {
            adInfo.bindContainer(mAdContainer);
            setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        }
    }

    /**
     * Interaction-style counterpart with the same forwarding getters, plus a countdown slot.
     */
    public class InteractionAdRender extends BaseInteractionRender {

        public InteractionAdRender(Context context, ViewGroup adContainer) {
            super(context, adContainer);
            adInfo.bindContainer(mAdContainer);
        }

        @Override
        public TextView getAdTitleTV() {
            return adInfo.getAdTitleTV();
        }

        @Override
        public ImageView getAdTagIV() {
            return adInfo.getAdTagIV();
        }

        @Override
        public TextView getBtnTV() {
            return adInfo.getBtnTV();
        }

        @Override
        public TextView getDesTV() {
            return adInfo.getDesTV();
        }

        @Override
        public View getClickView() {
            return adInfo.getClickView();
        }

        @Override
        public ImageView getBannerIV() {
            return adInfo.getBannerIV();
        }

        @Override
        public int getAdContainerLayout() {
            return adInfo.getAdContainerLayout();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return adInfo.getBannerContainer();
        }

        @Override
        public TextView getCountdownTV() {
            return null;
        }

        @Override
        public View getCloseBtn() {
            return adInfo.getCloseBtn();
        }

        @Override
        public ImageView getIconIV() {
            return adInfo.getIconIV();
        }

        @Override
        protected void initBannerRender() {
            adInfo.bindContainer(mAdContainer);
            setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        }
    }
}
