package com.meltarix.portal.android.mail.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.injection.ComponentProvider

import javax.inject.Inject

/**
 * Entry of the login flow: adds an account. The caller's [Source] and a prefilled login name
 * travel as extras. Shows the [LoginFragment]; the MFA redirect comes back here with its URI as
 * the intent's data.
 */
class LoginActivity : AppCompatActivity(), LoginFragmentInterface {

    @Inject
    lateinit var moduleAdapter: LoginModuleAdapter

    private lateinit var progressBar: View
    private var prefillPending = false

    override val trackingSource: Source
        get() = intent.getSerializableExtra(EXTRA_SOURCE) as? Source ?: Source.INSTALL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginModule.getLoginInjectionComponent().inject(this)
        if (!moduleAdapter.isScreenshotEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(R.layout.activity_login)
        progressBar = requireViewById<View>(R.id.loginProgressBar)
        if (savedInstanceState == null) {
            showLoginFragment(intent)
            prefillPending = !intent.getStringExtra(EXTRA_EMAIL).isNullOrEmpty()
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment's views exist only from here on.
        if (prefillPending) {
            prefillPending = false
            loginFragment()?.doLogin(intent.getStringExtra(EXTRA_EMAIL).orEmpty(), "", false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The config, refreshed, and its kill switch, checked here as on every other screen.
        ComponentProvider.getApplicationComponent().configUpdater.updateConfig(false)
        if (moduleAdapter.isForceUpdateRequired) {
            ComponentProvider.getApplicationComponent().forceAppUpdateHelper.startForcedUpdateIfAvailable(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.data != null) {
            setIntent(intent)
            // The shown fragment takes the redirect when it resumes, keeping the address and brand for a retry.
            loginFragment()?.requireArguments()?.putParcelable(LoginFragment.ARGUMENT_URI, intent.data)
        }
    }

    private fun showLoginFragment(intent: Intent) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.loginFragmentContainer, LoginFragment.newInstance(intent), LoginFragment.TAG)
            .commitNow()
    }

    private fun loginFragment(): LoginFragment? =
        supportFragmentManager.findFragmentByTag(LoginFragment.TAG) as? LoginFragment

    override fun showLoading(showLoading: Boolean) {
        progressBar.visibility = if (showLoading) View.VISIBLE else View.GONE
    }

    override fun onRegisterClicked() {
        startActivity(Intent(this, RegistrationActivity::class.java))
    }

    override fun onLoginLongClicked() {
        // This build offers no developer accounts to sign in with.
    }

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
