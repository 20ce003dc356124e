/*
 * Builds an alert dialog for one account, found by the id that newInstance stores in the
 * arguments, after filling the fields from the application component. OK opens the re-enter
 * password screen for that account. The delete button sends a tracking event, records a breadcrumb
 * and removes the account by its uuid in a coroutine on the injected dispatcher, in the host
 * activity's scope. There is no cancel button, so back is the other way out.
 */
package com.meltarix.portal.ui.login.reenter

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Tells that signing in to an account failed and offers to enter the password again or to remove
 * the account.
 */
class LoginFailedDialogFragment : DialogFragment() {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var accountRemover: AccountRemover

    @Inject
    lateinit var coroutineContext: CoroutineDispatcher

    @Inject
    lateinit var crashManager: CrashManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before the next line reads preferences; reading a lateinit field earlier
        // throws.
        ComponentProvider.getApplicationComponent().inject(this)
        // requireArguments throws without newInstance, and a missing key gives 0. An id with no
        // account leaves account null, so the dialog has no title and both buttons only close it.
        val account = preferences.getAccount(requireArguments().getLong(ARG_ACCOUNT_ID))
        return AlertDialog.Builder(requireContext())
            .setTitle(account?.email)
            .setMessage(R.string.alert_text_login_failed)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                account?.let { startActivity(EnterPasswordActivity.createIntent(requireContext(), it)) }
            }
            .setNegativeButton(R.string.reenter_password_dialog_button_delete) { _, _ ->
                account?.let {
                    // The tracking event uses the account's id and is sent before the removal
                    // starts.
                    trackerHelper.callTracker(it.id, MailTrackerSections.CLICK_LOGIN_FAILED_RELOGIN_VIEW_REMOVE_ACCOUNT)
                    crashManager.addBreadcrumb(GenericBreadcrumb(message = "Remove account from login failed dialog", type = Type.USER))
                    val remover = accountRemover
                    // Running in the activity's scope keeps the removal going after the dialog
                    // closes; it is cancelled only when the activity is destroyed.
                    requireActivity().lifecycleScope.launch(coroutineContext) { remover.removeAccount(it.uuid) }
                }
            }
            .create()
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "LoginFailedDialogFragment.accountId"

        @JvmStatic
        fun newInstance(accountId: Long) = LoginFailedDialogFragment().apply {
            arguments = Bundle().apply { putLong(ARG_ACCOUNT_ID, accountId) }
        }
    }
}
