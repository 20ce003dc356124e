package com.meltarix.portal.ui.login

import android.content.Intent

/**
 * MFA redirect of the re-enter password flow: the authorization code goes back to the re-enter
 * password screen.
 */
class MfAChangePasswordRedirectActivity : MfARedirectActivity() {
    override val targetIntent: Intent
        get() = Intent().setClassName(this, ENTER_PASSWORD_ACTIVITY)

    private companion object {
        const val ENTER_PASSWORD_ACTIVITY = "com.meltarix.portal.ui.login.reenter.EnterPasswordActivity"
    }
}
