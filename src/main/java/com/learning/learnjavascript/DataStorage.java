package com.learning.learnjavascript;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the lists' read flags and totals across launches, in the SharedPreferences file whose
 * name is given.
 */
public class DataStorage {

    private SharedPreferences preferences;

    public DataStorage(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void write(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void write(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Gives the value stored under key as the type code says: 5 is a Boolean, false when the key
     * was never written. Other codes give null.
     */
    public Object Read(String key, int type) {
        if (type == 5)
            return preferences.getBoolean(key, false);
        return null;
    }
}
