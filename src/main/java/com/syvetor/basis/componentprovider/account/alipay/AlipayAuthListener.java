package com.syvetor.basis.componentprovider.account.alipay;

/**
 * A cancel by the user has its own callback, apart from onError.
 */
public interface AlipayAuthListener {
    void onSuccess(AlipayAuthBean bean);

    void onError(String error);

    void onCancel();
}
