package com.meltarix.portal.iap

import com.meltarix.portal.mail.maillist.iap.EntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import javax.inject.Inject

/**
 * The mail app's view of in-app purchases. This build has no billing service and no purchase
 * catalogue, so no entry point offers a product: upsell screens and IAP promo cards stay hidden,
 * and nothing counts as purchased.
 */
class IapWrapper @Inject constructor() {

    suspend fun isEntryPointAvailable(entryPoint: String): Boolean = withContext(Dispatchers.IO) {
        isEntryPointAvailableBlocking(entryPoint)
    }

    /**
     * An entry point is available when the catalogue holds a product for it; with no catalogue it
     * never is.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isEntryPointAvailableBlocking(entryPoint: String): Boolean = false

    /**
     * Tracking labels name the entry point, e.g. "entrypoint=mail_navdrawer_int" for a GMX.com
     * account.
     */
    fun getTrackingLabelsForEntryPoint(isGmxCom: Boolean, entryPoint: EntryPoint): String =
        "entrypoint=" + EntryPoint.getEntryPointForAccount(isGmxCom, entryPoint)
}
