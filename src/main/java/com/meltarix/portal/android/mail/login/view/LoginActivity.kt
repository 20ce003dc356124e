package com.meltarix.portal.android.mail.login.view

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.mail.login.tracking.Source

/**
 * Entry of the login flow: adds an account. The caller's [Source] and a prefilled login name
 * travel as extras.
 */
class LoginActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_SOURCE = "LoginActivity.SOURCE"
        private const val EXTRA_EMAIL = "LoginActivity.EMAIL"

        @JvmStatic
        fun getIntent(context: Context, source: Source, email: String?): Intent =
            Intent(context, LoginActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_EMAIL, email)
    }
}
