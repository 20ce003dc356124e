/*
 * Shows a confirmation dialog whose positive button passes the account id and folder type from the
 * fragment arguments to the mail list module adapter, which empties that folder. newInstance
 * stores both values in the arguments, and onCreateDialog reads them back, so they survive a
 * recreation of the fragment.
 */
package com.meltarix.portal.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Asks before every mail of a folder (trash or spam) is deleted for good.
 */
class EmptyFolderConfirmationDialog : DialogFragment() {

    @Inject
    lateinit var mailListModuleAdapter: MailListModuleAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection runs before the dialog is built, so mailListModuleAdapter is set by the time
        // the button's listener can run.
        ComponentProvider.getApplicationComponent().inject(this)
        // requireArguments throws when no arguments were set, as happens when the dialog was not
        // made with newInstance; getLong and getInt return 0 for a missing key.
        val accountId = requireArguments().getLong(ARG_ACCOUNT_ID)
        val folderType = requireArguments().getInt(ARG_FOLDER_TYPE)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.empty_folder_dialog_title)
            .setMessage(R.string.empty_folder_dialog_text)
            .setPositiveButton(R.string.empty_folder_dialog_button) { _, _ ->
                mailListModuleAdapter.emptyFolder(accountId, folderType)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "EmptyFolderConfirmationDialog.accountId"
        private const val ARG_FOLDER_TYPE = "EmptyFolderConfirmationDialog.folderType"

        @JvmStatic
        fun newInstance(accountId: Long, folderType: Int) = EmptyFolderConfirmationDialog().apply {
            arguments = Bundle().apply {
                putLong(ARG_ACCOUNT_ID, accountId)
                putInt(ARG_FOLDER_TYPE, folderType)
            }
        }
    }
}
