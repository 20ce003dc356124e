package com.meltarix.portal.ui.maildetails

/** An attachment save that waits for the storage permission. */
data class PendingAttachmentDetail(val attachmentId: Long, val position: Int)
