package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.RequestConfig;

public interface ISyhService {
    SyhTask create(RequestConfig config);

    SyhTask createTask(RequestConfig config);

    void launch(Activity activity);
}
