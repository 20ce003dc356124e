package com.meltarix.portal.ui.attachment.preview

import de.web.mobile.android.mail.R
import java.io.File

/** The state of saving an attachment to the device; file is the saved file once there is one. */
data class AttachmentStatusWrapper(val file: File?, val attachmentSaveStatus: AttachmentSaveStatus) {

    /** The message to show (taking the file name), or -1 for none. */
    val stringResourceId: Int
        get() = when (attachmentSaveStatus) {
            AttachmentSaveStatus.SUCCESS -> R.string.attachment_saved_to_device
            AttachmentSaveStatus.FAILURE -> R.string.attachment_not_saved_to_device
            AttachmentSaveStatus.IN_PROGRESS -> -1
        }

    val filename: String?
        get() = file?.name

    /** The folder the file was saved in. */
    val filepath: String?
        get() = file?.parent
}
