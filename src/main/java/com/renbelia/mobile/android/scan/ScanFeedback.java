/*
 * Keeps a counter that persists in a private preferences file named after the class. Building an
 * instance raises it, getCount reads it and reset sets it to zero.
 */
package com.renbelia.mobile.android.scan;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts, in the app's preferences, the scanning sessions that have been given feedback. Each
 * ScanFeedback is one session and adds one to the count; reset starts the count again from 0.
 */
public class ScanFeedback {
    private static final String PREFERENCES_NAME = ScanFeedback.class.getName();
    private static final String COUNT_KEY = "count";

    private final SharedPreferences preferences;

    public ScanFeedback(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory value at once, so getCount called right after construction
        // already sees the new count. For example, 0 becomes 1 on the first run.
        preferences.edit().putInt(COUNT_KEY, getCount() + 1).apply();
    }

    public int getCount() {
        return preferences.getInt(COUNT_KEY, 0);
    }

    public void reset() {
        preferences.edit().putInt(COUNT_KEY, 0).apply();
    }
}
