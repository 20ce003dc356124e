/*
 * A ViewModelProvider.Factory whose constructor asks the application component to inject its eight
 * @Inject properties. The lifecycle library then calls create for each requested view model.
 * create reads none of those properties.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The drawer fragment's view model factory; its members are injected when it is built. The tree
 * holds no view model for it yet, so every request fails.
 */
class NavigationDrawerFragmentViewModelFactory : ViewModelProvider.Factory {

    @Inject
    lateinit var payMailManager: PayMailManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var inAppUpdateHelper: InAppUpdateHelper

    @Inject
    lateinit var trackerHelper: MailModuleTracker

    @Inject
    lateinit var iapWrapper: IapWrapper

    @Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var folderHelperWrapper: FolderHelperWrapper

    init {
        // Runs inside the constructor, before any caller holds the object. Reading a lateinit
        // property that the component did not set throws UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * The throw expression has type Nothing, which satisfies any T, so the expression body
     * compiles. The message carries the full class name, for example "Unknown view model
     * com.example.FooViewModel".
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        throw IllegalArgumentException("Unknown view model ${modelClass.name}")
}
