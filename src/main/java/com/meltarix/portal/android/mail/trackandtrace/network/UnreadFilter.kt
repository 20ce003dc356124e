package com.meltarix.portal.android.mail.trackandtrace.network

/**
 * Whether only orders with unread mails are requested.
 */
enum class UnreadFilter(private val value: String) : Filter {
    ALL("all"),
    UNREAD("unread");

    fun value(): String = value
}
