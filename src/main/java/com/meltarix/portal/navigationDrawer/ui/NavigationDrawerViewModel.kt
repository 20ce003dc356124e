/*
 * Declares the contract the navigation drawer UI reads and drives: Compose State members expose
 * folders, selection, refresh progress and visibility flags, methods trigger loading, selection,
 * refreshing and tracking, and OneShotState members carry single events such as a chosen folder or
 * an empty account list.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.State
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerInterface
import com.meltarix.portal.navigationDrawer.compose.OneShotState
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation

interface NavigationDrawerViewModel {

    fun onResumeFunctions()
    /**
     * Members typed State are read by composables through value, so a change made by the
     * implementation recomposes whatever read them; currentAccountRepresentations, a plain List,
     * triggers no recomposition on its own.
     */
    val selectedFolder: State<Folder?>
    val remoteRefreshingFolders: State<Boolean>
    val showAllFolders: State<Boolean>
    val smartInboxTeaserIsVisible: State<Boolean>

    val showAllFoldersButtonVisible: State<Boolean>
    val foldersTitleButtonsAreVisible: State<Boolean>

    val shouldShowUpSelling: State<Boolean>
    fun trackIapEntryPoint(trackerSection: TrackerSection, mediaCode: String)

    /**
     * Get current selected account representation.
     */
    val currentAccountRepresentations: List<DrawerAccountRepresentation>

    fun toggleShowAllFolders()
    val normalFolders: State<List<NavigationDrawerFolderRepresentation>>
    val virtualFolders: State<List<NavigationDrawerVirtualFolderRepresentation>>
    val categoriesMode: State<CategoriesMode>

    fun onFolderSelected(folderRepresentation: NavigationDrawerFolderRepresentation)
    fun remoteRefreshFolders()
    fun trackVirtualFolderClick(folder: Folder, selectedAccountId: Long)
    fun checkIfFlexibleUpdateIsAvailable()
    val inAppUpdateIndicator: State<UpdateAvailabilityState>

    /**
     * Both folder loaders default their completion callback to a no-op, so callers that only
     * observe the State lists can call them without arguments.
     */
    fun getNormalFolders(getFoldersCompleted: (normalFolders: List<NavigationDrawerFolderRepresentation>) -> Unit = {})
    fun getVirtualFolders(getFoldersCompleted: (virtualFolders: List<NavigationDrawerFolderRepresentation>) -> Unit = {})
    fun changeIsSmartInboxExpandedStatus(isVisible: Boolean)

    /**
     * checker
     */
    fun isWebDe(): Boolean
    fun isWebDe3Way(): Boolean

    /**
     * get interface
     */
    val navigationDrawerManager: NavigationDrawerManagerInterface
    fun getWebDe3WayCheckedFolderName(folderType: Int, folderName: String): String

    /**
     * Used to propagate the FolderRepresentation when a user selects a folder.
     */
    val folderSelectedOneShotState: OneShotState<NavigationDrawerFolderRepresentation>
    /**
     * Carries Unit, so the event holds no data and only its arrival matters.
     */
    val openAddAccountPageWhenAccountsListEmpty: OneShotState<Unit>

    val drawerLockLayoutIsVisible: State<Boolean>
}
