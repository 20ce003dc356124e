package com.meltarix.portal.authentication.legacy

import android.content.Context
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import de.web.mobile.android.mail.R
import okhttp3.OkHttpClient

/**
 * Builds the legacy token authenticator for the token service named in the settings; the device
 * is named by the app identifier.
 */
class TokenAuthenticatorProvider(
    private val context: Context,
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val okHttpClient: OkHttpClient
) {

    fun provideTokenAuthenticator(): LegacyTokenAuthenticator {
        return LegacyTokenAuthenticator(
            okHttpClient,
            context.getString(R.string.legacy_token_service_url),
            moduleAdapter.appIdentifier
        )
    }
}
