package com.telmeno.core.base.common.ad;

/** Where an ad scene was entered from: the load id and the ad position. */
public class SceneAdPath {

    /**
     * Both values are fixed at construction; the class has no setters.
     */
    private final String loadId;
    private final String adPos;

    public SceneAdPath(String loadId, String adPos) {
        this.loadId = loadId;
        this.adPos = adPos;
    }

    public String getLoadId() {
        return loadId;
    }

    public String getAdPos() {
        return adPos;
    }
}
