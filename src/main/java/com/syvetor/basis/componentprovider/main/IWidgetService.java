package com.syvetor.basis.componentprovider.main;

import android.app.Application;

/**
 * The app's docked widget: started once, refreshed when its data changes.
 */
public interface IWidgetService {
    void init(Application application);

    void refresh();
}
