package com.meltarix.portal.iap

import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.iap.EntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject

/**
 * The mail app's view of in-app purchases: an entry point is offered when the downloaded purchase
 * catalogue ([ProductsRepo]) holds a product for it.
 */
class IapWrapper @Inject constructor() {

    suspend fun isEntryPointAvailable(entryPoint: String): Boolean = withContext(Dispatchers.IO) {
        isEntryPointAvailableBlocking(entryPoint)
    }

    /**
     * An entry point is available when the catalogue holds a product for it; with no catalogue it
     * never is.
     */
    fun isEntryPointAvailableBlocking(entryPoint: String): Boolean =
        ProductsRepo(ComponentProvider.getApplicationComponent().getApplicationContext()).hasProductsFor(entryPoint)

    /**
     * Tracking labels name the entry point, e.g. "entrypoint=mail_navdrawer_int" for a GMX.com
     * account.
     */
    fun getTrackingLabelsForEntryPoint(isGmxCom: Boolean, entryPoint: EntryPoint): String =
        "entrypoint=" + EntryPoint.getEntryPointForAccount(isGmxCom, entryPoint)
}
