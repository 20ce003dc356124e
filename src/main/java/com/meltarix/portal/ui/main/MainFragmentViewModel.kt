package com.meltarix.portal.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.ui.folder.FolderSelectedListener
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Turns account and folder choices (drawer, account picker, smart inbox categories) into what the
 * main fragment shows: an account change with its default folder, or a folder to open.
 */
class MainFragmentViewModel(
    private val preferences: Preferences,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val backgroundDispatcher: CoroutineDispatcher,
    @Suppress("unused") private val featureManager: FeatureManager,
    private val navigationDrawerManager: NavigationDrawerManager,
) : ViewModel(), AccountUiEvents, FolderSelectedListener {

    // Delivered once: a re-created screen (a turn of the phone) does not switch the account again.
    private val accountChangeLiveData = SingleLiveData<Pair<Long, Folder>>()
    private val folderChangeLiveData = MutableLiveData<Event<FolderToOpen>?>()

    var wasAccountOneInbox: Boolean = false

    fun getAccountChangeLiveData(): LiveData<Pair<Long, Folder>> = accountChangeLiveData

    fun getFolderChangeLiveData(): LiveData<Event<FolderToOpen>?> = folderChangeLiveData

    fun getAccountFromId(accountId: Long): Account? = preferences.getAccount(accountId)

    suspend fun getDefaultFolderIdForAccount(accountId: Long): Folder = withContext(backgroundDispatcher) {
        folderHelperWrapper.getDefaultFolder(accountId)
    }

    /**
     * A smart inbox category of an account whose smart inbox is off gives way to the default
     * folder.
     */
    fun getSmartInboxFolderOrDefault(folder: Folder, accountId: Long): Pair<Long, Folder> =
        accountId to FolderHelper.getSmartInboxFolderOrDefault(folder, preferences.getAccount(accountId))

    /** A virtual folder's type is read from the database, so off the main thread (the first-commit caller waits). */
    fun getFolderType(folder: Folder?): Int =
        if (folder == null) NO_FOLDER_TYPE else runBlocking(backgroundDispatcher) { folderHelperWrapper.getFolderType(folder) }

    fun getFolderForType(folderType: Int, accountId: Long): Folder = folderHelperWrapper.getFolderForType(folderType, accountId)

    fun openSmartInboxCategory(accountId: Long, folder: Folder, folderType: Int) {
        onFolderSelected(accountId, folder, folderType)
    }

    /**
     * Switches to the account and shows its default folder.
     */
    fun openDefaultFolderForAccount(accountId: Long) {
        viewModelScope.launch {
            val folder = getDefaultFolderIdForAccount(accountId)
            preferences.setLastUsedAccountId(accountId)
            // The account entered last is the one purchases and account-bound pixels go to.
            preferences.getAccount(accountId)?.apply { lastTimeUserEnteredAccount = System.currentTimeMillis() }?.save(preferences)
            navigationDrawerManager.setSelectedAccount(accountId)
            accountChangeLiveData.setValue(accountId to folder)
        }
    }

    override fun onAccountSelected(hostAccount: HostAccount?) {
        val account = hostAccount?.uuid?.let { preferences.getAccount(it) } ?: return
        openDefaultFolderForAccount(account.id)
    }

    /**
     * The orders list and the newsletter web view have their own fragments, but only while the
     * account has them switched on.
     */
    override fun onFolderSelected(accountId: Long, folder: Folder, folderType: Int) {
        val account = preferences.getAccount(accountId)
        val hasSpecialFragment = when (folderType) {
            FOLDER_TYPE_ORDERS -> account?.isTrackAndTraceActive == true
            FOLDER_TYPE_NEWSLETTER -> account?.isNewsletterWebViewActive == true &&
                account.isNewsletterWebViewUserEnabled
            else -> false
        }
        folderChangeLiveData.postValue(Event(FolderToOpen(accountId, folder, folderType, hasSpecialFragment)))
    }

    private companion object {
        const val NO_FOLDER_TYPE = -1
        const val FOLDER_TYPE_NEWSLETTER = 10
        const val FOLDER_TYPE_ORDERS = 11
    }
}
