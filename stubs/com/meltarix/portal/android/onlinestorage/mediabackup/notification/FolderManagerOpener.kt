// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.app.DownloadManager
import android.content.Context
import android.content.Intent

/** Opens the system's list of downloads. */
class FolderManagerOpener(private val context: Context) {
    fun openFolderManager() {
        context.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
