/*
 * The three outcomes of a save to the device: running, saved or failed.
 */
package com.meltarix.portal.ui.attachment.preview

enum class AttachmentSaveStatus {
    IN_PROGRESS, SUCCESS, FAILURE
}
