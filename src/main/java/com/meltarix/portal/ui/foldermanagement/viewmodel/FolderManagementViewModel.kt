package com.meltarix.portal.ui.foldermanagement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.InvalidationTracker
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The folders of one account for the folder management screen: they can be reloaded from the
 * server, sorted by name and deleted.
 */
class FolderManagementViewModel(
    private val folderManagementRepo: FolderManagementRepo,
    private val preferences: Preferences,
    @Suppress("unused") private val tracker: Tracker,
    private val mailRefresherProvider: MailRefresherProvider
) : ViewModel() {

    private val _folders = MutableLiveData<List<MailFolder>>(emptyList())
    val folders: LiveData<List<MailFolder>> = _folders

    private var accountId = NO_ACCOUNT_ID

    /** A refresh only queues the folder listing: the list is read again whenever the folder table has changed. */
    private val folderTableObserver = object : InvalidationTracker.Observer(arrayOf("folder")) {
        override fun onInvalidated(tables: Set<String>) = loadFolders()
    }
    private val invalidationTracker = ComponentProvider.getApplicationComponent().getMailDatabase().invalidationTracker

    init {
        invalidationTracker.addObserver(folderTableObserver)
    }

    override fun onCleared() {
        invalidationTracker.removeObserver(folderTableObserver)
    }

    fun setAccountId(accountId: Long) {
        this.accountId = accountId
        loadFolders()
    }

    /** Asks the server for the account's folder list; the folder table's observer reads the list again. */
    fun refreshFolders() {
        viewModelScope.launch(Dispatchers.IO) {
            mailRefresherProvider.getRefresher(accountId, Folder.InvalidFolder, FOLDER_TYPE_CUSTOM, false, true).refresh()
        }
    }

    /** Turns on alphabetic sorting for the account and sorts its folders by name at once. */
    fun sortAlphabetically() {
        viewModelScope.launch(Dispatchers.IO) {
            val account = preferences.getAccount(accountId) ?: return@launch
            account.setAlphabeticFolderSorting(true)
            account.save(preferences)
            folderManagementRepo.sortAllFoldersAlphabeticallyInDatabase(account.uuid)
            loadFolders()
        }
    }

    /** Deletes the folder, its subfolders and their mails on the server; the folder listing then drops them here. */
    fun deleteFolder(folderId: Long) = runFolderCommand(DeleteFolderRestCommand(accountId, folderId))

    /**
     * Runs a change of the account's folders on the server (the screen's dialogs are gone by then), then reads the
     * list again; a failure is logged.
     */
    fun runFolderCommand(command: CompletableCommand) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                command.doCommand()
                loadFolders()
            } catch (e: CommandException) {
                Timber.w(e, "changing the folders failed")
            }
        }
    }

    fun loadFolders() {
        viewModelScope.launch(Dispatchers.IO) {
            val account = preferences.getAccount(accountId)
            val folders = account?.let { folderManagementRepo.getFolders(it.uuid) }.orEmpty()
                .filterNot { FolderTypes.isVirtualFolderType(it.type) }
            _folders.postValue(folders)
        }
    }

    private companion object {
        const val NO_ACCOUNT_ID = -333L
        const val FOLDER_TYPE_CUSTOM = 7
    }
}
