package com.meltarix.portal.android.mail.trackandtrace.network

/**
 * Whether only orders with unread mails are requested.
 */
enum class UnreadFilter(private val value: String) {
    ALL("all"),
    UNREAD("unread");

    fun value(): String = value
}
