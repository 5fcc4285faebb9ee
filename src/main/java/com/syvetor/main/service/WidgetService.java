package com.syvetor.main.service;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;

import com.syvetor.basis.componentprovider.main.IWidgetService;

/**
 * The app's home-screen widgets: a refresh asks each widget provider of the app to redraw its placed widgets.
 */
public class WidgetService implements IWidgetService {

    private Application application;

    @Override
    public void init(Application application) {
        this.application = application;
    }

    @Override
    public void refresh() {
        // Nothing can be refreshed before init has given the application.
        if (application == null) {
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(application);
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            // getInstalledProviders lists the providers of every installed app; only this app's
            // own are asked to redraw.
            if (!info.provider.getPackageName().equals(application.getPackageName())) {
                continue;
            }
            // The explicit component sends the update to that one provider, carrying the ids of
            // all its placed widgets.
            Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(info.provider));
            application.sendBroadcast(update);
        }
    }
}
