/*
 * Acts as a translucent relay for a multi-factor login flow. It either receives the authorization
 * redirect URI and forwards it to the subclass's targetIntent, or takes email and brand extras and
 * opens the authorization-code-grant page in a custom tab. Injection in onCreate has to come
 * before handleIntent, because both paths use the injected fields.
 */
package com.meltarix.portal.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.isWebDePackage
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.injection.ComponentProvider

import javax.inject.Inject

import timber.log.Timber

abstract class MfARedirectActivity : AppCompatActivity() {
    @Inject
    lateinit var customTabsLauncher : CustomTabsLauncher

    @Inject
    lateinit var authorizationCodeGrantHandler : AuthorizationCodeGrantHandler

    /**
     * Supplied by subclasses. Its data and flags are overwritten when the redirect is forwarded.
     */
    abstract val targetIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(android.R.style.Theme_Translucent_NoTitleBar)
        ComponentProvider.getApplicationComponent().inject(this)
        handleIntent()
    }

    private fun handleIntent() {
        val intentData = intent.data
        val email = intent.extras?.getString(EXTRA_KEY_EMAIL)
        val brand = intent.extras?.getString(EXTRA_KEY_BRAND)
        // The URI path wins. A URI whose scheme does not match falls through to the extras check.
        if (intentData != null && authorizationCodeGrantHandler.isSchemeMatches(intent.data!!.scheme)) {
            redirectToTargetActivity(intentData)
        } else if (email != null && brand != null) {
            redirectToCustomTab(email, brand)
        } else {
            // Without a matching URI or both extras, a log entry is written and the screen closes.
            Timber.e("Unsupported intent $intent")
            finish()
        }
    }

    private fun redirectToTargetActivity(intentData: Uri) {
        val redirectIntent = targetIntent.apply {
            data = intentData
            // The waiting screen gets the redirect in onNewIntent instead of being recreated.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        finish()
        startActivity(redirectIntent)
    }

    private fun redirectToCustomTab(email: String, brand: String) {
        // The handler builds the URL to open from the login name and brand. This activity does not
        // finish on this path.
        val customTabUrl = authorizationCodeGrantHandler.startAuthorizationCodeGrant(
            LoginName.of(email, isWebDePackage(this)),
            brand
        )
        customTabsLauncher.launch(customTabUrl, this)
    }

    companion object {
        const val EXTRA_KEY_EMAIL = "email"
        const val EXTRA_KEY_BRAND = "brand"
    }
}
