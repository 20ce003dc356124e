package com.meltarix.portal.event

import android.net.Uri
import com.meltarix.portal.ui.attachment.Attachment

/** A downloaded public-key attachment, ready to be read through uri and imported. */
data class PublicKeyAttachmentEvent(val uri: Uri, val attachment: Attachment)
