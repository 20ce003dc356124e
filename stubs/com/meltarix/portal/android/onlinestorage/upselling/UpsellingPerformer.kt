// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.upselling

import android.app.Activity
import androidx.fragment.app.FragmentManager

/**
 * The cloud upsell flow. No purchase can be made here: no entry point is available.
 */
class UpsellingPerformer {
    fun setupIapLauncher(owner: Any, fragmentManager: FragmentManager) {
    }

    fun isIapAvailableForCurrentAccount(entryPoint: UpsellingEntryPoint): Boolean = false

    fun isUpsellingEntryPointAvailable(entryPoint: UpsellingEntryPoint): Boolean = false

    fun startUpsellFlow(entryPoint: UpsellingEntryPoint, activity: Activity) {
    }
}
