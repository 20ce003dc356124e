package com.meltarix.portal.ui.attachment.bottomview

/** The save-to-device icon of an attachment row. */
enum class SaveToFileIconState {
    NORMAL, DOWNLOADING, SUCCESS, ERROR
}
