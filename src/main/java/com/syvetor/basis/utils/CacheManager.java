package com.syvetor.basis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import unnamed.SharedPrefsHelper;

/**
 * The app's key-value cache, kept in one SharedPreferences file. Every write is committed as it is made
 * (as in SharedPrefsHelper), so a value outlives the process.
 */
public class CacheManager extends SharedPrefsHelper {

    private final SharedPreferences prefs;

    /**
     * The parent and prefs open the same file name, so writes through the parent and reads here
     * meet in one file.
     */
    private CacheManager(Context context) {
        super(context, fileName(context));
        prefs = context.getSharedPreferences(fileName(context), Context.MODE_PRIVATE);
    }

    private static String fileName(Context context) {
        return context.getPackageName() + "_cache";
    }

    /**
     * A new object on each call. Android keeps one SharedPreferences per file name in the process,
     * so all of them share its data.
     */
    public static CacheManager getInstance(Context context) {
        return new CacheManager(context);
    }

    /**
     * getDefault, getShared, getCommon and of are all the same as getInstance.
     */
    public static CacheManager getDefault(Context context) {
        return getInstance(context);
    }

    public static CacheManager getShared(Context context) {
        return getInstance(context);
    }

    public static CacheManager getCommon(Context context) {
        return getInstance(context);
    }

    public static CacheManager of(Context context) {
        return getInstance(context);
    }

    /** Opens the file early: SharedPreferences read it from disk in the background. */
    public static void init() {
        getInstance(AppContextHolder.getContext());
    }

    public static void clear(Activity activity) {
        // Removes every key in the file, including the privacy agreement and the debug time
        // offset.
        getInstance(activity).clear();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getBooleanOrDefault(key, defValue);
    }

    /** A copy: the caller may change it and put it back. */
    public Set<String> getStringSet(String key, Set<String> defValue) {
        // The set from SharedPreferences must not be modified, so a copy is returned. A null
        // default stays null.
        Set<String> value = prefs.getStringSet(key, defValue);
        return value == null ? null : new HashSet<>(value);
    }

    public boolean putStringSet(String key, Set<String> value) {
        return prefs.edit().putStringSet(key, value).commit();
    }

    public boolean clear() {
        return prefs.edit().clear().commit();
    }

    /** Writes are committed one by one; this commits what is still pending (nothing, normally). */
    public boolean commit() {
        return prefs.edit().commit();
    }

    /**
     * Queues an empty edit and returns before anything reaches disk.
     */
    public void apply() {
        prefs.edit().apply();
    }

    public boolean save() {
        return commit();
    }
}
