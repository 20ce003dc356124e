package com.meltarix.portal.android.mail.trackandtrace.network

/**
 * Whether only orders whose mails have attachments are requested.
 */
enum class AttachmentsFilter(private val value: String) : Filter {
    ALL("all"),
    ATTACHMENT("attachment");

    fun value(): String = value
}
