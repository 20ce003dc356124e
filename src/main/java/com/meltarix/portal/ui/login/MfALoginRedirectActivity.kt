package com.meltarix.portal.ui.login

import android.content.Intent

import com.meltarix.portal.android.mail.login.view.LoginActivity

/**
 * MFA redirect of the add-account flow: the authorization code goes back to [LoginActivity].
 */
class MfALoginRedirectActivity : MfARedirectActivity() {
    override val targetIntent: Intent
        get() = Intent(this, LoginActivity::class.java)
}
