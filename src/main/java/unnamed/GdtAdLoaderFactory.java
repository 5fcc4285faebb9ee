/*
 * Builds the ad loader that matches an ad source and a position's ad type. The source's type
 * string is checked first. When it matches, the numeric ad type picks one loader class, and every
 * candidate gets the same six constructor arguments. A null result means this factory has no
 * loader for that source and ad type.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.syvetor.vipgift.StringDecoder;

public class GdtAdLoaderFactory {
    public static AdLoader createAdLoader(Context context, AdSource sourceId, PositionConfigBean.PositionConfigItem adData, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceType = "";
        // A null source leaves sourceType as the empty string, so the check below fails and the
        // method returns null without throwing.
        if (sourceId != null) {
            sourceType = sourceId.getSourceType();
        }
        int adType = -1;
        // A null adData leaves adType at -1, which matches no case, so the default branch yields
        // null.
        if (adData != null) {
            adType = adData.getAdType();
        }
        AdLoader adLoader = null;
        // Loaders are built only for the one source type named by this decoded constant. Any other
        // source returns null even when adType would match a case.
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each listed type maps to its own loader; for example adType 7 builds a
            // NativeUnifiedAdLoader and adType 3 a GdtType3Loader.
            switch (adType) {
                case 3:
                    adLoader = new GdtType3Loader(context, sourceId, adData, adListener, adWorkerParams, sceneAdId);
                    break;
                case 22:
                    adLoader = new GdtType22Loader(context, sourceId, adData, adListener, adWorkerParams, sceneAdId);
                    break;
                case 23:
                    adLoader = new GdtType23Loader(context, sourceId, adData, adListener, adWorkerParams, sceneAdId);
                    break;
                case 6:
                    adLoader = new GdtType6Loader(context, sourceId, adData, adListener, adWorkerParams, sceneAdId);
                    break;
                case 7:
                    adLoader = new NativeUnifiedAdLoader(context, sourceId, adData, adListener, adWorkerParams, sceneAdId);
                    break;
                case 8:
                    adLoader = new GdtType8Loader(context, sourceId, adData, adListener, adWorkerParams, sceneAdId);
                    break;
                case 9:
                    adLoader = new GdtType9Loader(context, sourceId, adData, adListener, adWorkerParams, sceneAdId);
                    break;
                case 10:
                    adLoader = new GdtType10Loader(context, sourceId, adData, adListener, adWorkerParams, sceneAdId);
                    break;
                case 11:
                    adLoader = new GdtType11Loader(context, sourceId, adData, adListener, adWorkerParams, sceneAdId);
                    break;
                case 12:
                    adLoader = new GdtType12Loader(context, sourceId, adData, adListener, adWorkerParams, sceneAdId);
                    break;
                case 13:
                    adLoader = new GdtType13Loader(context, sourceId, adData, adListener, adWorkerParams, sceneAdId);
                    break;
                // An ad type with no case here, such as 5, gives null, so callers must handle a
                // missing loader.
                default:
                    adLoader = null;
                    break;
            }
        }
        // elapsed-time check; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1683285388693L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
