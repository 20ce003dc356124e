package com.meltarix.portal.android.mail.compose.helper

/**
 * The quoted mail of a reply or forward as HTML: the header line that introduces it and the
 * quoted body, inserted below the text the user writes.
 */
data class InsertableHtmlContent(
    val header: String = "",
    val quotedHtml: String = ""
) {
    fun toHtml(): String = if (quotedHtml.isEmpty()) "" else "<br>$header<blockquote>$quotedHtml</blockquote>"
}
