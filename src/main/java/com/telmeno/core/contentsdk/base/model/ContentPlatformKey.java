package com.telmeno.core.contentsdk.base.model;

/** The keys of one content platform, as the server hands them out. */
public class ContentPlatformKey {
    /**
     * Filled field by field from the server's answer. Keys it leaves out stay null.
     */
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
