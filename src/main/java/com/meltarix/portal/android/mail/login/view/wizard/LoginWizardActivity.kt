/*
 * Shows only a progress bar while LoginWizardViewModel runs the after-login steps for the account
 * uuid from the intent, then starts the intent it gets back and finishes. The view model outlives
 * recreation and ignores a second start, and the finished event is consumed once. So a recreated
 * activity neither repeats the steps nor starts the host twice.
 */
package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.tracking.Source

/**
 * The wizard shown after a login or from the mail list's reminder. It runs the after-login steps
 * for the account, counts the showing and continues to the account's mails.
 */
class LoginWizardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val accountUuid = intent.getStringExtra(EXTRA_ACCOUNT_UUID).orEmpty()
        // Without an account uuid there is nothing to run, so the activity closes at once.
        if (accountUuid.isEmpty()) {
            finish()
            return
        }
        setContentView(ProgressBar(this))
        val viewModel = ViewModelProvider(this, LoginModule.loginComponent.loginWizardViewModelFactory)[LoginWizardViewModel::class.java]
        viewModel.finishedLiveData.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { hostIntent ->
                startActivity(hostIntent)
                finish()
            }
        }
        // The source arrives as the enum's string, such as "SETTINGS", or as "" when the extra is
        // absent.
        viewModel.start(accountUuid, intent.getStringExtra(EXTRA_SOURCE).orEmpty())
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
