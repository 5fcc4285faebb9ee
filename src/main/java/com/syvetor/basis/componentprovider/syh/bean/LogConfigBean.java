package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Which log categories of the ad SDK are switched on.
 */
public class LogConfigBean {
    /**
     * Every switch is a primitive boolean, so it starts false: a bean nobody has set turns every
     * log category off, and there is no null meaning "not configured".
     */
    private boolean userTagEnabled;
    /**
     * adStatUploadEnabled and adStatistLogEnabled are separate switches; setting one does not
     * change the other.
     */
    private boolean adStatUploadEnabled;
    private boolean adStatistLogEnabled;
    private boolean recordAdShowCountEnabled;
    private boolean adLoadEnabled;
    private boolean highEcpmEnabled;
    private boolean netRequestEnabled;
    private boolean innerSensorsDataEnabled;
    private boolean windControlEnabled;
    private boolean behaviorEnabled;
    private boolean adSourceEnabled;
    private boolean pushEnabled;
    /**
     * Like the rest, adLoaderInterceptEnabled is only a flag; this bean acts on none of them.
     */
    private boolean adLoaderInterceptEnabled;

    /**
     * The accessors only read and write their own field. No setter checks or touches another
     * switch, so any mix of categories can be on.
     */
    public boolean isUserTagEnabled() {
        return userTagEnabled;
    }

    public void setUserTagEnabled(boolean userTagEnabled) {
        this.userTagEnabled = userTagEnabled;
    }

    public boolean isAdStatUploadEnabled() {
        return adStatUploadEnabled;
    }

    public void setAdStatUploadEnabled(boolean adStatUploadEnabled) {
        this.adStatUploadEnabled = adStatUploadEnabled;
    }

    public boolean isAdStatistLogEnabled() {
        return adStatistLogEnabled;
    }

    public void setAdStatistLogEnabled(boolean adStatistLogEnabled) {
        this.adStatistLogEnabled = adStatistLogEnabled;
    }

    public boolean isRecordAdShowCountEnabled() {
        return recordAdShowCountEnabled;
    }

    public void setRecordAdShowCountEnabled(boolean recordAdShowCountEnabled) {
        this.recordAdShowCountEnabled = recordAdShowCountEnabled;
    }

    public boolean isAdLoadEnabled() {
        return adLoadEnabled;
    }

    public void setAdLoadEnabled(boolean adLoadEnabled) {
        this.adLoadEnabled = adLoadEnabled;
    }

    public boolean isHighEcpmEnabled() {
        return highEcpmEnabled;
    }

    public void setHighEcpmEnabled(boolean highEcpmEnabled) {
        this.highEcpmEnabled = highEcpmEnabled;
    }

    public boolean isNetRequestEnabled() {
        return netRequestEnabled;
    }

    public void setNetRequestEnabled(boolean netRequestEnabled) {
        this.netRequestEnabled = netRequestEnabled;
    }

    public boolean isInnerSensorsDataEnabled() {
        return innerSensorsDataEnabled;
    }

    public void setInnerSensorsDataEnabled(boolean innerSensorsDataEnabled) {
        this.innerSensorsDataEnabled = innerSensorsDataEnabled;
    }

    public boolean isWindControlEnabled() {
        return windControlEnabled;
    }

    public void setWindControlEnabled(boolean windControlEnabled) {
        this.windControlEnabled = windControlEnabled;
    }

    public boolean isBehaviorEnabled() {
        return behaviorEnabled;
    }

    public void setBehaviorEnabled(boolean behaviorEnabled) {
        this.behaviorEnabled = behaviorEnabled;
    }

    public boolean isAdSourceEnabled() {
        return adSourceEnabled;
    }

    public void setAdSourceEnabled(boolean adSourceEnabled) {
        this.adSourceEnabled = adSourceEnabled;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public boolean isAdLoaderInterceptEnabled() {
        return adLoaderInterceptEnabled;
    }

    public void setAdLoaderInterceptEnabled(boolean adLoaderInterceptEnabled) {
        this.adLoaderInterceptEnabled = adLoaderInterceptEnabled;
    }
}
