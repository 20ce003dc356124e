package com.meltarix.portal.ui.attachment

import android.content.Context
import android.net.Uri
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import java.io.File

/**
 * Gives the content resolver a readable URI for a downloaded attachment of an existing account:
 * the stored local URI, when its file is there. The context arguments are those the component
 * passes.
 */
class TokenizedAttachmentUriCreator(
    context: Context,
    mailApplication: MailApplication,
    private val preferences: Preferences
) {

    fun createUri(attachment: Attachment): Uri? {
        if (preferences.getAccount(attachment.accountId) == null) return null
        val localUri = attachment.localPathUri?.let { Uri.parse(it) } ?: return null
        if (localUri.scheme == "file" && localUri.path?.let { File(it).isFile } != true) return null
        return localUri
    }
}
