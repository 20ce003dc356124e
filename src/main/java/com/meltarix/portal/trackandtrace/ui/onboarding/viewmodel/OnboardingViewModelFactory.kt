/*
 * Builds OnboardingViewModel from dependencies injected into the factory itself. The init block
 * injects every field as soon as the factory is constructed, so a new factory is ready for create.
 * create checks the requested class, then passes the preferences, the tracker helper, the screen
 * repository and the drawer manager to the view model's constructor.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject

class OnboardingViewModelFactory : ViewModelProvider.Factory {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var networkWatcherWrapper: NetworkWatcherWrapper

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var onboardingTrackerHelper: OnboardingTrackerHelper

    @Inject
    lateinit var onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper

    @Inject
    lateinit var onboardingScreenRepository: OnboardingScreenRepository

    @Inject
    lateinit var onboardingFlowRepository: OnboardingFlowRepository

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Runs once per factory, before any create call, so the lateinit fields that create reads are
     * already set; it needs the application component to exist by then.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom holds when modelClass is OnboardingViewModel or a supertype of it, such
        // as ViewModel itself; any other class makes require throw IllegalArgumentException with
        // this message.
        require(modelClass.isAssignableFrom(OnboardingViewModel::class.java)) { "Unknown view model $modelClass" }
        // The require above limits T to OnboardingViewModel or one of its supertypes, so the
        // unchecked cast matches what is returned.
        return OnboardingViewModel(preferences, onboardingTrackerHelper, onboardingScreenRepository, navigationDrawerManager) as T
    }
}
