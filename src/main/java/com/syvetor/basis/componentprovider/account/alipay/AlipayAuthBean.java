package com.syvetor.basis.componentprovider.account.alipay;

/**
 * The ids handed back through AlipayAuthListener.onSuccess.
 */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;
}
