package com.telmeno.core.adcore.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;

import java.util.Calendar;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;

/**
 * The ad core's counters that its statistics carry: the ads shown and clicked today (counted by {@link AdWorker}),
 * and the user's city as the user service knows it.
 */
final class SdkConfigService implements ISdkConfigService {

    /**
     * The one instance; its synchronized methods guard both counters together.
     */
    static final SdkConfigService INSTANCE = new SdkConfigService();

    private static final String PREFS = "ad_core_counts";
    private static final String KEY_DAY = "day";
    private static final String KEY_SHOWS = "shows";
    private static final String KEY_CLICKS = "clicks";

    /**
     * Synchronized so that two shows at once cannot both read the same count and lose one.
     */
    synchronized void onAdShowed(Context context) {
        add(context, KEY_SHOWS);
    }

    synchronized void onAdClicked(Context context) {
        add(context, KEY_CLICKS);
    }

    @Override
    public synchronized int getAdShowTimes(Context context) {
        return today(context, KEY_SHOWS);
    }

    @Override
    public synchronized int getAdClickTimes(Context context) {
        return today(context, KEY_CLICKS);
    }

    @Override
    public String getCity() {
        // null when there is no user service or it has no user info.
        IUserService userService = ServiceManager.getByInterface(IUserService.class);
        WxUserLoginResult user = userService == null ? null : userService.getWxUserInfo();
        return user == null ? null : user.getCurrentCity();
    }

    /** Today as yyyyMMdd, by the device's clock and time zone. */
    private static int day() {
        // year * 10000 + month * 100 + day, with Calendar's zero-based month raised by one, so the
        // number changes at local midnight.
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static int today(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        // A stored day other than today reads as 0, so the counts restart each day without any
        // write.
        return prefs.getInt(KEY_DAY, 0) == day() ? prefs.getInt(key, 0) : 0;
    }

    private static void add(Context context, String key) {
        // Both counts are read first: on a new day the untouched counter is written back as 0, not
        // as the old day's value.
        int shows = today(context, KEY_SHOWS);
        int clicks = today(context, KEY_CLICKS);
        // apply() updates the in-memory prefs at once, so the next read already sees the new
        // count.
        prefs(context).edit()
                .putInt(KEY_DAY, day())
                .putInt(KEY_SHOWS, KEY_SHOWS.equals(key) ? shows + 1 : shows)
                .putInt(KEY_CLICKS, KEY_CLICKS.equals(key) ? clicks + 1 : clicks)
                .apply();
    }
}
