package com.meltarix.portal.ui.foldermanagement.view

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Asks for a folder's new name and renames the folder; the last segment of its path changes with
 * it.
 */
class EditFolderNameFragment : DialogFragment() {

    @Inject
    lateinit var folderRepository: FolderRepository

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ComponentProvider.getApplicationComponent().inject(this)
        val arguments = requireArguments()
        val folderId = arguments.getLong(ARG_FOLDER_ID)
        val oldPath = arguments.getString(ARG_FOLDER_PATH).orEmpty()
        val nameView = EditText(requireContext()).apply {
            setSingleLine()
            setText(arguments.getString(ARG_FOLDER_NAME))
            setHint(R.string.edit_folder_name_hint)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.edit_folder_name_title)
            .setView(nameView)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val newName = nameView.text.toString().trim()
                if (isValidName(newName)) {
                    val newPath = renamedPath(oldPath, newName)
                    // The activity's scope, as the dialog is gone before the update has run.
                    requireActivity().lifecycleScope.launch(Dispatchers.IO) {
                        folderRepository.updateFolderNameAndPath(folderId, newName, newPath)
                    }
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_FOLDER_ID = "EditFolderNameFragment.folderId"
        private const val ARG_FOLDER_NAME = "EditFolderNameFragment.folderName"
        private const val ARG_FOLDER_PATH = "EditFolderNameFragment.folderPath"
        private const val PATH_SEPARATOR = '/'

        @JvmStatic
        fun newInstance(folderId: Long, folderName: String, folderPath: String) = EditFolderNameFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_FOLDER_ID, folderId)
                putString(ARG_FOLDER_NAME, folderName)
                putString(ARG_FOLDER_PATH, folderPath)
            }
        }

        /**
         * Not empty, and no path separator, which would move the folder.
         */
        internal fun isValidName(name: String): Boolean = name.isNotEmpty() && PATH_SEPARATOR !in name

        internal fun renamedPath(oldPath: String, newName: String): String {
            val parentEnd = oldPath.lastIndexOf(PATH_SEPARATOR)
            return if (parentEnd < 0) newName else oldPath.substring(0, parentEnd + 1) + newName
        }
    }
}
