/*
 * Builds a list screen in code: a ListView inside the settings container layout, filled from the
 * view model's folder LiveData with one indented name per folder. The observer and the click
 * listener share shownFolders, so a click at a position reaches the folder shown there. Clicks and
 * menu items open dialog fragments or call the same activity-scoped view model, whose reloads post
 * a new list to the observer.
 */
package com.meltarix.portal.ui.foldermanagement

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment
import com.meltarix.portal.ui.foldermanagement.view.EditFolderExpireDaysFragment
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Shows the folders of an account ("FolderManagementActivity.accountId"), indented by depth, and
 * scrolls to the folder given as "FolderManagementActivity.editFolderId". The menu makes a new
 * folder, reloads them from the server or sorts them by name. A user's own folder is renamed, gets a
 * subfolder or is deleted; trash and spam get the days after which their mails are deleted.
 */
class FolderManagementActivity : AppCompatActivity(), ConfirmDeleteFolderDialogFragment.OnDeleteFolderListener {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var folderManagementViewModelFactory: FolderManagementViewModelFactory

    private lateinit var viewModel: FolderManagementViewModel
    /**
     * Read from the intent in onCreate. -333 is the fallback when the extra is missing, the same
     * value the view model uses when it has no account.
     */
    private var accountId = -333L

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        val listView = ListView(this)
        // The app's theme has no action bar: the toolbar carries the title, the up arrow and the menu.
        setContentView(R.layout.activity_settings_container)
        findViewById<FrameLayout>(R.id.settings_container)!!.addView(listView)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.folder_management_title)
        // -1 is the default when no folder is to be shown; the observer below scrolls only when a
        // folder with this id is in the list.
        val editFolderId = intent.getLongExtra(EXTRA_EDIT_FOLDER_ID, -1L)
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        listView.adapter = adapter
        accountId = intent.getLongExtra(EXTRA_ACCOUNT_ID, -333L)
        // Written by the observer and read by the click listener. A ListView position indexes into
        // this list, because the adapter gets one row per folder in the same order.
        var shownFolders = emptyList<MailFolder>()
        listView.setOnItemClickListener { _, _, position, _ ->
            val folder = shownFolders[position]
            when (folder.type) {
                // Only the user's own folders (type 7) are renamed or deleted: the folder listing names the others by their type.
                // Trash (3) and spam (5) have expiry days.
                7 -> showFolderActions(folder)
                3, 5 -> EditFolderExpireDaysFragment.newInstance(accountId, folder.id, folder.expireDays)
                    .show(supportFragmentManager, EDIT_FOLDER_EXPIRE_DAYS_TAG)
            }
        }
        // Scoped to this activity, so the dialogs that fetch FolderManagementViewModel through
        // requireActivity() get this same instance, and their commands reload this list.
        viewModel = ViewModelProvider(this, folderManagementViewModelFactory)[FolderManagementViewModel::class.java]
        viewModel.folders.observe(this) { folders ->
            shownFolders = folders
            adapter.clear()
            // Each depth level adds four spaces: a folder named Work at depth 2 shows as eight
            // spaces followed by Work.
            adapter.addAll(folders.map { INDENT.repeat(it.depth.toInt()) + it.name })
            // indexOfFirst gives -1 when the id is absent. This runs on every new list, so each
            // reload scrolls back to that folder.
            val editedFolder = folders.indexOfFirst { it.id == editFolderId }
            if (editedFolder >= 0) {
                listView.setSelection(editedFolder)
            }
        }
        // Setting the account starts the first load; until its result is posted, the observer has
        // seen only the empty initial list.
        viewModel.setAccountId(accountId)
    }

    private fun showFolderActions(folder: MailFolder) {
        AlertDialog.Builder(this)
            .setTitle(folder.name)
            .setItems(R.array.folder_management_actions) { _, which ->
                when (which) {
                    ACTION_RENAME -> EditFolderNameFragment.newInstance(accountId, folder.id, folder.name)
                        .show(supportFragmentManager, EDIT_FOLDER_NAME_TAG)
                    ACTION_NEW_SUBFOLDER -> EditFolderNameFragment.newFolderInstance(accountId, folder.id)
                        .show(supportFragmentManager, EDIT_FOLDER_NAME_TAG)
                    ACTION_DELETE -> ConfirmDeleteFolderDialogFragment.newInstance(folder.id, folder.name)
                        .show(supportFragmentManager, DELETE_FOLDER_TAG)
                }
            }
            .show()
    }

    /**
     * The delete confirmation's listener callback, passed on to the view model with the folder id.
     */
    override fun deleteFolder(folderId: Long) = viewModel.deleteFolder(folderId)

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_REFRESH, Menu.NONE, R.string.folder_management_refresh)
        menu.add(Menu.NONE, MENU_NEW_FOLDER, Menu.NONE, R.string.folder_management_new_folder)
        menu.add(Menu.NONE, MENU_SORT, Menu.NONE, R.string.folder_management_sort_alphabetically)
        return true
    }

    /**
     * Each handled item returns true to mark it consumed; any other id goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        MENU_REFRESH -> {
            viewModel.refreshFolders()
            true
        }
        MENU_SORT -> {
            viewModel.sortAlphabetically()
            true
        }
        MENU_NEW_FOLDER -> {
            // NO_PARENT_FOLDER (0) places the new folder at the top level.
            EditFolderNameFragment.newFolderInstance(accountId, NO_PARENT_FOLDER).show(supportFragmentManager, EDIT_FOLDER_NAME_TAG)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private companion object {
        const val EXTRA_ACCOUNT_ID = "FolderManagementActivity.accountId"
        const val EXTRA_EDIT_FOLDER_ID = "FolderManagementActivity.editFolderId"
        const val MENU_REFRESH = 1
        const val MENU_SORT = 2
        const val MENU_NEW_FOLDER = 3
        const val ACTION_RENAME = 0
        const val ACTION_NEW_SUBFOLDER = 1
        const val ACTION_DELETE = 2
        const val NO_PARENT_FOLDER = 0L
        const val EDIT_FOLDER_EXPIRE_DAYS_TAG = "EditFolderExpireDaysFragment"
        const val DELETE_FOLDER_TAG = "ConfirmDeleteFolderDialogFragment"
        const val INDENT = "    "
        const val EDIT_FOLDER_NAME_TAG = "EditFolderNameFragment"
    }
}
