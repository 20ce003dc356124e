/*
 * Publishes the navigation drawer's Compose state: the account entries, the normal and virtual
 * folder lists, the selected folder, and the update, upselling, teaser and lock flags. The init
 * block registers for update callbacks and starts collectors on the drawer manager's account,
 * categories mode and folder flows, plus the spinner state. These collectors keep
 * selectedAccountId and selectedFolder in step with the manager and reload the normal folders when
 * either one changes. The view model writes selections back through the manager, and the manager's
 * flows then echo them. Each account or folder load runs as one cancellable job on
 * backgroundDispatcher, and a new request cancels the previous job.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.flow.mapIterable
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.helper.update.UpdateAvailabilityListener
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.helper.update.UpdateStatus
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.manager.SmartInboxNavDrawerEntriesVisibility
import com.meltarix.portal.manager.SmartInboxNavDrawerEntryState
import com.meltarix.portal.manager.SmartInboxNavDrawerVisibilityHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerInterface
import com.meltarix.portal.navigationDrawer.compose.OneShotState
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.toDrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo
import com.meltarix.portal.navigationDrawer.repo.NavigationDrawerRepo
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerViewModel
import com.meltarix.portal.navigationDrawer.ui.WebDe3WayInboxFolderNameSetter
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.SpinnerStateManager
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

import timber.log.Timber

import kotlin.jvm.internal.Ref

/**
 * Every dependency arrives through the constructor. backgroundDispatcher runs most coroutines and
 * the blocking default-folder lookup, while getShouldShowUpSelling runs on Dispatchers.IO.
 */
