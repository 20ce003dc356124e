/*
 * Edits a folder's expiry days in a number field prefilled from the fragment arguments. On OK it
 * runs a ChangeFolderExpireDaysRestCommand through the activity's folder management view model,
 * which reloads the list once the command has finished.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel
import de.web.mobile.android.mail.R

/**
 * Asks after how many days the server deletes the mails of a folder (0: never) and sets it on the
 * server, then on the local folder.
 */
class EditFolderExpireDaysFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val daysView = EditText(requireContext()).apply {
            setSingleLine()
            // TYPE_CLASS_NUMBER without the signed flag gives a digits-only keyboard, so a minus
            // sign can't normally be typed.
            inputType = InputType.TYPE_CLASS_NUMBER
            setText(arguments.getInt(ARG_EXPIRE_DAYS).toString())
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.folder_management_expire_days_title)
            .setView(daysView)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val days = daysView.text.toString().trim().toIntOrNull() ?: return@setPositiveButton
                // Fetched without a factory, so this works only after the hosting activity has
                // already created this view model with its own factory.
                ViewModelProvider(requireActivity())[FolderManagementViewModel::class.java].runFolderCommand(
                    ChangeFolderExpireDaysRestCommand(arguments.getLong(ARG_ACCOUNT_ID), arguments.getLong(ARG_FOLDER_ID), days)
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "EditFolderExpireDaysFragment.accountId"
        private const val ARG_FOLDER_ID = "EditFolderExpireDaysFragment.folderId"
        private const val ARG_EXPIRE_DAYS = "EditFolderExpireDaysFragment.expireDays"

        @JvmStatic
        fun newInstance(accountId: Long, folderId: Long, expireDays: Int) = EditFolderExpireDaysFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_ACCOUNT_ID, accountId)
                putLong(ARG_FOLDER_ID, folderId)
                putInt(ARG_EXPIRE_DAYS, expireDays)
            }
        }
    }
}
