// Stand-in for the in-app purchase library (com.meltarix.portal.android.inapppurchase) outside this slice: only what the app calls.
package com.meltarix.portal.android.inapppurchase.api

object InAppPurchaseApi {
    /** No purchase can be made here, so no entry point is available. */
    @JvmStatic
    fun isEntryPointAvailable(entryPointId: String): Boolean = false
}
