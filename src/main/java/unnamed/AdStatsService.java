/*
 * Contract with a load step that takes an ad loader and a release step with no parameters.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdStatsService {

    void load(AdLoader adLoader);

    void release();

}
