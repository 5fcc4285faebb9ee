package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The device activation record: device id, model and platform names.
 */
public class DeviceActivateBean {
    /**
     * The device id as a long; it reads 0 until setDid is called.
     */
    private long did;
    /**
     * modelName and platformName stay null until set.
     */
    private String modelName;
    private String platformName;

    public long getDid() {
        return did;
    }

    public void setDid(long did) {
        this.did = did;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }
}
