/*
 * Builds an alert dialog for one account, found by the id that newInstance stores in the
 * arguments. The fields are injected at the start of onCreateDialog, so nothing may read them
 * earlier. The delete button records a breadcrumb, then removes the account by its uuid in a
 * coroutine on the injected dispatcher, tied to the host activity's lifecycle. Cancel only closes
 * the dialog.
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
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Tells that an account's stored sign-in can no longer be read, so the account can't be used, and
 * offers to remove it; it can be added again afterwards.
 */
class CorruptedAccountDialogFragment : DialogFragment() {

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
        // This must come before the next line reads preferences, because reading a lateinit field
        // before injection throws.
        ComponentProvider.getApplicationComponent().inject(this)
        // requireArguments throws if the fragment was made without newInstance, and getLong
        // returns 0 for a missing key. An unknown id makes account null, so the dialog has no
        // title and the delete button only closes it.
        val account = preferences.getAccount(requireArguments().getLong(ARG_ACCOUNT_ID))
        return AlertDialog.Builder(requireContext())
            .setTitle(account?.email)
            .setMessage(R.string.corrupted_account_dialog_text)
            .setPositiveButton(R.string.reenter_password_dialog_button_delete) { _, _ ->
                account?.let {
                    crashManager.addBreadcrumb(GenericBreadcrumb(message = "Remove corrupted account", type = Type.USER))
                    // The coroutine captures this local instead of the fragment's field, so it
                    // holds no reference to the fragment.
                    val remover = accountRemover
                    // The coroutine runs in the activity's scope, not the fragment's, so the
                    // removal goes on after the dialog is dismissed and is cancelled only when the
                    // activity is destroyed.
                    requireActivity().lifecycleScope.launch(coroutineContext) { remover.removeAccount(it.uuid) }
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        /**
         * The class name prefix keeps this key apart from LoginFailedDialogFragment's key, which
         * has the same shape.
         */
        private const val ARG_ACCOUNT_ID = "CorruptedAccountDialogFragment.accountId"

        @JvmStatic
        fun newInstance(accountId: Long) = CorruptedAccountDialogFragment().apply {
            arguments = Bundle().apply { putLong(ARG_ACCOUNT_ID, accountId) }
        }
    }
}
