/*
 * Creates TnTSmartViewFragmentViewModel for ViewModelProvider, passing on the dependencies the
 * view model takes.
 */
package com.meltarix.portal.trackandtrace.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

@Suppress("UNUSED_PARAMETER")
class TnTSmartViewFragmentViewModelFactory(
    private val networkWatcherWrapper: NetworkWatcherWrapper,
    private val trackingHelper: TrackAndTraceTrackingHelper,
    mailModuleTracker: MailModuleTracker,
    private val trackAndTraceRepo: TrackAndTraceRepo,
    private val orderConverter: OrderConverter,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    virtualFolderProvider: VirtualFolderProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts TnTSmartViewFragmentViewModel or any supertype such as ViewModel; any other
        // class throws IllegalArgumentException.
        require(modelClass.isAssignableFrom(TnTSmartViewFragmentViewModel::class.java)) { "Unknown view model $modelClass" }
        // The arguments follow the view model's own parameter order, which differs from this
        // constructor's; a new instance is built on each call.
        return TnTSmartViewFragmentViewModel(
            networkWatcherWrapper, trackingHelper, trackAndTraceRepo, orderConverter, smartInboxPermissionStore, preferences
        ) as T
    }
}
