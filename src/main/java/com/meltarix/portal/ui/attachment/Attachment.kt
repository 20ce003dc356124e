package com.meltarix.portal.ui.attachment

/**
 * An attachment of a mail as the mail view and the attachment screens use it. uri is the
 * attachment's REST path, localPathUri the downloaded file (null until downloaded), cid the
 * content id inline images are referenced by.
 */
data class Attachment(
    val id: Long,
    val mailId: Long,
    val accountId: Long,
    val contentType: String,
    val name: String?,
    val size: Long,
    val status: Int,
    val uri: String,
    val localPathUri: String?,
    val temporaryUri: String?,
    val cid: String?,
    val inline: Boolean
)
