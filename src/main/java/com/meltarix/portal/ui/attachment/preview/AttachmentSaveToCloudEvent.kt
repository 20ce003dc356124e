package com.meltarix.portal.ui.attachment.preview

import com.meltarix.portal.cloud.SmartDriveCredentials

/** An attachment ready for upload to the cloud: attachmentUri is the temporary upload source. */
data class AttachmentSaveToCloudEvent(
    val smartDriveCredentials: SmartDriveCredentials,
    val attachmentName: String,
    val attachmentId: Long,
    val attachmentUri: String
)
