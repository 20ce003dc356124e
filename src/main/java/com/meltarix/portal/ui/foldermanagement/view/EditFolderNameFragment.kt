package com.meltarix.portal.ui.foldermanagement.view

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Asks for a folder's new name and renames the folder on the server; the local name and the last
 * segment of its path follow once the server has accepted it. Without a folder it asks for the name
 * of a new folder, made on the server below the parent given (at the top without one).
 */
class EditFolderNameFragment : DialogFragment() {

    @Inject
    lateinit var folderRepository: FolderRepository

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ComponentProvider.getApplicationComponent().inject(this)
        val arguments = requireArguments()
        val folderId = arguments.getLong(ARG_FOLDER_ID)
        val accountId = arguments.getLong(ARG_ACCOUNT_ID)
        val isNewFolder = folderId == NEW_FOLDER
        val nameView = EditText(requireContext()).apply {
            setSingleLine()
            setText(arguments.getString(ARG_FOLDER_NAME))
            setHint(R.string.edit_folder_name_hint)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(if (isNewFolder) R.string.folder_management_new_folder else R.string.edit_folder_name_title)
            .setView(nameView)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val newName = nameView.text.toString().trim()
                if (!isValidName(newName)) {
                    Toast.makeText(requireContext(), R.string.folder_management_invalid_name, Toast.LENGTH_LONG).show()
                } else {
                    // The folder management screen's list, which shows the change once read again.
                    ViewModelProvider(requireActivity())[FolderManagementViewModel::class.java].runFolderCommand(
                        if (isNewFolder) AddFolderRestCommand(accountId, newName, arguments.getLong(ARG_PARENT_FOLDER_ID))
                        else RenameFolderRestCommand(newName, accountId, folderId)
                    )
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_FOLDER_ID = "EditFolderNameFragment.folderId"
        private const val ARG_FOLDER_NAME = "EditFolderNameFragment.folderName"
        private const val ARG_ACCOUNT_ID = "EditFolderNameFragment.accountId"
        private const val ARG_PARENT_FOLDER_ID = "EditFolderNameFragment.parentFolderId"
        private const val NEW_FOLDER = -1L
        private const val PATH_SEPARATOR = '/'

        @JvmStatic
        fun newInstance(accountId: Long, folderId: Long, folderName: String) = EditFolderNameFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_ACCOUNT_ID, accountId)
                putLong(ARG_FOLDER_ID, folderId)
                putString(ARG_FOLDER_NAME, folderName)
            }
        }

        /** A new folder below the parent (0: at the top). */
        @JvmStatic
        fun newFolderInstance(accountId: Long, parentFolderId: Long) = EditFolderNameFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_ACCOUNT_ID, accountId)
                putLong(ARG_FOLDER_ID, NEW_FOLDER)
                putLong(ARG_PARENT_FOLDER_ID, parentFolderId)
            }
        }

        /**
         * Not empty, and no path separator, which would move the folder.
         */
        internal fun isValidName(name: String): Boolean = name.isNotEmpty() && PATH_SEPARATOR !in name
    }
}