@Suppress("LongParameterList")
class NavigationDrawerViewModelImpl(
    private val backgroundDispatcher: CoroutineContext,
    private val preferences: Preferences,
    private val drawerAccountListRepo: DrawerAccountListRepo,
    private val inAppUpdateHelper: InAppUpdateHelper,
    internal val featureManager: FeatureManager,
    private val navigationDrawerRepo: NavigationDrawerRepo,
    private val sharedPreferences: SharedPreferences,
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper,
    private val pinLockManager: PinLockManager,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val tracker: MailModuleTracker,
    private val commandEnquirer: PersistentCommandEnqueuer,
    private val commandsProvider: CommandsProvider,
    private val spinnerStateManager: SpinnerStateManager,
    override val navigationDrawerManager: NavigationDrawerManagerInterface,
    private val webDe3WayInboxFolderNameSetter: WebDe3WayInboxFolderNameSetter,
) : ViewModel(), NavigationDrawerViewModel, UpdateAvailabilityListener {

    /**
     * These four fields hold the latest job of each kind of load. Each starter cancels the stored
     * job before it launches a new one, so at most one job per kind is live and a superseded load
     * can't overwrite newer state.
     */
    private var getNormalFoldersJob: Job? = null
    private var getVirtualFoldersJob: Job? = null
    private var refreshAccountsJob: Job? = null
    private var selectFolderJob: Job? = null

    /**
     * Starts as the last used account, with -333L as the default passed to getLastUsedAccountId.
     * It must be declared before selectedFolder, whose initializer reads it. Only the selected
     * account collector changes it, and folder loads and queued commands read it.
     */
    internal var selectedAccountId = preferences.getLastUsedAccountId(-333L)
        private set

    /**
     * Restored from the SHOW_ALL_KEY preference, which defaults to false. toggleShowAllFolders
     * writes the preference and this state together.
     */
    override val showAllFolders = mutableStateOf(
        sharedPreferences.getBoolean(SHOW_ALL_KEY, false),
    )

    override val showAllFoldersButtonVisible = mutableStateOf(true)

    /**
     * Stays false until getShouldShowUpSelling runs, which happens on each onResumeFunctions call.
     */
    override val shouldShowUpSelling = mutableStateOf(false)

    /**
     * runBlocking makes construction wait on backgroundDispatcher for the default folder of
     * selectedAccountId, so the state never starts without a folder. Later values come from the
     * folder flows and from onFolderSelected.
     */
    override val selectedFolder: MutableState<Folder> =
        mutableStateOf(
            runBlocking(backgroundDispatcher) {
                FolderHelper.getDefaultFolder(selectedAccountId)
            },
        )

    /**
     * Read once here, and read again on every onResumeFunctions call.
     */
    override val drawerLockLayoutIsVisible = mutableStateOf(
        pinLockManager.isLockingEnabled(),
    )

    /**
     * Written only by checkSmartInboxTeaserVisibleAndSet.
     */
    override val smartInboxTeaserIsVisible = mutableStateOf(false)

    /**
     * Becomes true only when the debounced spinner reports no reload and the selected account's
     * uuid still resolves to the manager's selected id.
     */
    override val foldersTitleButtonsAreVisible = mutableStateOf(false)

    /**
     * remoteRefreshFolders sets this to true. It is cleared when the debounced spinner value is
     * false, or when getNormalFolders finds no folder source.
     */
    override val remoteRefreshingFolders: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Fired by refreshAccountList when the repository returns no display accounts.
     */
    override val openAddAccountPageWhenAccountsListEmpty = OneShotState<Unit>()

    /**
     * Fired by onFolderSelected, and by the lookup in onGetFoldersCompleted when the folder it
     * finds differs from the current one.
     */
    override val folderSelectedOneShotState: OneShotState<NavigationDrawerFolderRepresentation> = OneShotState()

    /**
     * Use a snapshotStateList to trigger list recompositions appropriately.
     * -> Every recomposition must be triggered by this [currentAccountRepresentations] variable.
     */
    override val currentAccountRepresentations = mutableStateListOf<DrawerAccountRepresentation>()

    /**
     * Starts as no update available, and each of the three update callbacks below replaces the
     * whole value.
     */
    override val inAppUpdateIndicator: MutableState<UpdateAvailabilityState> =
        mutableStateOf(
            UpdateAvailabilityState(
                updateAvailable = false,
                staleness = null,
            ),
        )

    /**
     * getNormalFolders reads this to choose which folder flow to observe. The value starts as
     * Classical.
     */
    override val categoriesMode = mutableStateOf<CategoriesMode>(CategoriesMode.Classical())

    /**
     * Written by getVirtualFolders, which sets an empty list when there is no account or the smart
     * inbox section is hidden.
     */
    override val virtualFolders = mutableStateOf<List<NavigationDrawerVirtualFolderRepresentation>>(emptyList())

    /**
     * getNormalFolders sets this to empty when it has no folder source. representationOf searches
     * it together with virtualFolders.
     */
    override val normalFolders = mutableStateOf<List<NavigationDrawerFolderRepresentation>>(emptyList())

    /**
     * Records when the drawer first resumes in OneInbox mode. The timestamp is written only while
     * the stored value is still 0. For example, a stored 0 becomes the current millis, and a
     * stored 5000 is kept.
     */
    private fun updateOneInboxFirstTimePreferenceIfNeeded() {
        if (categoriesMode.value is CategoriesMode.OneInbox) {
            if (sharedPreferences.getLong(ONE_INBOX_FIRST_SHOWN_TIME, 0) == 0L) {
                sharedPreferences.edit {
                    putLong(
                        ONE_INBOX_FIRST_SHOWN_TIME,
                        System.currentTimeMillis(),
                    )
                    apply()
                }
            }
        }
    }

    /**
     * Read live from the manager on every access, so two reads in one method can return different
     * accounts.
     */
    internal val selectedAccount: Account?
        get() = navigationDrawerManager.selectedAccount

    /**
     * Runs the tracking call on backgroundDispatcher, so the caller never waits for it.
     */
    override fun trackVirtualFolderClick(folder: Folder, selectedAccountId: Long) {
        viewModelScope.launch(backgroundDispatcher) {
            tracker.trackVirtualFolderClick(folder, selectedAccountId)
        }
    }

    /**
     * A null selectedAccount is passed to the feature manager unchanged.
     */
    internal val isOneInboxEnabledForAccount: Boolean
        get() = featureManager.isFeatureActivatedForAccount(selectedAccount, FeatureEnum.ONE_INBOX)

    /**
     * All the states above are initialized before this block runs, so the collectors launched here
     * find them ready. Registering as the update listener lets the helper's callbacks reach
     * inAppUpdateIndicator.
     */
    init {
        inAppUpdateHelper.setAvailabilityListener(this)
        initSelectedAccountFlow()
        initCategoriesModeFlow()
        initSelectedFolderFlow()
        initSpinnerStateFlow()
    }

    private fun initSelectedAccountFlow() {
        // Every emission of the accounts flow reloads the list. The reload launches its own job on
        // backgroundDispatcher, so this collector only starts it.
        viewModelScope.launch {
            preferences.accountsFlow.collect { refreshAccountList() }
        }
        viewModelScope.launch(backgroundDispatcher) {
            navigationDrawerManager.selectedAccountFlow.collect { selected ->
                // No account is selected yet, or the manager cleared the selection.
                val account = selected ?: return@collect
                // When the account is not in the loaded list, this branch handles it on its own
                // and skips the selection marks and the folder reload below.
                if (currentAccountRepresentationsCopy().none { account.id == it.accountID }) {
                    // The list still loading marks and opens folders for this account, not the one used last.
                    selectedAccountId = account.id
                    navigationDrawerManager.setSelectedAccount(account.id)
                    // Collapses the expanded account area of every listed entry.
                    currentAccountRepresentationsCopy().forEach { curressAccountRepresentationData ->
                        curressAccountRepresentationData.isDrawerOpen.value = false
                    }
                    return@collect
                }

                // Saved so the folders reload only on a real change. A repeated emission of the
                // same account does not reload them.
                val oldAccountId = selectedAccountId

                // For UNIFIED_ACCOUNT_ID, the manager is told only when the unified inbox setting
                // is missing or excluded from generic views. In both cases this view model
                // switches to UNIFIED_ACCOUNT_ID.
                selectedAccountId = when (account.id) {
                    UNIFIED_ACCOUNT_ID -> preferences.unifiedInbox.let {
                        if (it == null || !it.includeInGenericViews) {
                            navigationDrawerManager.setSelectedAccount(account.id)
                        }
                        UNIFIED_ACCOUNT_ID
                    }

                    else -> {
                        navigationDrawerManager.setSelectedAccount(account.id)
                        account.id
                    }
                }
                // Marks the entries whose id equals selectedAccountId and unmarks all the others.
                currentAccountRepresentationsCopy().forEach { accountRepresentation ->
                    accountRepresentation.isSelected.value = accountRepresentation.accountID == selectedAccountId
                }

                // For example, switching from 5 to 7 reloads the folders for 7, and a second
                // emission of 7 reloads nothing.
                if (oldAccountId != selectedAccountId) {
                    getNormalFolders()
                }
            }
        }
    }

    private fun initCategoriesModeFlow() {
        viewModelScope.launch(backgroundDispatcher) {
            // The collector receives this view model and runs on backgroundDispatcher for the view
            // model's lifetime.
            navigationDrawerManager.categoriesModeFlow.collect(CategoriesModeCollector(this@NavigationDrawerViewModelImpl))
        }
    }

    /**
     * Receives the folder that a finished folder load wants selected, and does nothing for null.
     * The manager works out the folder to select from this request, each distinct folder it emits,
     * and the selected account, and an invalid result is ignored.
     */
    internal fun onGetFoldersCompleted(folderToSelect: Folder?) {
        if (folderToSelect != null) {
            // an invalid folder can't be selected, the categories mode is determined again instead
            if (folderToSelect.isInvalidFolder) {
                this.selectedAccount?.also { account ->
                    navigationDrawerManager
                        .determineCategoriesMode(
                            account.id,
                            true,
                        )
                }
                return
            }

            // distinctUntilChanged skips re-emissions of the same folder, and collectLatest
            // abandons an unfinished lookup when a newer folder arrives. A newer request replaces
            // the collection of an older one.
            selectFolderJob?.cancel()
            selectFolderJob = viewModelScope.launch(backgroundDispatcher) {
                navigationDrawerManager.selectedFolderFlow
                    .distinctUntilChanged()
                    .collectLatest {
                        navigationDrawerManager.getFolderElseDefaultToSelect(
                            folderToSelect,
                            it,
                            selectedAccount,
                            selectedAccountId,
                        ).takeUnless { folder -> folder.isInvalidFolder }?.also { folderToSelect ->
                            if (folderToSelect != selectedFolder.value) {
                                // Only a real change updates the state and fires the one-shot
                                // event, so repeated emissions don't open the same folder again.
                                selectedFolder.value = folderToSelect
                                folderSelectedOneShotState.setValue(representationOf(folderToSelect))
                            }
                            // The manager follows, so the next emission keeps this folder.
                            if (folderToSelect != it) {
                                navigationDrawerManager.setSelectedFolder(folderToSelect)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Follows folder changes made through the manager. A different folder id replaces
     * selectedFolder and reloads the normal folders. An equal id is ignored, which includes a
     * folder that onFolderSelected has already stored.
     */
    private fun initSelectedFolderFlow() {
        viewModelScope.launch(backgroundDispatcher) {
            navigationDrawerManager.selectedFolderFlow.collectLatest {
                if (it.folderId != selectedFolder.value.folderId) {
                    selectedFolder.value = it
                    getNormalFolders()
                }
            }
        }
    }

    private fun initSpinnerStateFlow() {
        viewModelScope.launch(backgroundDispatcher) {
            // debounce(800L) passes a value only after it has held for 800 ms. A true followed by
            // false within that time arrives here as false alone.
            spinnerStateManager.state
                .asFlow()
                .debounce(800L) // reduce value changes
                .collect {
                    // A listing that ended without changing the folders publishes no list: its end stops the indicator.
                    if (!it) {
                        remoteRefreshingFolders.value = false
                    }
                    val selectedAccount = this@NavigationDrawerViewModelImpl.selectedAccount
                    if (selectedAccount != null) {
                        // For example, spinner false with the uuid resolving to the manager's id
                        // shows the buttons. Spinner true, or an account that getAccount no longer
                        // returns, hides them.
                        foldersTitleButtonsAreVisible.value = !isFolderReferredAsUnreliableSource(
                            it,
                            navigationDrawerManager.getSelectedAccountId(),
                            selectedAccount.uuid,
                        )
                    }
                }
        }
    }

    /**
     * The listed folders are no reliable source while the folder list is being reloaded, or when
     * the account is no longer the selected one (switched or deleted meanwhile).
     */
    private fun isFolderReferredAsUnreliableSource(
        isReloadingFolders: Boolean,
        selectedAccountId: Long,
        accountUuid: String,
    ): Boolean = isReloadingFolders || preferences.getAccount(accountUuid)?.id != selectedAccountId

    /**
     * Only the update helper is unregistered here, because the collectors end along with
     * viewModelScope.
     */
    override fun onCleared() {
        inAppUpdateHelper.unregister()
    }

    /**
     * Builds the entries from the repository and marks the one matching selectedAccountId. The
     * isActive checks drop the results of a job that a newer call has cancelled. An empty list
     * clears the entries, fires the add-account event and clears the manager's drawer.
     */
    internal fun refreshAccountList() {
        refreshAccountsJob?.cancel()
        refreshAccountsJob = viewModelScope.launch(backgroundDispatcher) {
            val displayAccounts = drawerAccountListRepo.getDisplayAccounts().map {
                it.toDrawerAccountRepresentation(selectedAccountId)
            }

            if (isActive && displayAccounts.isEmpty()) {
                setCurrentAccountRepresentations(emptyList())
                openAddAccountPageWhenAccountsListEmpty.setValue(Unit)
                navigationDrawerManager.clearNavDrawer()
            } else if (isActive) {
                setCurrentAccountRepresentations(displayAccounts)
                // When the selected id is not listed, the first listed account is selected through
                // the manager, and the selected account collector then picks it up. For example,
                // ids [3, 8] with 5 selected select 3.
                if (!displayAccounts.any { it.accountID == selectedAccountId } && isActive && displayAccounts.isNotEmpty()) {
                    navigationDrawerManager.setSelectedAccount(displayAccounts.first().accountID)
                }
            }
        }
    }

    /**
     * Both this method and currentAccountRepresentationsCopy lock on the view model. An equal list
     * is left untouched, which avoids clearing and refilling the snapshot list.
     */
    @Synchronized
    private fun setCurrentAccountRepresentations(accounts: List<DrawerAccountRepresentation>) {
        if (this.currentAccountRepresentations != accounts) {
            this.currentAccountRepresentations.clear()
            this.currentAccountRepresentations.addAll(accounts)
        }
    }

    /** A copy taken under the lock of [setCurrentAccountRepresentations], which may replace the list on another thread. */
    @Synchronized
    private fun currentAccountRepresentationsCopy() = currentAccountRepresentations.toList()

    /**
     * A failed check is logged at info level and then dropped. Results arrive only through the
     * listener callbacks below.
     */
    override fun checkIfFlexibleUpdateIsAvailable() {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                inAppUpdateHelper.checkFlexibleUpdateAvailability()
            } catch (e: Exception) {
                Timber.i(e)
            }
        }
    }

    /**
     * The callback runs once, with the first list published, and is then set to null, while later
     * emissions keep updating virtualFolders. Cancelling the previous job also stops its
     * collection of the smart inbox flow.
     */
    override fun getVirtualFolders(getFoldersCompleted: (List<NavigationDrawerFolderRepresentation>) -> Unit) {
        var getFoldersCompletedRef: ((List<NavigationDrawerFolderRepresentation>) -> Unit)? = getFoldersCompleted

        getVirtualFoldersJob?.cancel()
        getVirtualFoldersJob = viewModelScope.launch(backgroundDispatcher) {
            val account = selectedAccount
            if (account == null) {
                virtualFolders.value = emptyList()
                getFoldersCompletedRef?.invoke(virtualFolders.value)
                getFoldersCompletedRef = null
                return@launch
            }

            val isNewVersion = smartInboxPermissionStore.shouldShowSmartInboxOnBoardingWizard(account.uuid)
            val smartInboxVisibility = SmartInboxNavDrawerVisibilityHelper(
                featureManager = featureManager,
                account = selectedAccount,
                isNewVersion = isNewVersion,
            ).visibility
            // This starts its own coroutine, so the teaser state may update after the folder list
            // does.
            checkSmartInboxTeaserVisibleAndSet()
            if (smartInboxVisibility.isSmartInboxSectionVisible) {
                // Collection lasts until the next call cancels the job. Repeated equal lists are
                // skipped, and only folders whose category isCategoryVisible accepts are kept.
                navigationDrawerRepo.observeSmartInboxFoldersFlow(accountUuid = (account.uuid))
                    .distinctUntilChanged()
                    .filterIterable { isCategoryVisible(it, smartInboxVisibility) }
                    .mapIterable { NavigationDrawerVirtualFolderRepresentation(it) }
                    .collect { folders ->
                        virtualFolders.value = folders
                        getFoldersCompletedRef?.invoke(virtualFolders.value)
                        getFoldersCompletedRef = null
                    }
            } else {
                virtualFolders.value = emptyList()
                getFoldersCompletedRef?.invoke(virtualFolders.value)
                getFoldersCompletedRef = null
            }
        }
    }

    // Updates the smart inbox teaser visibility for the selected account
    internal fun checkSmartInboxTeaserVisibleAndSet() {
        // With no selected account, the teaser keeps its previous value.
        viewModelScope.launch(backgroundDispatcher) {
            selectedAccount?.also {
                smartInboxTeaserIsVisible.value = getSmartInboxTeaserVisible()
            }
        }
    }

    /**
     * Recomputes the visibility from the feature manager and the account's onboarding flag, and
     * returns false when no account is selected.
     */
    suspend fun getSmartInboxTeaserVisible(): Boolean = withContext(backgroundDispatcher) {
        selectedAccount?.let { account ->
            val isNewVersion = smartInboxPermissionStore
                .shouldShowSmartInboxOnBoardingWizard(account.uuid)
            val visibility = SmartInboxNavDrawerVisibilityHelper(
                featureManager = featureManager,
                account = account,
                isNewVersion = isNewVersion,
            ).visibility
            visibility.isTeaserVisible
        } ?: false
    }

    @Suppress("LongMethod")
    override fun getNormalFolders(
        getFoldersCompleted: (List<NavigationDrawerFolderRepresentation>) -> Unit,
    ) {
        // The callback is wrapped to turn null into an empty list. It is held in a Ref so the
        // collector can clear it after the first delivery.
        val getFoldersCompletedRef = Ref.ObjectRef<((List<NavigationDrawerFolderRepresentation>?) -> Unit)?>()
        getFoldersCompletedRef.element = { getFoldersCompleted(it.orEmpty()) }

        getNormalFoldersJob?.cancel()
        getNormalFoldersJob = viewModelScope.launch(backgroundDispatcher) {
            // The id is read once, so one job never switches source. A later selection change
            // starts a new job instead.
            val accountId = selectedAccountId

            // UNIFIED_ACCOUNT_ID always observes the unified flow. Any other id picks its flow
            // from categoriesMode, and gets null when no account is selected.
            val drawerFolders =
                if (accountId == UNIFIED_ACCOUNT_ID) {
                    navigationDrawerRepo.observeUnifiedInboxFoldersFlow()
                } else {
                    selectedAccount?.let { account ->
                        when (val categoriesMode = categoriesMode.value) {
                            is CategoriesMode.OneInbox -> {
                                navigationDrawerRepo.observeOneInboxFoldersFlow(accountUuid = account.uuid)
                            }
                            is CategoriesMode.Classical -> {
                                navigationDrawerRepo.observeNonSmartInboxFoldersFlow(
                                    accountUuid = account.uuid,
                                )
                            }
                        }
                    }
                }

            // With no source, the callback gets an empty list and the refresh indicator stops,
            // because no list will follow.
            if (drawerFolders == null) {
                normalFolders.value = emptyList()
                getFoldersCompletedRef.element?.invoke(normalFolders.value)
                getFoldersCompletedRef.element = null
                remoteRefreshingFolders.value = false
                return@launch
            }

            // The collector receives this view model and the Ref, so it can clear the callback
            // after its first use.
            drawerFolders
                .distinctUntilChanged()
                .collect(NormalFoldersCollector(this@NavigationDrawerViewModelImpl, getFoldersCompletedRef))
        }
    }

    override fun toggleShowAllFolders() {
        // The stored value is flipped, not the state, so the preference stays the source. For
        // example, a stored false becomes true in both the preference and showAllFolders.
        val newShowAllFolders = !sharedPreferences.getBoolean(SHOW_ALL_KEY, false)
        sharedPreferences.edit()
            .putBoolean(SHOW_ALL_KEY, newShowAllFolders)
            .apply()
        showAllFolders.value = newShowAllFolders

        getNormalFolders()
    }

    /**
     * Runs on each resume. Most of these steps launch their own coroutines, so their results may
     * arrive in any order.
     */
    override fun onResumeFunctions() {
        refreshAccountList()
        checkIfFlexibleUpdateIsAvailable()
        getShouldShowUpSelling()
        drawerLockLayoutIsVisible.value = pinLockManager.isLockingEnabled()
        updateOneInboxFirstTimePreferenceIfNeeded()
        checkSmartInboxTeaserVisibleAndSet()
    }

    /**
     * A folder the user chose: the drawer selects it and the mail screen opens it.
     */
    override fun onFolderSelected(folderRepresentation: NavigationDrawerFolderRepresentation) {
        // Stored before the manager is told, so initSelectedFolderFlow sees an equal id and skips
        // a second folder reload.
        selectedFolder.value = folderRepresentation.folder
        setSelectedFolder(folderRepresentation.folder)
        folderSelectedOneShotState.setValue(folderRepresentation)
    }

    /**
     * Only forwards the folder to the manager; selectedFolder changes when the manager's folder
     * flow emits a different id.
     */
    fun setSelectedFolder(folder: Folder) {
        navigationDrawerManager.setSelectedFolder(folder)
    }

    /**
     * The listed entry of the folder, or one built from the folder's type when it is not listed.
     */
    private fun representationOf(folder: Folder): NavigationDrawerFolderRepresentation =
        (normalFolders.value + virtualFolders.value).firstOrNull { it.folder == folder }
            ?: NavigationDrawerFolderRepresentation(folder, FolderHelper.getFolderType(folder), "", 0, 0, 0)

    /**
     * Only Classical mode holds the expanded flag. The account stores the inverse of it as its
     * collapsed flag.
     */
    override fun changeIsSmartInboxExpandedStatus(isVisible: Boolean) {
        (categoriesMode.value as? CategoriesMode.Classical)?.changeIsSmartInboxExpandedStatus(isVisible)
        selectedAccount?.isSmartInboxFoldersCollapsed = !isVisible
    }

    override fun trackIapEntryPoint(trackerSection: TrackerSection, mediaCode: String) {
        viewModelScope.launch(backgroundDispatcher) {
            selectedAccount?.also { account ->
                val trackingLabelsForEntryPoint = iapWrapper.getTrackingLabelsForEntryPoint(
                    account.isGMXCom,
                    EntryPoint.MAIL_NAV_DRAWER,
                )
                // The label is the entry point's tracking labels followed by &mc= and the media
                // code. For example, labels x with code abc give x&mc=abc.
                tracker.callTracker(
                    account.id,
                    trackerSection,
                    "$trackingLabelsForEntryPoint&mc=$mediaCode",
                )
            }
        }
    }

    override fun remoteRefreshFolders() {
        // Set before launching and cleared when getNormalFolders publishes a list or the listing ends.
        remoteRefreshingFolders.value = true
        // A WEB.DE account refreshes its spam setting first. The list folders command is queued
        // for selectedAccountId afterwards.
        viewModelScope.launch(backgroundDispatcher) {
            selectedAccount?.let { account ->
                if (account.isWEBDE) {
                    refreshSpamSettingState()
                }
            }
            commandEnquirer.listFolders(selectedAccountId, true)
        }
    }

    /**
     * Needs a selected account. It runs the spam setting command in the calling coroutine and then
     * has the manager refresh the selected account.
     */
    internal fun refreshSpamSettingState() {
        commandsProvider.getSpamSettingCommand(selectedAccount!!, true).doCommand()
        navigationDrawerManager.refreshSelectedAccount()
    }

    override fun onFlexibleUpdateAvailable(staleness: UpdateAvailabilityListener.Staleness) {
        inAppUpdateIndicator.value = UpdateAvailabilityState(
            updateAvailable = true,
            staleness = staleness,
        )
    }

    /**
     * An incomplete update still counts as available, shown with LOW staleness.
     */
    override fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus) {
        inAppUpdateIndicator.value = UpdateAvailabilityState(
            updateAvailable = true,
            staleness = UpdateAvailabilityListener.Staleness.LOW,
        )
    }

    override fun onFlexibleUpdateNotAvailable() {
        inAppUpdateIndicator.value = UpdateAvailabilityState(updateAvailable = false, staleness = null)
    }

    /**
     * True only for a WEB.DE account whose spam setting mode is THREE_WAY, and false with no
     * account.
     */
    override fun isWebDe3Way() = selectedAccount?.let { currentAccount ->
        // use 3 way inbox functionality if 3 way is enabled in the settings
        currentAccount.isWEBDE && (currentAccount.spamSettingMode == SpamSetting.SpamMode.THREE_WAY)
    } ?: false

    override fun isWebDe() = selectedAccount?.isWEBDE ?: false

    /**
     * Passes the current selectedAccountId along with the folder's type and name.
     */
    override fun getWebDe3WayCheckedFolderName(folderType: Int, folderName: String) =
        webDe3WayInboxFolderNameSetter.getCheckedFolderName(selectedAccountId, folderType, folderName)

    /**
     * All four conditions must hold, and && stops at the first false one, so later checks are
     * skipped. The unified account never shows upselling.
     */
    internal fun getShouldShowUpSelling() = viewModelScope.launch(Dispatchers.IO) {
        val currentAccount = selectedAccount

        if (currentAccount == null) {
            shouldShowUpSelling.value = false
        } else {
            shouldShowUpSelling.value = currentAccount.id != UNIFIED_ACCOUNT_ID &&
                featureManager.isFeatureActivatedForAccount(
                    currentAccount,
                    FeatureEnum.IAP_UPSELLING,
                ) &&
                payMailManager.isUpsellingPossible(currentAccount) &&
                iapWrapper.isEntryPointAvailable(
                    EntryPoint.getEntryPointForAccount(currentAccount.isGMXCom, EntryPoint.MAIL_NAV_DRAWER),
                )
        }
    }

    companion object {
        /**
         * These are SharedPreferences keys, so renaming one loses the value already stored under
         * it.
         */
        private const val SHOW_ALL_KEY = "NavigationDrawerFragment.ShowAll"
        private const val ONE_INBOX_FIRST_SHOWN_TIME = "NavigationDrawerFragment.OneInboxFirstShownTime"

        private const val UNIFIED_ACCOUNT_ID = -100L
    }

    // Maps the smart inbox folder types to the visibility of their category
    internal fun isCategoryVisible(
        drawerFolder: DrawerFolder,
        smartInboxVisibility: SmartInboxNavDrawerEntriesVisibility,
    ): Boolean = when (drawerFolder.type) {
        // Types 10, 16 and 17 all follow the newsletter category, 11 follows orders, 12 follows
        // general and 14 follows social media. Any other type, or any state but VISIBLE, hides the
        // folder.
        10 -> smartInboxVisibility.newsletterCategoryState ==
            SmartInboxNavDrawerEntryState.VISIBLE
        11 -> smartInboxVisibility.ordersCategoryState == SmartInboxNavDrawerEntryState.VISIBLE
        12 -> smartInboxVisibility.generalCategoryState ==
            SmartInboxNavDrawerEntryState.VISIBLE
        14 -> smartInboxVisibility.socialMediaCategoryState ==
            SmartInboxNavDrawerEntryState.VISIBLE
        16 -> smartInboxVisibility.newsletterCategoryState ==
            SmartInboxNavDrawerEntryState.VISIBLE
        17 -> smartInboxVisibility.newsletterCategoryState ==
            SmartInboxNavDrawerEntryState.VISIBLE
        else -> false
    }
}
