/*
 * Builds the intent that opens HostActivity on an account and a real folder when launched from a
 * notification or a widget.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.model.Folder;
import com.meltarix.portal.ui.HostActivity;

public final class IntentBuilder {

    private IntentBuilder() {
    }

    public static Intent createIntentOpenFromIntentOrWidget(
            Context context, long accountId, long folderId,
            boolean isFromNotification, boolean isFromWidget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, null, context, HostActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing HostActivity in the task: it clears the
        // activities above it and delivers this intent to onNewIntent rather than creating a new
        // instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("MailListFragment.AccountId", accountId);
        // The folder is always marked non-virtual.
        intent.putExtra("MailListFragment.Folder", Folder.withFolderId(folderId, false));
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.putExtra("FROM_NOTIFICATION", isFromNotification);
        // Only widget launches get the coming-from extra.
        if (isFromWidget) {
            intent.putExtra("HostActivity.COMING_FROM_KEY", "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK");
        }
        return intent;
    }
}
