/*
 * Keeps the navigation drawer's selected account, categories mode and selected folder, and
 * publishes each through its own flow. Selecting an account, by id, by uuid or from the last-used
 * id at construction, emits the account and then recomputes the categories mode. That
 * recomputation looks up the starting folder on the background dispatcher while blocking the
 * caller, and it emits only when the mode differs from the last one. Folder selection first uses
 * up a one-shot forced folder, which arrangeOpeningAppFromOutside sets, so the next
 * setSelectedFolder emits that folder instead.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Central place to manage the selected account, the categories mode and the selected folder of the navigation drawer.
 */
@Reusable
class NavigationDrawerManager(
    val preferences: Preferences,
    private val featureManager: FeatureManager,
    private val backgroundDispatcher: CoroutineDispatcher
) : NavigationDrawerManagerInterface {

    /**
     * Null stands for the unified account or for no selection; being a StateFlow, it does not
     * re-notify collectors for a value equal to the current one.
     */
    override val selectedAccountFlow = MutableStateFlow<Account?>(null)
    /**
     * One replayed value with DROP_OLDEST means tryEmit never fails and late collectors get the
     * latest mode, including the null that clearNavDrawer sends.
     */
    override val categoriesModeFlow = MutableSharedFlow<CategoriesMode?>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Has no initial value, so collectors receive nothing until the first setSelectedFolder.
     */
    override val selectedFolderFlow = MutableSharedFlow<Folder>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var _selectedAccount: Account? = null

    /**
     * A folder that the next [setSelectedFolder] call emits instead of the given one. Reading it clears it.
     */
    private var _forceSetFolder: Folder? = null
    /**
     * Last emitted mode; setCategoriesMode compares against it to skip duplicates.
     */
    private var categoriesMode: CategoriesMode? = null

    /**
     * Folder lookups of the drawer: the folder a categories mode starts on, and the general
     * category that takes the inbox's place with One Inbox.
     */
    private val accountDAO = object {
        // For the unified account defaultFolderType is ignored and the default folder is used.
        fun selectedFolder(defaultFolderType: Int, accountId: Long): Folder =
            if (accountId == UNIFIED_ACCOUNT_ID) {
                FolderHelper.getDefaultFolder(accountId)
            } else {
                FolderHelper.getFolderForType(defaultFolderType, accountId)
            }

        // mapToGeneralFolderIfOneInbox relies on this returning true only when generalFolder is
        // non-null, before it applies !! to that lookup.
        fun isMappedToGeneralFolder(accountId: Long, folder: Folder): Boolean =
            FolderHelper.getFolderType(folder) in FolderTypes.FOLDER_TYPES_WITH_ONE_INBOX_SWITCH &&
                generalFolder(accountId) != null

        // A folder whose repository lookup finds nothing yields a null account id, which never
        // equals accountId, so the result is false.
        fun belongsToAccount(folder: Folder, accountId: Long): Boolean {
            // For the unified account, only the unified inbox id counts as belonging.
            if (accountId == UNIFIED_ACCOUNT_ID) {
                return folder.folderId == UNIFIED_INBOX_FOLDER_ID
            }
            val component = ComponentProvider.getApplicationComponent()
            val folderAccountId = if (folder.isVirtual) {
                component.virtualFolderRepository.getVirtualFolder(folder)?.accountId
            } else {
                component.folderRepository.getMailFolder(folder.folderId)?.accountId
            }
            return folderAccountId == accountId
        }

        // Turns the invalid-folder marker into null so callers can test for a missing general
        // category.
        fun generalFolder(accountId: Long): Folder? =
            FolderHelper.getFolderForType(GENERAL_FOLDER_TYPE, accountId).takeUnless { it.isInvalidFolder }
    }

    init {
        // NO_SELECTED_ACCOUNT_ID is the fallback when nothing is stored, so a first start leaves
        // the account null and emits no mode.
        val accountId = preferences.getLastUsedAccountId(NO_SELECTED_ACCOUNT_ID)
        if (accountId != NO_SELECTED_ACCOUNT_ID) {
            setSelectedAccount(accountId)
        }
    }

    private fun setCategoriesMode(value: CategoriesMode?) {
        // Skipping equal values keeps repeated recomputations from re-emitting the same mode.
        if (categoriesMode != value) {
            Timber.d("Setting categories mode to $value")
            categoriesMode = value
            categoriesModeFlow.tryEmit(value)
        }
    }

    override val selectedAccount: Account?
        get() = _selectedAccount

    /**
     * Reading consumes the value: any read, logging included, returns it once and resets it to
     * null.
     */
    var forceSetFolder: Folder?
        get() {
            val forced = _forceSetFolder
            _forceSetFolder = null
            return forced
        }
        set(forceSetFolder) {
            _forceSetFolder = forceSetFolder
        }

    /**
     * A null account reports the unified id.
     */
    override fun getSelectedAccountId(): Long = _selectedAccount?.id ?: UNIFIED_ACCOUNT_ID

    override fun setSelectedAccount(accountId: Long) {
        Timber.d("selecting account, current: ${selectedAccount?.id}, new: $accountId")
        // Only reselecting the same real account returns early; selecting the unified account
        // again still re-emits and recomputes.
        if (selectedAccount != null && selectedAccount!!.id == accountId) {
            return
        }

        if (accountId == UNIFIED_ACCOUNT_ID) {
            _selectedAccount = null
        } else {
            // An id with no stored account keeps the previous account; determineCategoriesMode
            // then finds the id is not current and emits nothing.
            preferences.getAccount(accountId)?.let {
                _selectedAccount = it
            }
        }

        selectedAccountFlow.tryEmit(_selectedAccount)
        determineCategoriesMode(accountId)
    }

    override fun setSelectedAccountByUuid(accountUid: String) {
        val accountId = if (accountUid == UNIFIED_ACCOUNT_UUID) {
            UNIFIED_ACCOUNT_ID
        } else {
            val account = preferences.getAccount(accountUid)
            account?.id
        }
        // An unknown uuid changes nothing.
        accountId?.let {
            setSelectedAccount(accountId)
        }
    }

    override fun determineCategoriesMode(currentAccountId: Long, ignoreInvalidFolder: Boolean) {

        val isOneInboxActivatedForGivenAccountId = featureManager.isFeatureActivatedForAccount(
            currentAccountId,
            FeatureEnum.ONE_INBOX
        )

        // Calls for any other account are ignored, so no mode is computed for a non-selected
        // account.
        val isCurrentAccountId =
            (selectedAccount != null && selectedAccount!!.id == currentAccountId) || (currentAccountId == UNIFIED_ACCOUNT_ID)

        if (isCurrentAccountId) {
            // With One Inbox the value matches GENERAL_FOLDER_TYPE, so the mode starts on the
            // general category; for the unified account selectedFolder ignores it.
            val flags =
                if (isOneInboxActivatedForGivenAccountId) 12 else 0

            // runBlocking holds the calling thread until the lookup finishes on
            // backgroundDispatcher.
            val selectedFolder = runBlocking(backgroundDispatcher) {
                accountDAO.selectedFolder(flags, currentAccountId)
            }

            // With ignoreInvalidFolder, a failed lookup leaves the previous mode in place instead
            // of emitting one with an invalid folder.
            if (selectedFolder.isInvalidFolder && ignoreInvalidFolder) return

            val drawerMode = if (isOneInboxActivatedForGivenAccountId) {
                CategoriesMode.OneInbox(selectedFolder)
            } else {

                // Smart folders are shown for every real account and hidden for the unified one.
                val displaySmartFolders = currentAccountId != UNIFIED_ACCOUNT_ID

                // A null account or one without the collapsed flag counts as expanded.
                val areSmartFoldersExpanded =
                    selectedAccount?.isSmartInboxFoldersCollapsed != true

                CategoriesMode.Classical(
                    displaySmartFolders, areSmartFoldersExpanded, selectedFolder
                )
            }

            setCategoriesMode(drawerMode)
        }
    }


    override fun setSelectedFolder(folder: Folder) {
        // Example: after arrangeOpeningAppFromOutside(F, …), the next call emits F whatever it is
        // given, and later calls emit their own argument.
        selectedFolderFlow.tryEmit(forceSetFolder ?: folder)
    }

    override fun getFolderElseDefaultToSelect(
        folderToSelect: Folder,
        currentFolder: Folder,
        selectedAccount: Account?,
        selectedAccountId: Long,
    ): Folder {
        // An explicit account wins over selectedAccountId.
        val accountId = selectedAccount?.id ?: selectedAccountId
        // Keeps the current folder if it is valid and owned by the account, otherwise the
        // requested one if owned; for the unified account only the unified inbox passes.
        return if (!currentFolder.isInvalidFolder && accountDAO.belongsToAccount(currentFolder, accountId)) {
            currentFolder
        } else if (accountDAO.belongsToAccount(folderToSelect, accountId)) {
            folderToSelect
        } else {
            // The default of an account the drawer has left since (its folders loaded late): nothing to choose.
            Folder.InvalidFolder
        }
    }

    override fun clearNavDrawer() {
        // Clears the account without emitting on selectedAccountFlow; only the mode flow receives
        // null.
        _selectedAccount = null
        setCategoriesMode(null)
    }

    /**
     * Prepares the folder to show and optionally the selected account when the app is opened from outside.
     *
     * @param folder A folder for the message list to open after opening the app
     * @param accountId the account to select in the drawer
     * @param setSelectedAccountIdOnDrawer should be set to false if the caller does not want to modify the drawer
     */
    fun arrangeOpeningAppFromOutside(
        folder: Folder,
        accountId: Long,
        setSelectedAccountIdOnDrawer: Boolean
    ) {

        // Stays pending until the next setSelectedFolder, whether or not the drawer account
        // changes here.
        forceSetFolder = folder
        if (setSelectedAccountIdOnDrawer) {
            setSelectedAccount(accountId)
        }
    }

    fun mapToGeneralFolderIfOneInbox(
        accountId: Long,
        folderIntentFolder: Folder
    ): Folder {

        // Example: with One Inbox on, a folder whose type is in the switch set and an account with
        // a general category, the general category is returned; otherwise the input is. Each
        // lookup blocks the caller.
        return if (featureManager.isFeatureActivatedForAccount(
                accountId,
                FeatureEnum.ONE_INBOX
            ) && runBlocking(backgroundDispatcher) {
                accountDAO.isMappedToGeneralFolder(
                    accountId,
                    folderIntentFolder
                )
            }
        ) {
            runBlocking(backgroundDispatcher) {
                accountDAO.generalFolder(accountId)!!
            }
        } else {
            folderIntentFolder
        }
    }

    override fun refreshSelectedAccount() {
        val accountId = getSelectedAccountId()
        if (accountId != UNIFIED_ACCOUNT_ID) {
            // Reloads the account so changed settings, such as collapsed smart folders, reach the
            // flows; if the account is gone, the old one stays.
            preferences.getAccount(accountId)?.let { _selectedAccount = it }
        }
        // The StateFlow notifies collectors only when the reloaded account differs from the held
        // one by equality.
        selectedAccountFlow.tryEmit(_selectedAccount)
        determineCategoriesMode(accountId)
    }

    companion object {
        private const val GENERAL_FOLDER_TYPE = 12
        private const val UNIFIED_INBOX_FOLDER_ID = -200L
        private const val NO_SELECTED_ACCOUNT_ID = -333L
        private const val UNIFIED_ACCOUNT_ID = -100L
        /**
         * The uuid that setSelectedAccountByUuid maps to UNIFIED_ACCOUNT_ID without a preferences
         * lookup.
         */
        private const val UNIFIED_ACCOUNT_UUID = "com.meltarix.portal.ui.database.MailProvider.unified_account"
    }
}
