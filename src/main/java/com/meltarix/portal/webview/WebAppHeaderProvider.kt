package com.meltarix.portal.webview

import android.content.Context

/**
 * The HTTP headers the app's web pages are loaded with: the language of the app's configuration,
 * so the pages come in it.
 */
class WebAppHeaderProvider(private val context: Context) {

    val headers: Map<String, String>
        get() = mapOf(HEADER_ACCEPT_LANGUAGE to context.resources.configuration.locales[0].toLanguageTag())

    private companion object {
        const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
    }
}
