package com.syvetor.basis.componentprovider.account;

/**
 * The signed-in account as the server hands it back (parsed with fastjson); its user part is the {@link UserInfo}.
 */
public class AccountInfo extends UserInfo {
    /**
     * Names must match the reply's keys, since fastjson fills public fields by name.
     */
    public String userId;
    public String token;
    public String encryptKey;
}
