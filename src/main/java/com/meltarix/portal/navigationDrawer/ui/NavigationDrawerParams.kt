/*
 * Bundles what the navigation drawer UI needs into one value: its view model, host and account
 * hooks, a tracker built on first access, the pin lock manager and a callback that stores a
 * premium fragment by id.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.ui.pinlock.PinLockManager

data class NavigationDrawerParams(
    val viewModel: NavigationDrawerViewModel,
    val hostActivityApi: HostActivityApi,
    val accountUIEvents: AccountUiEvents,
    val trackerHelper: Lazy<MailModuleTracker>,
    var pinLockManager: PinLockManager,
    val saveAndRetrievePremiumFragment: (fragmentId: Int, fragment: Fragment) -> Unit,
)
