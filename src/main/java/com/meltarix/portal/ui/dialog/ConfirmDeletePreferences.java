/*
 * Reads and writes a single flag in a private SharedPreferences file of its own, so every instance
 * in the app sees the same value.
 */
package com.meltarix.portal.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether deleting a mail asks for confirmation first (settings switch; on by default).
 */
public class ConfirmDeletePreferences {

    private static final String PREFS_NAME = "confirm_delete_preferences";
    private static final String KEY_SHOW_DELETE_CONFIRMATION = "show_delete_confirmation";

    private final SharedPreferences sharedPreferences;

    public ConfirmDeletePreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getShowDeleteConfirmation() {
        return sharedPreferences.getBoolean(KEY_SHOW_DELETE_CONFIRMATION, true);
    }

    public void setShowDeleteConfirmation(boolean show) {
        // apply writes to disk in the background, and a read right after already returns the new
        // value.
        sharedPreferences.edit().putBoolean(KEY_SHOW_DELETE_CONFIRMATION, show).apply();
    }
}
