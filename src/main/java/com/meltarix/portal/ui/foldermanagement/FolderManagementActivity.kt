package com.meltarix.portal.ui.foldermanagement

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Shows the folders of an account ("FolderManagementActivity.accountId"), indented by depth, and
 * scrolls to the folder given as "FolderManagementActivity.editFolderId". The menu reloads them
 * from the server or sorts them by name.
 */
class FolderManagementActivity : AppCompatActivity() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var folderManagementViewModelFactory: FolderManagementViewModelFactory

    private lateinit var viewModel: FolderManagementViewModel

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
        val editFolderId = intent.getLongExtra(EXTRA_EDIT_FOLDER_ID, -1L)
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        listView.adapter = adapter
        val accountId = intent.getLongExtra(EXTRA_ACCOUNT_ID, -333L)
        var shownFolders = emptyList<com.meltarix.portal.database.orm.MailFolder>()
        listView.setOnItemClickListener { _, _, position, _ ->
            val folder = shownFolders[position]
            // Only the user's own folders (type 7) are renamed: the folder listing names the others by their type.
            if (folder.type != 7) return@setOnItemClickListener
            EditFolderNameFragment.newInstance(accountId, folder.id, folder.name)
                .show(supportFragmentManager, EDIT_FOLDER_NAME_TAG)
        }
        viewModel = ViewModelProvider(this, folderManagementViewModelFactory)[FolderManagementViewModel::class.java]
        viewModel.folders.observe(this) { folders ->
            shownFolders = folders
            adapter.clear()
            adapter.addAll(folders.map { INDENT.repeat(it.depth.toInt()) + it.name })
            val editedFolder = folders.indexOfFirst { it.id == editFolderId }
            if (editedFolder >= 0) {
                listView.setSelection(editedFolder)
            }
        }
        viewModel.setAccountId(accountId)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_REFRESH, Menu.NONE, R.string.folder_management_refresh)
        menu.add(Menu.NONE, MENU_SORT, Menu.NONE, R.string.folder_management_sort_alphabetically)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        MENU_REFRESH -> {
            viewModel.refreshFolders()
            true
        }
        MENU_SORT -> {
            viewModel.sortAlphabetically()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private companion object {
        const val EXTRA_ACCOUNT_ID = "FolderManagementActivity.accountId"
        const val EXTRA_EDIT_FOLDER_ID = "FolderManagementActivity.editFolderId"
        const val MENU_REFRESH = 1
        const val MENU_SORT = 2
        const val INDENT = "    "
        const val EDIT_FOLDER_NAME_TAG = "EditFolderNameFragment"
    }
}
