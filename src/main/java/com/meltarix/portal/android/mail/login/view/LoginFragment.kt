/*
 * Runs the login screen: it collects an email address and password, passes them to a view model,
 * and reacts to the view model's LiveData streams by toggling the loading state, showing field
 * errors or snackbars, starting the setup wizard on success, or switching to an authorization-code
 * redirect sign-in. The host activity must implement LoginFragmentInterface, which onAttach
 * checks. Injection and view model creation happen in onCreate, before any view exists, so
 * onViewCreated can wire listeners and observers to a ready view model. For the redirect flow the
 * fragment enables an activity component through PackageManager and keeps the account brand across
 * saved state; the redirect result comes back as a URI argument that onResume reads once. Keyboard
 * callbacks hide secondary buttons while typing and restore them afterwards.
 */
package com.meltarix.portal.android.mail.login.view

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.databinding.FragmentLoginBinding
import com.meltarix.portal.android.mail.login.tracking.LoginTrackerSections
import com.meltarix.portal.android.mail.login.view.LoginFragmentViewModel.EmailAddressError
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.webview.BlockedJsWebViewActivity

import javax.inject.Inject

/**
 * Gets keyboard shown and hidden callbacks from the root KeyboardListenerConstraintLayout, which
 * it registers in onViewCreated and clears in onDestroyView.
 */
class LoginFragment : Fragment(), KeyboardListenerConstraintLayout.KeyboardChangeListener {

    /**
     * Assigned in each onCreateView; every UI helper reads it, so those helpers may only run while
     * a view exists.
     */
    private lateinit var binding: FragmentLoginBinding
    private lateinit var viewModel: LoginFragmentViewModel
    /**
     * Set in onAttach; an activity that does not implement the interface fails there, before
     * onCreate runs.
     */
    private lateinit var activityCommunicationInterface: LoginFragmentInterface
    /**
     * Read once in onCreate for the click handler; handleThirdPartyProviderVisibility reads the
     * same resource again on its own.
     */
    private lateinit var thirdPartyProviderUrl: String

    /**
     * use this brandString to have the currently login brand as parameter after starting the redirect flow and
     * saved instance state is saved and restored.
     */
    private var currentAccountBrandString: String? = null

    /**
     * All three injected fields are filled by the inject call in onCreate; using them earlier
     * throws because they are lateinit.
     */
    @Inject
    lateinit var loginFragmentViewModelFactory: LoginFragmentViewModelFactory

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    @Inject
    lateinit var moduleAdapter: LoginModuleAdapter

