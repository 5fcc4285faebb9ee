/*
 * Contract for listeners that produce a price string for an ad loader through a callback and
 * expose an integer priority.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdStatsListener {

    interface ResultCallback{
        void onResult(String param);
    }

    /**
     * 加载价格
     */
    void loadPrice(AdLoader adLoader, ResultCallback callback);

    void setListener(ResultCallback listener);

    int getPriority();

}
