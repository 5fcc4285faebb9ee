package com.telmeno.core.base.services;

import android.content.Context;

import com.telmeno.core.base.common.ad.SceneAdPath;

/** Pages of the support functions module (withdraw, general dialog). */
public interface ISupportService {

    void launchWithdrawActivity(Context context);

    /**
     * The context given starts the dialog's page. The name keeps its capital letter as it stands.
     */
    void LaunchGeneralDialog(Context context, int showType, String title, SceneAdPath adPath);
}
