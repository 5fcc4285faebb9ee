package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * An ARouter provider, so callers look it up by route instead of constructing it.
 */
public interface IWebBusinessService extends IProvider {
    WebBridgeModule getJavaScriptInterfaceModule();
}
