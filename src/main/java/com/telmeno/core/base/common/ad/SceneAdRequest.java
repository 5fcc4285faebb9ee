package com.telmeno.core.base.common.ad;

/** A request for the ad of one ad position (its id), with the scene it is shown in. */
public class SceneAdRequest {

    private final String appId;
    /**
     * A request built from the app id alone has scene and sceneExtra null.
     */
    private String scene;
    private String sceneExtra;

    public SceneAdRequest(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getScene() {
        return scene;
    }

    public String getSceneExtra() {
        return sceneExtra;
    }
}
