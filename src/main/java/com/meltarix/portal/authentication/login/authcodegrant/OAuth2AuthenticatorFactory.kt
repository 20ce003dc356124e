/*
 * Reads the brand client settings through one JsonOAuth2ClientFactoryFactory made at construction,
 * then builds a new OAuth2Authenticator on each request for a brand; all of them share the one
 * OkHttpClient.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.content.Context
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore
import okhttp3.OkHttpClient
import javax.inject.Inject

/**
 * Builds the OAuth2 authenticator of a brand, its endpoints from the brand's client settings.
 */
class OAuth2AuthenticatorFactory @Inject constructor(
    private val okHttpClient: OkHttpClient,
    context: Context
) {
    /**
     * Created once from the context's resources and a fresh OAuthCredentialStore; the context
     * itself is not kept as a field.
     */
    private val clientFactoryFactory = JsonOAuth2ClientFactoryFactory(OAuthCredentialStore(), context.resources)

    fun getOauth2Authenticator(eueBrand: String) =
        OAuth2Authenticator(clientFactoryFactory.oAuth2ClientFactory(eueBrand), okHttpClient)
}
