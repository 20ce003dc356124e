/*
 * Builds fake navigation drawer inputs so Compose previews can render without a running app.
 * `navigationDrawerParamsForPreview` joins a fixed view model from `getViewModelForPreview`, a
 * do-nothing `HostActivityApi`, a tracker that is never built and a `PinLockManager` made from the
 * preview's context. The view model exposes its data as Compose `State` seeded from the folder
 * lists at the bottom of the file, and all of its actions do nothing. As a result, a preview shows
 * one unchanging snapshot.
 */
package com.meltarix.portal.navigationDrawer.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.helper.update.UpdateAvailabilityState
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerForPreview
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerOneInboxFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerParams
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerViewModel
import com.meltarix.portal.ui.pinlock.PinLockManager

/**
 * It must be composable because `LocalContext.current` can only be read during composition. Called
 * with no argument, it uses the fake view model; a caller can pass another model to preview
 * different data. The final lambda ignores both of its arguments.
 */
@Composable
fun navigationDrawerParamsForPreview(model: NavigationDrawerViewModel = getViewModelForPreview()) =
    NavigationDrawerParams(
        model,
        getHostActivityApiForPreview(),
        {},
        mailModuleTracker,
        PinLockManager(LocalContext.current),
    ) { _, _ -> }

/**
 * Host stub: every command is a no-op, both status checks report false, and there is no current
 * main fragment. The drawer therefore always appears closed to its callers.
 */
private fun getHostActivityApiForPreview() =
    object : HostActivityApi {
        override fun openDrawer() {}

        override fun closeDrawer() {}

        override fun isDrawerOpened() = false

        override fun enableDrawer(iWant: Boolean) {}

        override fun getCurrentMainFragment(): Fragment? = null

        override fun isShowingInterception() = false

        override fun showHamburger(show: Boolean) {}

        override fun showBottomNavigation() {}

        override fun hideBottomNavigation() {}

        override fun updateToolbarTitle(title: String) {}

        override fun updateToolbarTitle(title: String, subtitle: String) {}
    }

/**
 * Actions and loaders leave every state untouched, so the values set here never change during a
 * preview; for example, `toggleShowAllFolders` never flips `showAllFolders` away from false.
 */