    /**
     * Looks up the service on every access through the application context; requireContext throws
     * if the fragment is detached.
     */
    private val inputMethodManager: InputMethodManager
        get() = requireContext().applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Failing here makes a wrong host activity show up at attach time rather than later, when the
     * interface is first used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginFragmentInterface) {
            activityCommunicationInterface = context
        } else {
            throw IllegalStateException("Activity must implement LoginFragmentInterface")
        }
    }

    /**
     * The brand is restored before the view model exists, so a retry after recreation still has
     * it. inject must run before ViewModelProvider because the factory is one of the injected
     * fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            currentAccountBrandString = it.getString(EXTRA_BRAND_STRING)
        }
        LoginModule.getLoginInjectionComponent().inject(this)
        viewModel = ViewModelProvider(this, loginFragmentViewModelFactory)[LoginFragmentViewModel::class.java]
        val isWebDeBrand = BrandHelper.detectBrand(requireContext().packageName) == 1
        viewModel.setWebDeBrand(isWebDeBrand)
        thirdPartyProviderUrl = getString(R.string.login_third_party_provider_url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The source is set before the tracking call so the screen-shown event carries the source
        // label.
        viewModel.setSource(activityCommunicationInterface.trackingSource)
        viewModel.callTrackerWithSourceLabel(LoginTrackerSections.PI_LOGIN_SCREEN_IS_SHOWN)
        // Cleared again in onDestroyView so the layout does not call back into a fragment whose
        // view is gone.
        binding.rootConstraintLayout.setKeyboardListener(this)
        initUI()
        initViewModelObservers()
        // Added once per view, so the watchers live and die with the fields they watch.
        addTextWatchers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rootConstraintLayout.setKeyboardListener(null)
    }

    private fun initUI() {
        with(binding) {
            backArrowImageButton.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // The back arrow shows only when the view model reports users already logged in;
            // otherwise it is removed from the layout.
            backArrowImageButton.visibility = if (viewModel.areUsersLoggedIn())
                View.VISIBLE else View.GONE

            // The binding property is nullable because at least one layout variant has no welcome
            // text view, hence the safe calls here and in the keyboard callbacks.
            loginWelcomeTextView?.text = spannableWelcomeString()

            // An empty register URL resource hides registration; onKeyboardHidden applies the same
            // test again.
            loginRegisterButton.visibility = if (isRegistrationPossible()) View.VISIBLE else View.GONE

            loginForgotPasswordButton.visibility = if (getText(R.string.loginForgottenPasswordUrl).isNotEmpty()) View.VISIBLE else View.GONE

            loginRegisterButton.setOnClickListener {
                onRegisterClicked()
            }

            loginLoginButton.setOnClickListener {
                onLoginClicked()
            }

            // Returning true consumes the long click, so no normal click follows it.
            loginBrandIconImageView.setOnLongClickListener {
                activityCommunicationInterface.onLoginLongClicked()
                true
            }

            loginForgotPasswordButton.setOnClickListener {
                onForgotPasswordClicked()
            }

            handleThirdPartyProviderVisibility()

            thirdPartyRegisterButton.setOnClickListener {
                onThirdPartyProviderClicked(thirdPartyProviderUrl)
            }

            // Only the Done action starts a login; returning false for other actions leaves them
            // to the default editor handling.
            loginPasswordEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onLoginClicked()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun initViewModelObservers() {
        // While loading, the button is disabled and both fields lose focus before the keyboard is
        // hidden, so no second login can start and no field keeps the keyboard up. When loading
        // ends, the button is enabled again.
        viewModel.progressBarVisibilityLiveData.observe(viewLifecycleOwner) { showLoading ->
            activityCommunicationInterface.showLoading(showLoading)
            if (showLoading) {
                enableLoginButton(false)
                binding.loginEmailEditText.clearFocus()
                binding.loginPasswordEditText.clearFocus()
                hideKeyboard(requireActivity())
            } else {
                enableLoginButton(true)
            }
        }
        // An empty address in the event is ignored. A non-empty one starts the wizard with the
        // tracking source and the address, then finishes this activity so back navigation does not
        // return to the login form.
        viewModel.isLoginSuccessfulLiveData().observe(viewLifecycleOwner) { emailAddressEvent ->
            emailAddressEvent
                    ?.getContentIfNotHandled()
                    ?.run {
                        if (isNotEmpty()) {
                            startActivity(LoginWizardActivity.getIntent(requireContext(), activityCommunicationInterface.trackingSource, this))
                            requireActivity().finish()
                        }
                    }
        }
        // The event content is a PackageManager component state, passed straight to
        // setMultiFactorIntentFilterState.
        viewModel.setMultiFactorIntentLiveData.observe(viewLifecycleOwner) { setState ->
            setState?.getContentIfNotHandled()?.apply {
                setMultiFactorIntentFilterState(this)
            }
        }
        // A retry is offered only when the error allows it and a brand was remembered from an
        // earlier redirect start. The retry re-enables the redirect component and restarts the
        // grant with the email field's current text. The snackbar is indefinite so the user has
        // time to tap retry.
        viewModel.startAuthCodeGrantFlowErrorLiveData.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.run {
                val localizedErrorMessage = localizedErrorMessage()
                if (isRetryPossible() && currentAccountBrandString != null) {
                    showErrorMessageWithAction(localizedErrorMessage,
                            R.string.retry_action, true) {
                        setMultiFactorIntentFilterState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
                        moduleAdapter.startAuthorizationCodeGrant(binding.loginEmailEditText.text.toString(),
                                currentAccountBrandString, requireActivity())
                    }
                } else {
                    showErrorMessage(localizedErrorMessage)
                }
            }
        }
        viewModel.accountSetupExceptionLiveData.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.run {
                handleAccountSetupException(this)
            }
        }
        viewModel.loginButtonEnableLiveData.observe(viewLifecycleOwner) { shouldBeEnabled -> enableLoginButton(shouldBeEnabled)
        }
        // MISSING and INVALID each set their own message and move focus to the email field with
        // the keyboard shown. Any other value clears the message. For example, if the view model
        // emits MISSING, the layout shows the missing-email label and the cursor jumps into the
        // email field.
        viewModel.emailAddressInvalidLiveData.observe(viewLifecycleOwner) { emailAddressError ->
            binding.loginEmailTextInputLayout.setErrorEnabled(true)
            when (emailAddressError) {
                EmailAddressError.MISSING -> {
                    binding.loginEmailTextInputLayout.setErrorEnabled(true)
                    binding.loginEmailTextInputLayout.error = getString(R.string.login_email_missing_label)
                    requestFocusOnField(binding.loginEmailEditText)
                }
                EmailAddressError.INVALID -> {
                    binding.loginEmailTextInputLayout.error = getString(R.string.login_email_error_label)
                    requestFocusOnField(binding.loginEmailEditText)
                }
                else ->
                    binding.loginEmailTextInputLayout.error = null
            }
        }
        // The password field behaves like the email field: true shows the missing label and
        // focuses the field, and false clears the error.
        viewModel.passwordMissingLiveData.observe(viewLifecycleOwner) { missing ->
            if (missing) {
                binding.loginPasswordTextInputLayout.setErrorEnabled(true)
                binding.loginPasswordTextInputLayout.error = getString(R.string.login_password_missing_label)
                requestFocusOnField(binding.loginPasswordEditText)
            } else {
                binding.loginPasswordTextInputLayout.error = null
            }
        }
    }

    /**
     * Both watchers call onEmailTextChanged with the pair (email, password), each taking the other
     * field's current text, so the view model always gets both current values after any edit.
     */
    private fun addTextWatchers() {
        with(binding) {
            loginEmailEditText.addTextChangedListener(ChangedTextWatcher { changedText ->
                viewModel.onEmailTextChanged(changedText, loginPasswordEditText.text.toString())
            })
            loginPasswordEditText.addTextChangedListener(ChangedTextWatcher { changedText ->
                viewModel.onEmailTextChanged(loginEmailEditText.text.toString(), changedText)
            })
        }
    }

    /**
     * The Fade transition animates the views that reappear. Register and third-party visibility
     * are worked out again instead of simply shown, because each depends on its own conditions.
     */
    override fun onKeyboardHidden() {
        binding.apply {
            TransitionManager.beginDelayedTransition(rootConstraintLayout, Fade())
            loginWelcomeTextView?.visibility = View.VISIBLE
            loginRegisterButton.visibility = if (isRegistrationPossible()) View.VISIBLE else View.GONE
            handleThirdPartyProviderVisibility()
        }
    }

    /**
     * Hides secondary content without a transition to give the keyboard room; the login button and
     * fields stay visible.
     */
    override fun onKeyboardShown() {
        binding.apply {
            loginRegisterButton.visibility = View.GONE
            loginWelcomeTextView?.visibility = View.GONE
            thirdPartyRegisterButton.visibility = View.GONE
        }
    }

    /**
     * The label must contain a newline. The destructuring takes the first two split parts, throws
     * if there is only one, and drops any text after a second newline. For "Welcome\nto Brand",
     * "Welcome\n" is bold and "to Brand" is plain. SPAN_INCLUSIVE_EXCLUSIVE does not stretch the
     * span over text appended at its end, so the second part stays plain.
     */
    private fun spannableWelcomeString(): SpannableStringBuilder {
        val brand = getString(R.string.brand)
        val brandWelcomeString = getString(R.string.login_welcome_label, brand)
        val (first, second) = brandWelcomeString.split("\n")

        val spannable = SpannableStringBuilder()
        val boldStyle = StyleSpan(Typeface.BOLD)
        spannable.run {
            val beforeLength = length
            append(first)
            append('\n')
            setSpan(boldStyle, beforeLength, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(second)
        }
        return spannable
    }

    /**
     * The context check comes first so getString is not called on a detached fragment, where it
     * would throw.
     */
    private fun isRegistrationPossible() = context != null && getString(R.string.loginRegisterUrl).isNotEmpty()

    private fun enableLoginButton(enabled: Boolean) {
        binding.loginLoginButton.isEnabled = enabled
    }

    /**
     * The fragment's root view must be a ViewGroup for the cast; the message is a string resource
     * id.
     */
    private fun showErrorMessage(@StringRes message: Int) {
        val viewGroup = view as ViewGroup
        ColoredSnackbar.make(viewGroup, getString(message), Snackbar.LENGTH_LONG).show()
    }

    /**
     * Indefinite snackbars stay until dismissed or acted on; otherwise LENGTH_LONG is used. The
     * action runs the listener, and the shown snackbar is returned.
     */
    private fun showErrorMessageWithAction(@StringRes message: Int,
                                           @StringRes action: Int,
                                           showIndefinite: Boolean,
                                           listener: () -> Unit): Snackbar {
        val viewGroup = view as ViewGroup

        return ColoredSnackbar
                .make(viewGroup, getString(message), if (showIndefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)
                .setAction(getString(action)) { listener() }.apply {
                    show()
                }
    }

    /**
     * Sends the raw field text, with no trimming; validation results come back through the email
     * and password LiveData.
     */
    private fun onLoginClicked() {
        viewModel.login(binding.loginEmailEditText.text.toString(),
                binding.loginPasswordEditText.text.toString())
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it, for example when a hardware keyboard
     * is attached.
     */
    private fun requestFocusOnField(textView: TextView) {
        textView.requestFocus()
        inputMethodManager.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Uses the decor view's window token, so it works whichever view has focus; flag 0 means no
     * special hide conditions.
     */
    private fun hideKeyboard(activity: Activity) {
        val windowToken = activity.window.decorView.windowToken
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        // The URI carries a one-time code, so it is removed before it is used.
        arguments?.let {
            val uri = it.getParcelable<Uri>(ARGUMENT_URI)
            it.remove(ARGUMENT_URI)
            uri?.let { viewModel.loginAfterAuthCodeGrantFlow(uri) }
        }
    }

    /**
     * Saves the brand remembered by the authorization-code branch so a retry can still use it
     * after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_BRAND_STRING, currentAccountBrandString)
    }

    private fun onRegisterClicked() {
        activityCommunicationInterface.onRegisterClicked()
    }

    /**
     * Tracks the landing-page event before opening the URL in the in-app web view activity.
     */
    private fun onThirdPartyProviderClicked(registerUrl: String) {
        viewModel.callTrackerWithSourceLabel(LoginTrackerSections.REGISTRATION_THIRD_PARTY_LANDING_PAGE)
        startActivity(BlockedJsWebViewActivity.getIntent(requireContext(), registerUrl))
    }

    /**
     * Adds a language query to the forgotten-password URL and opens it in a custom tab, but only
     * while a context is attached.
     */
    private fun onForgotPasswordClicked() {
        viewModel.callTrackerWithSourceLabel(LoginTrackerSections.CLICK_FORGOT_PASSWORD)
        context?.let {
            openUrlInChromeTab(getString(R.string.loginForgottenPasswordUrl) + getLanguageParameter())
        }
    }

    /**
     * Uses the first locale of the current configuration. For language de and country DE the
     * result is "?lang=de_DE". If the country is empty the result ends with an underscore, as in
     * "?lang=de_".
     */
    private fun getLanguageParameter(): String {
        val locale = ConfigurationCompat.getLocales(resources.configuration).get(0)!!
        return "?lang=${locale.language}_${locale.country}"
    }

    /**
     * The button shows only for a German user in add-account mode with a non-empty URL. Otherwise
     * it is INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun handleThirdPartyProviderVisibility() {
        val thirdPartyProviderUrl = getString(R.string.login_third_party_provider_url)
        binding.thirdPartyRegisterButton.visibility =
                if (viewModel.isGermanUser() && viewModel.isAddAccount() && thirdPartyProviderUrl.isNotEmpty()) View.VISIBLE
                else View.INVISIBLE
    }

    /**
     * The launcher gets the hosting activity, so the fragment must be attached.
     */
    private fun openUrlInChromeTab(url: String) {
        customTabsLauncher.launch(url, requireActivity())
    }

    /**
     * The component name is the application id plus an activity suffix. DONT_KILL_APP applies the
     * change without stopping the running process. Disabling touches only the login component.
     */
    private fun setMultiFactorIntentFilterState(newState: Int) {
        val packageManager = requireContext().packageManager
        packageManager.setComponentEnabledSetting(
                ComponentName(viewModel.applicationId, viewModel.applicationId + ".LoginActivityMfa"),
                newState,
                PackageManager.DONT_KILL_APP)
        // The re-enter password sign-in takes the same redirect; one left unfinished would take this one's too.
        if (newState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            packageManager.setComponentEnabledSetting(
                    ComponentName(viewModel.applicationId, viewModel.applicationId + ".ChangeOAuthPasswordActivityMfa"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP)
        }
    }

    /**
     * Lets the host fill in the credentials. setText fires the text watchers, so the view model
     * has the new values before an automatic login starts.
     */
    fun doLogin(email: String, password: String, continueAutomatically: Boolean) {
        binding.loginEmailEditText.setText(email)
        binding.loginPasswordEditText.setText(password)
        if (continueAutomatically) {
            onLoginClicked()
        }
    }

    /**
     * The IP-blocked and user-locked snackbar actions both open this link.
     */
    private fun openMobileAbusedRedirectLink() {
        val redirectLink = getString(R.string.mobileAbuseRedirectLink)
        openUrlInChromeTab(redirectLink)
    }

    /**
     * Null and any other exception type are ignored. Wrong-credential and server errors are shown
     * only while a context is attached. The authorization-code case enables the redirect
     * component, remembers the brand for retry and saved state, then starts the redirect with the
     * current email text. Error types with no branch fall through to the empty else.
     */
    private fun handleAccountSetupException(exception: Exception?) {
        if (exception !is AccountSetupException) return
        when (exception.errorType) {

            AccountSetupException.ErrorType.TYPE_WRONG_CREDENTIALS -> {
                context?.let { showErrorMessage(R.string.alert_text_login_failed) }
            }

            AccountSetupException.ErrorType.TYPE_SERVER_ERROR -> {
                context?.let { showErrorMessage(R.string.change_password_error_auth_grant_error_server_error) }
            }

            AccountSetupException.ErrorType.TYPE_NETWORK_ERROR -> {
                showErrorMessage(R.string.alert_text_connection_unsuccessful)
            }

            AccountSetupException.ErrorType.TYPE_AUTOMATIC_SETUP_UNSUPPORTED -> {
                showErrorMessage(R.string.automatic_account_setup_failed)
            }

            AccountSetupException.ErrorType.TYPE_GENERIC_ERROR -> {
                showErrorMessage(R.string.alert_error_login_generic)
            }

            AccountSetupException.ErrorType.TYPE_ACCOUNT_ALREADY_EXISTS -> {
                showErrorMessage(R.string.account_setup_account_already_exists_error)
            }

            AccountSetupException.ErrorType.TYPE_SSL_HANDSHAKE_ERROR -> {
                showErrorMessage(R.string.ssl_handshake_failed)
            }

            AccountSetupException.ErrorType.TYPE_SSL_DATE_ERROR -> {
                showErrorMessage(R.string.ssl_date_error)
            }

            AccountSetupException.ErrorType.TYPE_ACCOUNT_MISSMATCH -> {
                showErrorMessage(R.string.alert_error_2fa_account_mismatch)
            }

            AccountSetupException.ErrorType.TYPE_IP_BLOCKED -> {
                showErrorMessageWithAction(R.string.account_setup_ip_locked_error_message,
                        R.string.account_setup_account_locked_action,
                        false) {
                    openMobileAbusedRedirectLink()
                }
            }

            AccountSetupException.ErrorType.TYPE_USER_LOCKED -> {
                showErrorMessageWithAction(R.string.account_setup_account_locked_error_message,
                        R.string.account_setup_account_locked_action,
                        false) {
                    openMobileAbusedRedirectLink()
                }
            }

            AccountSetupException.ErrorType.TYPE_USE_AUTHORIZATION_CODE_GRANT -> {
                setMultiFactorIntentFilterState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
                currentAccountBrandString = exception.eueBrand
                viewModel.startLoginRedirect(binding.loginEmailEditText.text.toString(),
                        exception.eueBrand, requireActivity())
            }

            else -> Unit
        }
    }

    /**
     * ARGUMENT_URI is internal, so other code in the module can use the same key.
     */
    companion object {
        private const val EXTRA_BRAND_STRING = "brandString"
        const val TAG = "LoginFragment"
        internal const val ARGUMENT_URI = "uri"

        /**
         * Stores the intent's data URI, possibly null, under ARGUMENT_URI; onResume reads it and
         * removes it.
         */
        fun newInstance(intent: Intent): LoginFragment = LoginFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGUMENT_URI, intent.data)
            }
        }
    }
}
