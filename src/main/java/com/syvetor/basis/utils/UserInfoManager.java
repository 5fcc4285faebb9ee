package com.syvetor.basis.utils;

/**
 * The signed-in user's profile as the app keeps it on the device: the nick name shown in notifications.
 */
public class UserInfoManager {

    private static final String KEY_NICK_NAME = "user_info_nick_name";

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The nick name, null while none is kept. */
    public String getNickName() {
        return CacheManager.getInstance(AppContextHolder.getContext()).getString(KEY_NICK_NAME, null);
    }
}
