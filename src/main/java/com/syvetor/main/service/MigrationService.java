package com.syvetor.main.service;

import android.app.Application;

import com.syvetor.basis.componentprovider.main.IMigrationService;
import com.syvetor.basis.utils.CacheManager;

import unnamed.PackageUtils;

/**
 * Brings the data an older version of the app left up to this version. No version of the app has left data that
 * needs changing, so it only records the version whose data is in place.
 */
public class MigrationService implements IMigrationService {

    private static final String KEY_DATA_VERSION = "migration_data_version";

    @Override
    public void init(Application application) {
        // Stores the running version code on every init, so a later version can tell which
        // version's data is in place.
        CacheManager.getInstance(application)
                .putInt(KEY_DATA_VERSION, PackageUtils.getVersionCode(application, application.getPackageName()));
    }
}
