package com.meltarix.portal.android.mail.login.registration

import java.util.Locale
import javax.inject.Inject

/**
 * The HTTP headers the registration web app is loaded with: the user's language, so the pages
 * come in it.
 */
class WebAppHeaderProvider @Inject constructor() {

    val headers: Map<String, String>
        get() = mapOf(HEADER_ACCEPT_LANGUAGE to Locale.getDefault().toLanguageTag())

    private companion object {
        const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
    }
}
