package com.meltarix.portal.android.mail.mailsync.response

/**
 * Icon of a smart action; suppressTinting keeps the image's own colours.
 */
data class Icon(
    val iconUrl: String?,
    val suppressTinting: Boolean?
)
