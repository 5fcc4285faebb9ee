package com.syvetor.basis.componentprovider.main;

import android.app.Application;

public interface IMigrationService {
    void init(Application application);
}
