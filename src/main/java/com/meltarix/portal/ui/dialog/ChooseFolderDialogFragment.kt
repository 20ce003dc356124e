package com.meltarix.portal.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Lets the user pick the folder to move mails to. The folders of the account are offered except
 * the current one, virtual folders, drafts and the outbox. The choice goes to the parent fragment,
 * or else the activity, when it implements [OnFolderChosenInterface].
 */
class ChooseFolderDialogFragment : DialogFragment() {

    interface OnFolderChosenInterface {
        fun onFolderChosen(destinationFolderId: Long)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val component = ComponentProvider.getApplicationComponent()
        component.inject(this)
        val accountId = requireArguments().getLong(ARG_ACCOUNT_ID)
        val currentFolderId = requireArguments().getLong(ARG_CURRENT_FOLDER_ID, -1L)
        val account = component.getPreferences().getAccount(accountId)
        val folders: List<MailFolder> = account?.let {
            // Room reads off the main thread only.
            runBlocking(Dispatchers.IO) { component.getFolderRepository().getAllFoldersSortedBySortingPath(it.uuid, false) }
        }.orEmpty().filter { it.id != currentFolderId && it.type !in EXCLUDED_TYPES && !FolderTypes.isVirtualFolderType(it.type) }
        val names = folders.map { folder ->
            account?.let { FolderHelper.getDisplayableFolderName(folder.path, it, requireContext()) } ?: folder.name
        }.toTypedArray<CharSequence>()

        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.choose_folder_dialog_title)
            .setItems(names) { _, which -> folderChosen(folders[which].id) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun folderChosen(folderId: Long) {
        val listener = (parentFragment as? OnFolderChosenInterface) ?: (activity as? OnFolderChosenInterface)
        listener?.onFolderChosen(folderId)
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "ChooseFolderDialogFragment.accountId"
        private const val ARG_CURRENT_FOLDER_ID = "ChooseFolderDialogFragment.currentFolderId"

        // drafts and outbox
        private val EXCLUDED_TYPES = listOf(1, 4)

        /**
         * [currentFolderId] is left out of the list; -1 leaves none out.
         */
        @JvmStatic
        fun newInstance(accountId: Long, currentFolderId: Long) = ChooseFolderDialogFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_ACCOUNT_ID, accountId)
                putLong(ARG_CURRENT_FOLDER_ID, currentFolderId)
            }
        }
    }
}
