package com.syvetor.main.service;

import com.syvetor.basis.componentprovider.main.IAppService;
import com.syvetor.basis.utils.AppContextHolder;

/**
 * This app among the apps that share a file: its lines there are marked with its package name.
 */
public class AppService implements IAppService {

    @Override
    public String getKey() {
        // The package name, so each app sharing the file has its own key.
        return AppContextHolder.getContext().getPackageName();
    }
}
