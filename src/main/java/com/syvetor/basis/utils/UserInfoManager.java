package com.syvetor.basis.utils;

/**
 * What the app knows of the signed-in user: the nickname the sign-in gave, kept in the CacheManager store.
 */
public class UserInfoManager {

    private static final String KEY_NICK_NAME = "user_info_nick_name";

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public String getNickName() {
        // Falls back to the empty string when nothing is stored. Nothing is held in this object;
        // every call reads the store.
        return CacheManager.getInstance(AppContextHolder.getContext()).getString(KEY_NICK_NAME, "");
    }

    /**
     * Overwrites any earlier nickname under the same key.
     */
    public void setNickName(String nickName) {
        CacheManager.getInstance(AppContextHolder.getContext()).putString(KEY_NICK_NAME, nickName);
    }
}
