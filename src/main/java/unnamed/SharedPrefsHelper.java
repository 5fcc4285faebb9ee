/*
 * Typed wrapper over one private SharedPreferences file, chosen by name at construction. Each put
 * method opens its own editor and commits right away, so the write reaches disk before the call
 * returns. Each get method reads the in-memory map and falls back to a fixed default for absent
 * keys. Helpers share state only through the underlying file, so two helpers built with the same
 * name see each other's writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    /**
     * Set once in the constructor; every method reads or edits through it.
     */
    private SharedPreferences prefs;

    public SharedPrefsHelper(Context context, String name) {
        // MODE_PRIVATE limits the file to this app's own uid.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        long _st = System.currentTimeMillis();
        try {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString(key, value);
            // commit is synchronous and blocks the calling thread on disk I/O. Its success flag is
            // dropped here, unlike in remove. Several puts in a row are separate commits, not one
            // atomic batch.
            prefsEditor.commit();
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getString(String key) {
        long _st = System.currentTimeMillis();
        try {
            // A missing key yields an empty string, not null, so callers can't tell an absent key
            // from a stored empty value without contains.
            return prefs.getString(key, "");
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putBoolean(String key, boolean value) {
        long _st = System.currentTimeMillis();
        try {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putBoolean(key, value);
            prefsEditor.commit();
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns commit's result: true when the removal reached storage, false if the write failed.
     * Removing an absent key still commits.
     */
    public boolean remove(String key) {
        long _st = System.currentTimeMillis();
        try {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.remove(key);
            return prefsEditor.commit();
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Absent keys read as false, the same as a stored false; use contains or getBooleanOrDefault
     * to tell them apart.
     */
    public boolean getBoolean(String key) {
        long _st = System.currentTimeMillis();
        try {
            // SharedPreferences throws ClassCastException if the key holds a non-boolean value;
            // the other getters behave the same way for their types.
            return prefs.getBoolean(key, false);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        long _st = System.currentTimeMillis();
        try {
            return prefs.getBoolean(key, defaultValue);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean contains(String key) {
        long _st = System.currentTimeMillis();
        try {
            return prefs.contains(key);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putInt(String key, int value) {
        long _st = System.currentTimeMillis();
        try {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putInt(key, value);
            prefsEditor.commit();
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Absent keys read as 0, as in getFloat and getLong, so a stored zero and a missing key look
     * alike.
     */
    public int getInt(String key) {
        long _st = System.currentTimeMillis();
        try {
            return prefs.getInt(key, 0);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putFloat(String key, float value) {
        long _st = System.currentTimeMillis();
        try {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putFloat(key, value);
            prefsEditor.commit();
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long _st = System.currentTimeMillis();
        try {
            // The int literal 0 widens to 0.0f for the float default.
            return prefs.getFloat(key, 0);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putLong(String key, long value) {
        long _st = System.currentTimeMillis();
        try {
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putLong(key, value);
            prefsEditor.commit();
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLong(String key) {
        long _st = System.currentTimeMillis();
        try {
            // The 0 default widens to 0L. A value stored with putInt under this key is not
            // converted and throws instead.
            return prefs.getLong(key, 0);
        } finally {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1683285390140L) System.out.println(_dt + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
