// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment

object HostHelper {
    /** Whether the host shows the cloud's main screen. */
    @JvmStatic
    fun isCloudTabSelected(activity: Activity?): Boolean =
        (activity as? HostActivityApi)?.currentMainFragment is SmartDriveFragment
}
