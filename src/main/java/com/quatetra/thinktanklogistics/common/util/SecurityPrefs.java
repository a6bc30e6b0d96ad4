/*
 * Wraps the private SharedPreferences file "security_prefs" behind a lazily built, synchronized
 * singleton. Every write uses apply, which updates memory at once and saves to disk in the
 * background.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatetra.thinktanklogistics.MyApplication;

/** The app's private preferences: consent, token, login info, cached phone numbers. */
public class SecurityPrefs {
    private static SecurityPrefs instance;
    private final SharedPreferences prefs;

    private SecurityPrefs(Context context) {
        prefs = context.getSharedPreferences("security_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized SecurityPrefs getInstance() {
        // Rebuilds the wrapper when there is none yet or when the application returns a different
        // SharedPreferences object than the one held, so each call wraps the object the
        // application hands out right now.
        if (instance == null || instance.prefs != MyApplication.getInstance().getSharedPreferences("security_prefs", Context.MODE_PRIVATE)) {
            instance = new SecurityPrefs(MyApplication.getInstance());
        }
        return instance;
    }

    public boolean getBooleanValue(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getIntValue(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * After removal, reads of this key return the caller's default.
     */
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
