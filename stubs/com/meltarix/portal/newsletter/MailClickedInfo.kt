// Stand-in for the newsletter web-view library (com.meltarix.portal.newsletter), which no registry serves: only what the app calls.
package com.meltarix.portal.newsletter

import com.meltarix.portal.model.Folder

/**
 * The mail a user tapped in the newsletter web view, as far as the app needs it to open the mail.
 */
data class MailClickedInfo(
    val accountId: Long,
    val folder: Folder,
    val messageId: Long,
    val internalDate: Long,
    val mailUuid: String
)
