package com.meltarix.portal.android.mail.compose.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether discarding a draft asks for confirmation first (settings switch; on by default).
 */
public class DeleteDraftDialogPreferences {

    private static final String PREFS_NAME = "delete_draft_dialog_preferences";
    private static final String KEY_SHOW_DELETE_DRAFT_DIALOG = "show_delete_draft_dialog";

    private final SharedPreferences sharedPreferences;

    public DeleteDraftDialogPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getShowDeleteDraftDialog() {
        return sharedPreferences.getBoolean(KEY_SHOW_DELETE_DRAFT_DIALOG, true);
    }

    public void setShowDeleteDraftDialog(boolean show) {
        sharedPreferences.edit().putBoolean(KEY_SHOW_DELETE_DRAFT_DIALOG, show).apply();
    }
}
