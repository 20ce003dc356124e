package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.tracking.Source

/**
 * The wizard shown after a login or from the mail list's reminder. It counts the showing for the
 * account and continues to the account's mails.
 */
class LoginWizardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val accountUuid = intent.getStringExtra(EXTRA_ACCOUNT_UUID).orEmpty()
        val loginWizardHelper = LoginModule.loginComponent.loginWizardHelper
        if (accountUuid.isNotEmpty()) {
            loginWizardHelper.onWizardShown(accountUuid)
            startActivity(loginWizardHelper.getHostActivityIntent(accountUuid))
        }
        finish()
    }

    companion object {
        private const val EXTRA_ACCOUNT_UUID = "LoginWizardActivity.accountUuid"
        private const val EXTRA_SOURCE = "LoginWizardActivity.source"

        @JvmStatic
        fun getIntent(context: Context, source: Source, accountUuid: String): Intent =
            Intent(context, LoginWizardActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_UUID, accountUuid)
                .putExtra(EXTRA_SOURCE, source.toString())
    }
}
