package com.syvetor.main.service;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentHub;
import com.syvetor.basis.componentprovider.account.IPhoneBindService;
import com.syvetor.basis.utils.AppSettings;

/**
 * Ties this phone to the signed-in account: it is bound once a user with a token has used it here
 * ({@link AppSettings#isPhoneBound()}); a rebind forgets the old tie first.
 */
public class PhoneBindService implements IPhoneBindService {

    @Override
    public void bindPhone() {
        // Binds only once, and only while a user is signed in: with an empty or missing token the
        // phone stays unbound.
        if (!AppSettings.getInstance().isPhoneBound()
                && !TextUtils.isEmpty(ComponentHub.ApiProvider.getInstance().getUserService().getToken())) {
            AppSettings.getInstance().setPhoneBound(true);
        }
    }

    @Override
    public void rebind() {
        // Clearing the flag first makes bindPhone run its token check again instead of returning
        // at once.
        AppSettings.getInstance().setPhoneBound(false);
        bindPhone();
    }
}
