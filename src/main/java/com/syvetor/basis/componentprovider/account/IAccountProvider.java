package com.syvetor.basis.componentprovider.account;

/**
 * The account kept on the device.
 */
public interface IAccountProvider {
    /**
     * AccountInfo extends UserInfo, so this carries the user fields too.
     */
    AccountInfo getAccountInfo();

    String getAccountToken();

    UserInfo getUserInfo();

    String getUserId();

    void clear();
}