fun getViewModelForPreview(): NavigationDrawerViewModel {
    return object : NavigationDrawerViewModel {
        // A new manager instance is created on every access
        override val navigationDrawerManager
            get() = NavigationDrawerManagerForPreview()
        /**
         * These three have no initializer and are assigned in the `init` block. Kotlin requires
         * that, and it also needs them set before `currentAccountRepresentations` reads them.
         */
        val selectedAccountRep: DrawerAccountRepresentation
        val accountRep: DrawerAccountRepresentation
        val accountRepLongName: DrawerAccountRepresentation
        override val currentAccountRepresentations: List<DrawerAccountRepresentation>
        override val inAppUpdateIndicator: State<UpdateAvailabilityState>
        override val categoriesMode: State<CategoriesMode>
        /**
         * Property initializers run before the `init` block below because of their order in the
         * class. The top-level folder lists are read here as the starting values.
         */
        override val virtualFolders = mutableStateOf(previewSmartFolders)
        override val normalFolders = mutableStateOf(previewNormalFolders)
        override val showAllFolders = mutableStateOf(false)
        override val showAllFoldersButtonVisible = mutableStateOf(true)
        override val shouldShowUpSelling = mutableStateOf(false)
        override val selectedFolder = mutableStateOf(Folder(0, false))
        override val drawerLockLayoutIsVisible = mutableStateOf(true)
        override val smartInboxTeaserIsVisible = mutableStateOf(false)
        override val foldersTitleButtonsAreVisible = mutableStateOf(true)
        override val remoteRefreshingFolders = mutableStateOf(true)

        /**
         * Nothing in this object calls `setValue` on either one-shot state, so any
         * `OneShotObserve` on them never runs its block.
         */
        override val openAddAccountPageWhenAccountsListEmpty = OneShotState<Unit>()
        override val folderSelectedOneShotState: OneShotState<NavigationDrawerFolderRepresentation> =
            OneShotState()

        init {
            // Only this account gets `true` for its last, unnamed state argument; the other two
            // get `false`.
            selectedAccountRep = DrawerAccountRepresentation(
                id = 1,
                uuid = "1x1x1x1x1x1",
                name = "Mr Selected",
                email = "mr.selected@mail.example",
                newMailCount = 4,
                mutableStateOf(true)
            )
            accountRep = DrawerAccountRepresentation(
                id = 2,
                uuid = "2x2x2x2x2x2",
                name = "Mr Somebody",
                email = "mr.somebody@mail.example",
                newMailCount = 45,
                mutableStateOf(false)
            )
            // Its name and email are much longer than those of the other two accounts. Its `id`
            // and `uuid` are the same as `accountRep`.
            accountRepLongName = DrawerAccountRepresentation(
                id = 2,
                uuid = "2x2x2x2x2x2",
                name = "Mr Longname Longname Longname Longname Longname",
                email = "mr.longname.longname.longname.longname.longname@mail.example",
                newMailCount = 31,
                mutableStateOf(false)
            )

            // List order: the selected account comes first, then the other two in the order they
            // were declared.
            currentAccountRepresentations =
                listOf(selectedAccountRep, accountRep, accountRepLongName)
            inAppUpdateIndicator = mutableStateOf(UpdateAvailabilityState(false, null))
            categoriesMode = mutableStateOf(CategoriesMode.Classical())
        }

        /**
         * Returns `folderName` unchanged for any `folderType`.
         */
        override fun getWebDe3WayCheckedFolderName(folderType: Int, folderName: String) = folderName

        override fun checkIfFlexibleUpdateIsAvailable() {
        }

        /**
         * The callback is never invoked, so virtual folders come only from the preset
         * `virtualFolders` state.
         */
        override fun getVirtualFolders(getFoldersCompleted: (List<NavigationDrawerFolderRepresentation>) -> Unit) {
        }

        /**
         * Like `getVirtualFolders`, it never calls back. Normal folders stay as
         * `previewNormalFolders`.
         */
        override fun getNormalFolders(getFoldersCompleted: (List<NavigationDrawerFolderRepresentation>) -> Unit) {
        }

        /**
         * Always false here, and so is `isWebDe`.
         */
        override fun isWebDe3Way() = false

        override fun trackIapEntryPoint(
            trackerSection: TrackerSection,
            mediaCode: String,
        ) {
        }

        override fun onResumeFunctions() {
        }

        override fun remoteRefreshFolders() {
        }

        override fun changeIsSmartInboxExpandedStatus(isVisible: Boolean) {
        }

        override fun toggleShowAllFolders() {}

        override fun onFolderSelected(folderRepresentation: NavigationDrawerFolderRepresentation) {}

        override fun isWebDe() = false

        override fun trackVirtualFolderClick(folder: Folder, selectedAccountId: Long) {}
    }
}

/**
 * Kept as a Lazy and passed to the params unevaluated; previews never read it.
 */
private val mailModuleTracker = lazy<MailModuleTracker> {
    // Reading the lazy's value throws. Because an initializer that throws leaves a Kotlin `lazy`
    // uninitialized, every later read throws again rather than caching anything.
    throw UnsupportedOperationException("previews do not track")
}

/**
 * These two entries are the starting value of `virtualFolders`. Their labels are string resource
 * ids, while the normal folders below use literal strings.
 */
private val previewSmartFolders =
    listOf(
        NavigationDrawerVirtualFolderRepresentation(
            Folder(1, true),
            12,
            de.web.mobile.android.mail.R.string.special_mailbox_name_general_fmt,
            de.web.mobile.android.mail.R.drawable.ic_mail_navigationdrawer_category_general,
            34,
            0
        ),
        NavigationDrawerVirtualFolderRepresentation(
            Folder(2, true),
            10,
            de.web.mobile.android.mail.R.string.special_mailbox_name_newsletter_fmt,
            de.web.mobile.android.mail.R.drawable.ic_mail_navigationdrawer_category_newsletter,
            394,
            0
        )
    )

/**
 * These two entries are the starting value of `normalFolders`. Both are built with `Folder(1,
 * false)` and differ in their second argument and label.
 */
private val previewNormalFolders =
    listOf(
        NavigationDrawerOneInboxFolderRepresentation(
            Folder(1, false),
            0,
            "Inbox",
            de.web.mobile.android.mail.R.drawable.ic_mail_navigationdrawer_category_general,
            34,
            0
        ),
        NavigationDrawerOneInboxFolderRepresentation(
            Folder(1, false),
            11,
            "Orders",
            de.web.mobile.android.mail.R.drawable.ic_mail_navigationdrawer_category_orders,
            34,
            0
        )
    )
