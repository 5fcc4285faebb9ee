package com.syvetor.basis.componentprovider.account;

/**
 * Result of an account request: the account on success, a message on failure.
 */
public interface AccountCallback {
    void onSuccess(AccountInfo accountInfo);

    void onError(String msg);
}
