package com.meltarix.portal.ui.maildetails;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Toast;

import com.meltarix.portal.trackingcrashes.CrashManager;

import java.io.File;

import de.web.mobile.android.mail.R;

/**
 * Opens a folder of the device (for example the one a saved attachment went to) in a file
 * manager app.
 */
public class FolderManagerOpener {

    private static final String DOWNLOADS_ROOT = "content://com.android.providers.downloads.documents/root/downloads";

    private final Context context;
    private final CrashManager crashManager;

    public FolderManagerOpener(Context context, CrashManager crashManager) {
        this.context = context;
        this.crashManager = crashManager;
    }

    public void openFolderManager(File folder) {
        // The system's Downloads view, where attachments are saved: a file:// address of the folder may not leave
        // the app (FileUriExposedException).
        Intent folderIntent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(DOWNLOADS_ROOT), DocumentsContract.Root.MIME_TYPE_ITEM)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(folderIntent);
        } catch (ActivityNotFoundException | SecurityException e) {
            crashManager.submitHandledCrash(e, "No app to open folder " + folder.getName());
            Toast.makeText(context, R.string.no_application_found, Toast.LENGTH_LONG).show();
        }
    }
}
