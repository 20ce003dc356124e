/*
 * Builds the permission play-out view model, passing it the nine injected dependencies. It accepts
 * only requests for that view model class and throws for any other.
 */
package com.meltarix.portal.ui.permissionPlayOut

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.ConnectivityManagerWrapper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.util.TimeTracker

class PermissionPlayOutLogicViewModelFactory(
    private val preferences: Preferences,
    private val permissionPlayOutHelper: PermissionPlayOutHelper,
    private val tracker: Tracker,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val timeTracker: TimeTracker,
    private val appMonProxy: MailAppMonProxy,
    private val featureManager: FeatureManager,
    private val crashManager: CrashManager,
    private val fakePermissionPlayout: FakePermissionPlayout
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself; any unrelated class
        // throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(PermissionPlayOutLogicViewModel::class.java)) {
            throw IllegalArgumentException("Only PermissionPlayOutViewModelFactory can be created by this factory")
        }
        // The cast is unchecked and depends on the check above. Note that tracker is passed before
        // permissionPlayOutHelper, which is the reverse of the field order.
        @Suppress("UNCHECKED_CAST")
        return PermissionPlayOutLogicViewModel(
            preferences,
            tracker,
            permissionPlayOutHelper,
            connectivityManagerWrapper,
            timeTracker,
            appMonProxy,
            featureManager,
            crashManager,
            fakePermissionPlayout
        ) as T
    }
}
