/*
 * Thin wrapper for string values over a private SharedPreferences file named beauty_config.
 */
package com.tormeria.beauty.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 美颜设置的偏好存储。
 */
public class SPUtil {
    private final SharedPreferences preferences;

    public SPUtil(Context context) {
        preferences = context.getSharedPreferences("beauty_config", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk asynchronously, while reads in this process see the new value at
        // once.
        preferences.edit().putString(key, value).apply();
    }
}
