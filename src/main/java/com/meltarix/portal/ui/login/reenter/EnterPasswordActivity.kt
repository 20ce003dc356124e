/*
 * Shows a sign-in screen where the user types the password again for an account whose login
 * failed, or removes that account. The screen forwards clicks to EnterPasswordViewModel and reacts
 * to the one-shot events it posts: progress dialogs, snackbars, switching a multi-factor redirect
 * component on or off, starting the redirect flow, and moving on to HostActivity. The account id
 * comes from the saved state if there is one, and otherwise from the launch intent. A redirect URI
 * that arrives in an intent is handed to the view model to finish the authorization-code login.
 */
package com.meltarix.portal.ui.login.reenter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.login.view.DeveloperDialogListener
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.authentication.login.ChangePasswordStatus
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationExceptionMapper
import com.meltarix.portal.authentication.login.isWebDePackage
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.login.MfAChangePasswordRedirectActivity
import com.meltarix.portal.ui.login.PasswordChangeSnackBarEvent
import de.web.mobile.android.mail.R
import java.util.Locale
import javax.inject.Inject

/**
 * Implements DeveloperDialogListener so that a password picked in the developer dialog goes
 * through the same login path as a typed one.
 */
class EnterPasswordActivity(
) : AppCompatActivity(), DeveloperDialogListener {
    companion object {

        /**
         * The same key holds the account id in both the launch intent and the saved instance
         * state.
         */
        const val EXTRA_ACCOUNT = "EXTRA.accountid"
        const val EXTRA_FROM_NOTIFICATION = "EXTRA.fromNotification"

        /**
         * CLEAR_TASK together with NEW_TASK removes the current task, so this screen becomes the
         * only one in it. SINGLE_TOP sends a later intent to onNewIntent instead of making a
         * second copy.
         */
        fun createIntent(context: Context, account: Account, fromNotification: Boolean = false): Intent {
            return Intent(context, EnterPasswordActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT, account.id)
                putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    private val email: TextInputEditText by lazyBindView(R.id.loginEmailEditText) { isEnabled = false }
    private val passwordEditText: TextInputEditText by lazyBindView(R.id.loginPasswordEditText)
    private val removeAccount: MaterialButton by lazyBindView(R.id.thirdPartyRegisterButton)
    private val loginButton: MaterialButton by lazyBindView(R.id.loginLoginButton)
    private val forgotPasswordButton: MaterialButton by lazyBindView(R.id.loginForgotPasswordButton)

    /**
     * Holds a reference only while a progress dialog is open. It is null otherwise, so
     * hideProgressDialog can run when nothing is shown.
     */
    private var progressDialogFragment: DialogFragment? = null
    private lateinit var viewModel: EnterPasswordViewModel

    /**
     * Each wrapped event is delivered once through contentIfNotHandled, so re-observing after a
     * rotation does not replay navigation or snackbars. accountEmail is not wrapped and is written
     * into the field again on every observe.
     */
    private fun observeViewModel() {
        viewModel.finishActivityEvent.observe(this) {
            it?.contentIfNotHandled?.let { startHostActivity() }
        }
        viewModel.showSnackBar.observe(this) {
            it?.contentIfNotHandled?.let { snackBarEvent -> showSnackbar(snackBarEvent) }
        }
        viewModel.loginProgress.observe(this) {
            it?.contentIfNotHandled?.let { setLoginProgressEvent(it) }
        }
        viewModel.removeAccountProgress.observe(this) {
            it?.contentIfNotHandled?.let { setRemoveAccountProgressEvent(it) }
        }
        viewModel.intentFilterEvent.observe(this) {
            it?.contentIfNotHandled?.let { setIntentState(it) }
        }
        viewModel.startHostActivity.observe(this) {
            it?.contentIfNotHandled?.let { startHostActivity(it) }
        }
        viewModel.startAuthGrant.observe(this) {
            it?.contentIfNotHandled?.let { startAuthCodeGrant(it) }
        }
        viewModel.accountEmail.observe(this) {
            email.setText(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_login)
        ComponentProvider.getApplicationComponent().inject(this)

        // FLAG_SECURE blocks screenshots and hides the screen in the recent-apps preview while it
        // shows password input.
        if (!MailApplication.isScreenshotsEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        viewModel = ViewModelProvider(this, EnterPasswordViewModelFactory())
            .get(EnterPasswordViewModel::class.java)
        // A spinner the screen restored goes when its check ends; a new view model (the process ended) runs no check.
        progressDialogFragment = supportFragmentManager.findFragmentByTag("progressdialog") as? DialogFragment
        if (viewModel.account == null) {
            hideProgressDialog()
        }
        observeViewModel()

        // On a first launch this reads the intent, and a missing extra gives -333. After a
        // restore, where onSaveInstanceState stored no account, getLong gives 0.
        viewModel.loadAccount(savedInstanceState.getAccountId())
        // The saved state never stores EXTRA_FROM_NOTIFICATION, so after a restore this reads
        // false. The notification-click event is therefore tracked only on the first creation.
        if (savedInstanceState.isOpenedFromNotification()) {
            viewModel.callTracker(MailTrackerSections.CLICK_LOGIN_FAILED_NOTIFICATION_RELOGIN)
        }
        viewModel.callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW)

        setupUiComponents()
        // The redirect URI in the launch intent is passed on only while the view model holds no
        // account at this point.
        if (viewModel.account == null) {
            handleIntent(intent)
        }

        viewModel.cancelNotification()
    }

    private fun setupUiComponents() {
        requireViewById<MaterialButton>(R.id.loginRegisterButton).visibility = View.GONE
        requireViewById<ImageButton>(R.id.backArrowImageButton).visibility = View.GONE
        passwordEditText.requestFocus()
        // The forgot-password button is shown only when the configured URL string has content.
        val forgotPasswordButtonVisible = getText(R.string.loginForgottenPasswordUrl).isNotEmpty()
        forgotPasswordButton.visibility = if (forgotPasswordButtonVisible) View.VISIBLE else View.GONE
        forgotPasswordButton.setOnClickListener { onForgotPasswordClicked() }
        removeAccount.setText(R.string.reenter_password_dialog_button_delete)
        loginButton.setOnLongClickListener { true } // disable long press
        // The password is read when the button is clicked, so onUserSelected can set the text
        // first and then perform the click.
        loginButton.setOnClickListener { viewModel.triggerPasswordLogin(passwordEditText.text.toString()) }
        removeAccount.setOnClickListener { onRemoveAccountClicked() }
    }

    private fun onRemoveAccountClicked() {
        viewModel.removeAccount()
        viewModel.callTracker(MailTrackerSections.CLICK_LOGIN_FAILED_RELOGIN_VIEW_REMOVE_ACCOUNT)
    }

    private fun onForgotPasswordClicked() {
        // Only the first configured locale is used. For en-US the URL gets "?lang=en_US" appended.
        // A null locale gives "null_null". The configured URL must not already carry a query
        // string, because another "?" is appended.
        val locale: Locale? = ConfigurationCompat.getLocales(resources.configuration)[0]
        val uri = Uri.parse("${getString(R.string.loginForgottenPasswordUrl)}?lang=${locale?.language}_${locale?.country}")
        startCustomTabs(uri)
        viewModel.callTracker(MailTrackerSections.CLICK_LOGIN_FAILED_RELOGIN_VIEW_FORGOT_PASSWORD)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id is saved only when an account is loaded. Otherwise getAccountId later falls back
        // to 0 from the bundle.
        viewModel.account?.also {
            outState.putLong(EXTRA_ACCOUNT, it.id)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // Only an intent that carries a data URI starts the authorization-code login. Any other
        // intent is ignored.
        intent.data?.let { data -> viewModel.triggerAuthGrantLogin(data) }
    }

    /**
     * accountId is null when the call comes from finishActivityEvent, and then HostActivity gets
     * no account extra. This screen calls finish before starting the new task, so it is not left
     * behind.
     */
    private fun startHostActivity(accountId: Long? = null) {
        viewModel.callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW_SUCCCESS)
        Intent(this, HostActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            action = "open_mail_account"
            accountId?.let { putExtra("MailListFragment.AccountId", it) }
            finish()
            startActivity(this)
        }
    }

    private fun startAuthCodeGrant(account: Account) {
        Intent(this, MfAChangePasswordRedirectActivity::class.java).apply {
            putExtra("email", account.email)
            putExtra("brand", account.euebrand)
            // NO_HISTORY keeps the redirect screen out of the back stack once the user leaves it.
            // CLEAR_TOP reuses an existing instance by removing the screens above it.
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                .or(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(this)
        }
    }

    /**
     * Only the two known strings change anything. Any other value leaves the component state as it
     * is.
     */
    private fun setIntentState(event: String) {
        if (event == "enable_intent_filter") {
            setMultiFactorIntentFilterState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
        } else if (event == "disable_intent_filter") {
            setMultiFactorIntentFilterState(PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
        }
    }

    private fun setMultiFactorIntentFilterState(componentEnabledState: Int) {
        val component = ComponentName("de.web.mobile.android.mail", "de.web.mobile.android.mail.ChangeOAuthPasswordActivityMfa")
        val pm = packageManager
        // DONT_KILL_APP changes the component without ending the running process, so this screen
        // stays alive.
        pm.setComponentEnabledSetting(component, componentEnabledState, PackageManager.DONT_KILL_APP)
        // The add-account sign-in takes the same redirect; one left unfinished would take this one's too.
        if (componentEnabledState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            pm.setComponentEnabledSetting(ComponentName("de.web.mobile.android.mail", "de.web.mobile.android.mail.LoginActivityMfa"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        }
    }

    private fun showSnackbar(snackBarEvent: PasswordChangeSnackBarEvent) {
        // Known statuses get their own message. Anything else falls back to the generic
        // could-not-change message.
        when (snackBarEvent.eventType) {
            ChangePasswordStatus.WRONG_CREDENTIALS -> {
                val view = requireViewById<View>(R.id.rootConstraintLayout)
                ColoredSnackbar.make(view, R.string.change_password_error_wrong_credentials, snackBarEvent.showLength).show()
            }
            ChangePasswordStatus.CHANGE_ACCOUNT_LOCKED -> {
                val view = requireViewById<View>(R.id.rootConstraintLayout)
                ColoredSnackbar
                    .make(view, R.string.account_setup_account_locked_error_message, snackBarEvent.showLength)
                    .setAction(R.string.account_setup_account_locked_action) {
                        val uri = Uri.parse(getString(R.string.mobileAbuseRedirectLink))
                        startCustomTabs(uri)
                    }
                    .show()
            }
            ChangePasswordStatus.AUTH_GRANT_ERROR -> {
                // An AUTH_GRANT_ERROR without an exception shows no snackbar, yet the tracking
                // call below still runs.
                snackBarEvent.exception?.let { authCodeGrantException ->
                    showAuthCodeGrantErrorSnackBar(snackBarEvent, authCodeGrantException)
                }
            }
            else -> {
                val view = requireViewById<View>(R.id.rootConstraintLayout)
                ColoredSnackbar.make(view, R.string.change_password_error_could_not_change, snackBarEvent.showLength).show()
            }
        }
        // This runs for every status, including the silent case, and records for example
        // "errstate=WRONG_CREDENTIALS".
        viewModel.callTracker(MailTrackerSections.LOGIN_FAILED_RELOGIN_VIEW_ERROR, "errstate=" + snackBarEvent.eventType.name)
    }

    private fun startCustomTabs(url: Uri) {
        customTabsLauncher.launch(url, this)
    }

    private fun showAuthCodeGrantErrorSnackBar(
        snackBarEvent: PasswordChangeSnackBarEvent,
        authorizationCodeGrantException: AuthorizationCodeGrantException
    ) {
        // The code in the exception is turned into a localized reason, which is placed into the
        // change-password error text.
        val formattedString = getString(
            R.string.change_password_error_auth_grant_error,
            AuthorizationExceptionMapper(applicationContext).mapErrorCodeToLocalizedMessage(authorizationCodeGrantException.error)
        )
        val view = requireViewById<View>(R.id.rootConstraintLayout)
        val snackbar = ColoredSnackbar.make(view, formattedString, snackBarEvent.showLength)
        // Retry is offered only when the exception allows it. It opens the authorization URI for
        // the loaded account in a custom tab and does nothing if the account has gone. A null
        // email throws.
        if (authorizationCodeGrantException.isRetryPossible()) {
            snackbar.setAction(R.string.retry_action) {
                viewModel.account?.let { account ->
                    startCustomTabs(viewModel.getAuthGrantUri(LoginName.of(account.email!!, isWebDePackage(this)), account.euebrand))
                }
            }
        }
        snackbar.show()
    }

    /**
     * A restored bundle takes priority over the intent, so a restore keeps the account that was
     * saved rather than the original extra.
     */
    private fun Bundle?.getAccountId(): Long = if (this != null) {
        getLong(EXTRA_ACCOUNT)
    } else {
        this@EnterPasswordActivity.intent.getLongExtra(EXTRA_ACCOUNT, -333)
    }

    private fun Bundle?.isOpenedFromNotification(): Boolean = if (this != null) {
        getBoolean(EXTRA_FROM_NOTIFICATION)
    } else {
        this@EnterPasswordActivity.intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)
    }

    /**
     * Unknown event strings are ignored. Showing and hiding share one dialog slot with the
     * remove-account progress.
     */
    private fun setLoginProgressEvent(event: String) {
        if ("progress_show" == event) {
            showProgressDialog(R.string.change_password_is_being_checked)
        } else if ("progress_hide" == event) {
            hideProgressDialog()
        }
    }

    private fun setRemoveAccountProgressEvent(event: String) {
        if ("progress_show" == event) {
            showProgressDialog(R.string.account_settings_deleting_account)
        } else if ("progress_hide" == event) {
            hideProgressDialog()
        }
    }

    private fun showProgressDialog(resId: Int) {
        // The "progressdialog" tag is the one onCreate looks up to get the dialog back after
        // recreation.
        progressDialogFragment = ProgressDialogFragment.newInstance(resId)
        // If a dialog is already open, its reference is overwritten, and only the newest one is
        // dismissed later.
        progressDialogFragment!!.show(supportFragmentManager, "progressdialog")
    }

    private fun hideProgressDialog() {
        progressDialogFragment?.dismiss()
        progressDialogFragment = null
    }

    /**
     * The email argument is not used. The account stays the one already loaded, and only the
     * password is filled in before the login click.
     */
    override fun onUserSelected(email: String, password: String) {
        passwordEditText.setText(password)
        loginButton.performClick()
    }
}
