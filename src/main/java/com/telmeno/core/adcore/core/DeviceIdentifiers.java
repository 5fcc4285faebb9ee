package com.telmeno.core.adcore.core;

/**
 * The device's ids as the ad core knows them: the OAID from its params and the cdid the device id SDK gave.
 */
public class DeviceIdentifiers {

    private final String oaid;
    private final String cdid;

    /**
     * Package-private, so only classes of the ad core package create it; both ids stay fixed from
     * then on.
     */
    DeviceIdentifiers(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
