package com.syvetor.basis.componentprovider.account;

/**
 * The user's own data: when the account was created (milliseconds).
 */
public class UserInfo {
    /**
     * 0 when the reply leaves it out, since a primitive long cannot be null.
     */
    public long createTime;
}
