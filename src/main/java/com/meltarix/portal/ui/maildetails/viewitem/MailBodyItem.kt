package com.meltarix.portal.ui.maildetails.viewitem

import com.meltarix.portal.android.lib.util.Optional

/**
 * The body to show: a local HTML file URI and/or an HTML text body. state is the mail's
 * bodyDownloaded value (for example 1: HTML file, 2: text body, 3: still downloading).
 */
class MailBodyItem(private val bodyUri: String?, private val textBody: String?, val state: Int) {

    fun isBodyPresent(): Boolean = !bodyUri.isNullOrEmpty() || !textBody.isNullOrEmpty()

    /** The body is still being downloaded. */
    fun isLoading(): Boolean = state == 3

    fun getTextBody(): Optional<String> = Optional.ofNullable(textBody)

    fun getBodyUri(): Optional<String> = Optional.ofNullable(bodyUri)

    override fun toString() = "MailBodyItem(bodyUri=$bodyUri, textBody=${textBody?.length}, state=$state)"
}
