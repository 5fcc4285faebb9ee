/*
 * Holds one global ad configuration, set in the constructor and never replaced, and reports
 * whether ad frequency control is switched on.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

public class AdConfigHolder {

    private final GlobalConfigBean config;

    public AdConfigHolder(GlobalConfigBean config){
        this.config = config;
    }

    public GlobalConfigBean getConfig(){
        long startTime = System.currentTimeMillis();
        GlobalConfigBean globalConfigBean = config;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387869L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return globalConfigBean;
    }

    public boolean isAdFrequencyEnabled(){
        long startTime = System.currentTimeMillis();
        boolean z = true;
        // The result is true only when the config and its frequency section both exist and status
        // is exactly 1. Any other status, such as 0, or a null at either level gives false.
        if (getConfig() == null || getConfig().adFrequencyConfig == null || getConfig().adFrequencyConfig.status != 1) {
            z = false;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1683285387869L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

}
