/*
 * Stores the chosen night mode in a private SharedPreferences file and hands it to
 * AppCompatDelegate as the app-wide default. setNightMode saves and then applies. applyNightMode
 * only reapplies the stored value.
 */
package com.meltarix.portal.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import javax.inject.Inject;

/**
 * The app's light/dark setting: follow the system (default), always light or always dark.
 */
public class DayAndNightModeHelper {

    private static final String PREFS_NAME = "day_and_night_mode";
    private static final String KEY_NIGHT_MODE = "night_mode";

    private final SharedPreferences sharedPreferences;

    @Inject
    public DayAndNightModeHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One of AppCompatDelegate's MODE_NIGHT_FOLLOW_SYSTEM, MODE_NIGHT_NO and MODE_NIGHT_YES.
     */
    public int getNightMode() {
        // Any stored int is returned unchecked. With nothing stored, the result follows the
        // system.
        return sharedPreferences.getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public void setNightMode(int nightMode) {
        // apply writes to disk in the background, but the in-memory value changes at once. This
        // lets the read in applyNightMode already see the new mode.
        sharedPreferences.edit().putInt(KEY_NIGHT_MODE, nightMode).apply();
        applyNightMode();
    }

    public void applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(getNightMode());
    }
}
