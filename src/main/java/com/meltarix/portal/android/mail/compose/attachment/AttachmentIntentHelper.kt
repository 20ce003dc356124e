package com.meltarix.portal.android.mail.compose.attachment

import android.content.Intent
import android.net.Uri
import javax.inject.Inject

/**
 * Injected into the compose screen for the intents that pick attachments.
 */
class AttachmentIntentHelper @Inject constructor() {

    /** The system's picker for one or more files of any type. */
    fun createPickFilesIntent(): Intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType("*/*")
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    /** The picked files: several come in the clip data, one in the data. */
    fun getPickedUris(data: Intent?): List<Uri> {
        val clipData = data?.clipData ?: return listOfNotNull(data?.data)
        return (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri }
    }
}
