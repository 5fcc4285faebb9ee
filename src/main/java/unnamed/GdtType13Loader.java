package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

/**
 * Native unified loader that reports itself as a splash source and renders into the banner
 * container when one is given.
 */
public class GdtType13Loader extends NativeUnifiedAdLoader {
    public GdtType13Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    private SplashStyle splashStyle;

    @Override
    protected AdSourceType getAdSourceType() {
        long enterTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388686L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long enterTime = System.currentTimeMillis();
        // Without params or a banner container, the parent's render is used unchanged.
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
        if (bannerContainer == null) {
            INativeAdRender render1 = super.wrapperRender(render);
            long exitTime = System.currentTimeMillis();
            long costTime = exitTime - enterTime;
            if (costTime > 1683285388686L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return render1;
        }
        SplashStyle adRender = new SplashStyle(application, bannerContainer);
        // The previous SplashStyle is destroyed before it is replaced, so at most one stays alive
        // per loader.
        if (splashStyle != null) {
            splashStyle.destroy();
        }
        splashStyle = adRender;
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388686L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRender;
    }

    @Override
    public void destroy() {
        long enterTime = System.currentTimeMillis();
        // Parent cleanup runs first. The style is then nulled, so a second destroy skips it.
        super.destroy();
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
        long exitTime = System.currentTimeMillis();
        long costTime = exitTime - enterTime;
        if (costTime > 1683285388686L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
