/*
 * Holds ad switches and settings that fastjson fills from the JSON keys given in each @JSONField,
 * several of which differ from the field names, such as openKeepAlive into keepAlive and
 * pageUrlArraignmentHead into pageUrl.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdConfig {
    @JSONField(name = "openKeepAlive")
    public boolean keepAlive;
    @JSONField(name = "isCloseAd")
    public boolean closeAd;
    @JSONField(name = "openOuterAd")
    public boolean outerAd;
    @JSONField(name = "mainScreenSwitch")
    public boolean mainScreenSwitch;
    @JSONField(name = "isDelayLoad")
    public boolean delayLoad;
    @JSONField(name = "pageUrlArraignmentHead")
    public String pageUrl;
    @JSONField(name = "callbackPopIntervalSec")
    public int callbackPopIntervalSec;

    @JSONField(name = "gamePageUrl")
    public String gamePageUrl;

    @JSONField(name = "backAdInterval")
    public int backAdInterval = -1;
}
