package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.AdView;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Never loads a banner. Every load attempt is recorded as a failure and handed to the next loader.
 */
@Deprecated
public class BannerAdLoader extends AdLoader {

    private AdView mADView;
    private final AtomicBoolean mIsLoaded = new AtomicBoolean(false);

    public BannerAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem position,
                               IAdListener listener, AdWorkerParams params,
                               String sceneAdId) {
        super(ctx, adSource, position, listener, params,sceneAdId);
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixed failure code -100, followed by loadNext, so callers never wait on this loader.
        loadFailStat(-100, com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388725L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    private void addBannerView() {
        long currentTimeMillis = System.currentTimeMillis();
        // addView到容器中
        params.getBannerContainer().setVisibility(View.GONE);
        params.getBannerContainer().addView(mADView,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388725L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing only flips visibility. It assumes params and the banner container are non-null.
        params.getBannerContainer().setVisibility(View.VISIBLE);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388725L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCache() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388725L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388725L) {
            System.out.println(l
                    + com.syvetor.vipgift.StringDecoder.a(new byte[]{}, new byte[]{}));
        }
    }


}
