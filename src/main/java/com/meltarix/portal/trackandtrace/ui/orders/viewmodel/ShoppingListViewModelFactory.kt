/*
 * Builds a ShoppingListViewModel for one account, giving it its dependencies and a
 * SavedStateHandle. The application component fills the injected fields when the factory is
 * constructed, so create can pass them straight through. The framework calls create with a handle
 * tied to the owner's saved state, seeded from defaultArgs.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.trackandtrace.OrderConverter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class ShoppingListViewModelFactory(
    owner: SavedStateRegistryOwner,
    val accountId: Long,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Inject
    lateinit var trackAndTraceRepo: TrackAndTraceRepo

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var tracker: MailModuleTracker

    @Inject
    lateinit var orderConverter: OrderConverter

    @Inject
    lateinit var mailPclMessageProvider: MailPclMessageProvider

    @Inject
    lateinit var mailDatabase: MailDatabase

    @Inject
    lateinit var folderLastVisitDateUpdater: FolderLastVisitDateUpdater

    /**
     * Injection runs in init, so every lateinit field is set before create reads it.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {

        // isAssignableFrom also matches requests for a supertype, such as ViewModel itself, and
        // still yields a ShoppingListViewModel.
        return if (modelClass.isAssignableFrom(ShoppingListViewModel::class.java)) {
            // Dispatchers.IO is supplied here rather than chosen inside the view model, so another
            // dispatcher can be passed in its place.
            ShoppingListViewModel(
                trackAndTraceRepo,
                preferences,
                tracker,
                accountId,
                orderConverter,
                mailPclMessageProvider,
                mailDatabase,
                folderLastVisitDateUpdater,
                Dispatchers.IO,
                handle
            ) as T
        } else {
            // Any other requested class ends in an exception.
            throw IllegalArgumentException("Only MyOrdersViewModel can be created by this factory")
        }
    }

}
