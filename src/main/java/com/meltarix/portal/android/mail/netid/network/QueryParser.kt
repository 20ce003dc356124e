package com.meltarix.portal.android.mail.netid.network

import android.net.Uri
import com.meltarix.portal.android.mail.netid.ui.LoginType
import javax.inject.Inject

/**
 * Reads the netID authorization request the app was opened with.
 */
class QueryParser @Inject constructor() {

    /**
     * prompt=login asks for the password again (hard login); anything else is a soft login.
     */
    fun getLoginType(requestUri: Uri): LoginType {
        return if (requestUri.getQueryParameter(PARAM_PROMPT) == PROMPT_LOGIN) LoginType.HARD_LOGIN else LoginType.SOFT_LOGIN
    }

    fun getRedirectUri(requestUri: Uri): String? = requestUri.getQueryParameter(PARAM_REDIRECT_URI)

    private companion object {
        const val PARAM_PROMPT = "prompt"
        const val PARAM_REDIRECT_URI = "redirect_uri"
        const val PROMPT_LOGIN = "login"
    }
}
