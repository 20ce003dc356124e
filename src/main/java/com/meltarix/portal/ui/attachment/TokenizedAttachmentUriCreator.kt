package com.meltarix.portal.ui.attachment

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import java.io.File

/**
 * Gives the content resolver and viewer apps a readable URI for a downloaded attachment of an
 * existing account: the app's own content URI for its stored file, when that file is there.
 */
class TokenizedAttachmentUriCreator(
    private val context: Context,
    mailApplication: MailApplication,
    private val preferences: Preferences
) {

    fun createUri(attachment: Attachment): Uri? {
        if (preferences.getAccount(attachment.accountId) == null) return null
        val localUri = attachment.localPathUri?.let { Uri.parse(it) } ?: return null
        if (localUri.scheme != "file") return localUri
        val file = localUri.path?.let { File(it) }?.takeIf { it.isFile } ?: return null
        return FileProvider.getUriForFile(context, getAuthority(context), file)
    }

    companion object {
        @JvmStatic
        fun getAuthority(context: Context): String = context.packageName + ".attachmentprovider"
    }
}
