package com.telmeno.core.adcore.ad.statistics.bean;

import org.json.JSONObject;

/**
 * What one ad position load carries into the ad statistics: the position and the one it
 * stands in for, the source, the module, the load result, the timings, the price and the show state.
 */
public class StatisticsAdPositionBean {

    /**
     * All fields start at Java's defaults: null for objects, 0 for numbers.
     */
    private String adPositionId;
    private String adPositionName;
    private int adPositionType;
    private String sourcePositionId;
    private int sourcePositionType;
    private String adSource;
    private String placementId;
    private String priority;
    private int adType;
    private String adCategory;
    private int adStyle;
    private String moduleId;
    private String moduleName;
    private String sessionId;
    private int loadResult;
    private String loadMessage;
    private long requestTime;
    private long loadTime;
    private long showTime;
    /**
     * Held on its own; the bean does not work it out from requestTime, loadTime or showTime.
     */
    private long timeCost;
    private int renderType;
    private double ecpm;
    private String ecpmSource;
    private int showState;
    private int errorCode;
    private String extraInfo;
    private JSONObject extraData;

    public String getAdPositionId() {
        return adPositionId;
    }

    public String getAdPositionName() {
        return adPositionName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getSourcePositionId() {
        return sourcePositionId;
    }

    public int getSourcePositionType() {
        return sourcePositionType;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPriority() {
        return priority;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdCategory() {
        return adCategory;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getLoadResult() {
        return loadResult;
    }

    public String getLoadMessage() {
        return loadMessage;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getShowTime() {
        return showTime;
    }

    public long getTimeCost() {
        return timeCost;
    }

    public int getRenderType() {
        return renderType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getEcpmSource() {
        return ecpmSource;
    }

    public int getShowState() {
        return showState;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public JSONObject getExtraData() {
        // Returns the held JSONObject itself, so changes made through it show in this bean.
        return extraData;
    }
}
