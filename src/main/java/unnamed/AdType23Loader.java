package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.syvetor.vipgift.StringDecoder;

public class AdType23Loader extends AdType12Loader {

    private SplashStyle splashStyle;

    public AdType23Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener,
                              AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, mPositionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long start = System.currentTimeMillis();
        // With no params or no container, the parent render is used.
        ViewGroup bannerContainer = params==null?null:params.getBannerContainer();
        if(bannerContainer == null) {
            INativeAdRender inativeAdRender = super.wrapperRender(render);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1683285388662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return inativeAdRender;
        }
        // Otherwise a SplashStyle bound to the container is returned, and the given render is not
        // used. The new style is built before the old one is destroyed, so only one is ever held.
        SplashStyle tmp = new SplashStyle(application,bannerContainer);
        if(splashStyle != null) splashStyle.destroy();
        splashStyle = tmp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285388662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return splashStyle;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Reported as a splash source, though the ad itself loads as a feed ad.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285388662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSourceType;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // super.destroy releases the feed ad first. The style is then cleared, so a repeated
        // destroy skips it.
        super.destroy();
        if(splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1683285388662L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
