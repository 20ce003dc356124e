/*
 * Lists where a screen was opened from, each with an integer code. getOpenedFromByValue maps a
 * code back to its entry, returning UNKNOWN for any unmatched code.
 */
package com.meltarix.portal.util

enum class OpenedFrom(val value: Int) {
    MAIL_LIST(1),

    NEWSLETTER_WEBVIEW(10),

    SHOPPING(11),

    SEARCH(1023),

    NOTIFICATION_OR_WIDGET(1024),

    UNKNOWN(-1);

    companion object {
        @JvmStatic
        fun getOpenedFromByValue(value: Int) = when(value){
            MAIL_LIST.value -> MAIL_LIST

            SHOPPING.value -> SHOPPING

            SEARCH.value -> SEARCH

            NOTIFICATION_OR_WIDGET.value -> NOTIFICATION_OR_WIDGET

            NEWSLETTER_WEBVIEW.value -> NEWSLETTER_WEBVIEW

            else -> UNKNOWN
        }
    }
}
