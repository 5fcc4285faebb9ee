package com.syvetor.basis.utils;

/**
 * The user's state for the VIP gift flow, kept in the CacheManager store.
 */
public class UserStateStore {

    private static final String KEY_GIFT_CLAIMED = "user_state_gift_claimed";
    private static final String KEY_FEATURE = "user_state_feature";
    private static final String KEY_FORCE = "user_state_force";

    private static final UserStateStore INSTANCE = new UserStateStore();

    public static UserStateStore getInstance() {
        return INSTANCE;
    }

    private CacheManager store() {
        return CacheManager.getInstance(AppContextHolder.getContext());
    }

    public void setGiftClaimed(boolean claimed) {
        store().putBoolean(KEY_GIFT_CLAIMED, claimed);
    }

    public boolean isGiftClaimed() {
        return store().getBoolean(KEY_GIFT_CLAIMED, false);
    }

    public boolean isFeatureEnabled() {
        // Unlike the other two flags, the feature flag reads as on until something stores false.
        return store().getBoolean(KEY_FEATURE, true);
    }

    /**
     * This class has setters only for the gift flag; feature and force are only read here.
     */
    public boolean isForceEnabled() {
        return store().getBoolean(KEY_FORCE, false);
    }
}
