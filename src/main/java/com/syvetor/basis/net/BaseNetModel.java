package com.syvetor.basis.net;

import android.content.Context;

/**
 * An API client whose service is named by one endpoint.
 */
public abstract class BaseNetModel extends BaseNetController {

    public BaseNetModel(Context context) {
        super(context);
    }

    protected abstract String getEndpoint();

    @Override
    protected String getServiceName() {
        // The endpoint names the service, so getHost() is the base URL joined with it.
        return getEndpoint();
    }

    protected String getRequestPath() {
        return getEndpoint();
    }
}
