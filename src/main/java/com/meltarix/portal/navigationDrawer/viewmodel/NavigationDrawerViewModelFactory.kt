/*
 * Builds the navigation drawer view model from injected application dependencies. The constructor
 * injects every lateinit field, and create later reads them into locals. Before the view model is
 * built, create can push a forced account and folder from the saved state into the shared drawer
 * manager. The view model then picks these up through the same manager.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import androidx.savedstate.SavedStateRegistryOwner

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo
import com.meltarix.portal.navigationDrawer.ui.WebDe3WayInboxFolderNameSetter
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.SpinnerStateManager
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The key and the requested model class are never consulted, so every request yields a
 * NavigationDrawerViewModelImpl.
 */
internal class NavigationDrawerViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Used only to obtain the default shared preferences handed to the view model.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var trackerHelper: MailModuleTracker

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var webDe3WayInboxFolderNameSetter: WebDe3WayInboxFolderNameSetter

    @Inject
    lateinit var navigationDrawerRepo: DefaultNavigationDrawerRepo

    /**
     * This manager is changed in create before the view model receives it, so the forced selection
     * is already in place when the view model starts.
     */
    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    @Inject
    lateinit var folderRepository: FolderRepository

    @Inject
    lateinit var drawerAccountListRepo: DrawerAccountListRepo

    @Inject
    lateinit var payMailManager: PayMailManager

    @Inject
    lateinit var commandsProvider: CommandsProvider

    @Inject
    lateinit var commandEnqueuer: PersistentCommandEnqueuer

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var iapWrapper: IapWrapper

    @Inject
    lateinit var spinnerStateManager: SpinnerStateManager

    @Inject
    lateinit var pinLockManager: PinLockManager

    @Inject
    lateinit var inAppUpdateHelper: InAppUpdateHelper

    @Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    /**
     * Becomes the background dispatcher of the created view model.
     */
    @Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher

    init {
        // This must run before create, because reading any lateinit field before injection throws
        // UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Every dependency is snapshotted into a local here, and each one is passed to the
        // constructor by name.
        val dispatcher = backgroundDispatcher

        val preferences = preferences
        val drawerAccountListRepo = drawerAccountListRepo
        val inAppUpdateHelper = inAppUpdateHelper
        val featureManager = featureManager
        val navigationDrawerRepo = navigationDrawerRepo
        // This reads the app-wide default preferences file each time a view model is created.
        val navigationDrawerSharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        val payMailManager = payMailManager
        val iapWrapper = iapWrapper
        val pinLockManager = pinLockManager
        val smartInboxPermissionStore = smartInboxPermissionStore
        val trackerHelper = trackerHelper
        val commandEnqueuer = commandEnqueuer
        val commandsProvider = commandsProvider
        val spinnerStateManager = spinnerStateManager
        val navigationDrawerManager = navigationDrawerManager
        // Only an explicit true triggers this; a missing or false flag leaves the manager
        // untouched.
        if (handle.get<Boolean>("NavigationDrawerFragment.ForceSetFolder") == true) {
            // The account is set before the folder, and a missing account id skips only the
            // account step.
            handle.get<Long?>("NavigationDrawerFragment.AccountId")?.also {
                navigationDrawerManager.setSelectedAccount(it)
            }
            // This is assigned even when no folder is stored, so forceSetFolder may become null.
            navigationDrawerManager.forceSetFolder =
                handle.get<Folder?>("NavigationDrawerFragment.Folder")
        }
        val webDe3WayInboxFolderNameSetter = webDe3WayInboxFolderNameSetter



        // The cast to T is unchecked, so the compiler does not verify it against modelClass.
        @Suppress("UNCHECKED_CAST")
        return NavigationDrawerViewModelImpl(
            backgroundDispatcher = dispatcher,
            preferences = preferences,
            drawerAccountListRepo = drawerAccountListRepo,
            inAppUpdateHelper = inAppUpdateHelper,
            featureManager = featureManager,
            navigationDrawerRepo = navigationDrawerRepo,
            sharedPreferences = navigationDrawerSharedPreferences,
            payMailManager = payMailManager,
            iapWrapper = iapWrapper,
            pinLockManager = pinLockManager,
            smartInboxPermissionStore = smartInboxPermissionStore,
            tracker = trackerHelper,
            commandEnquirer = commandEnqueuer,
            commandsProvider = commandsProvider,
            spinnerStateManager = spinnerStateManager,
            navigationDrawerManager = navigationDrawerManager,
            webDe3WayInboxFolderNameSetter = webDe3WayInboxFolderNameSetter,
        ) as T
    }

}
