/*
 * Decides whether a PCL message that leads to an in-app purchase landing page should be
 * suppressed. A message counts as IAP when either action URI's host matches HOST, ignoring case.
 * Only such messages are then checked against the user: owning the ad-free product or being a
 * pay-mail customer blocks the upsell, and each IAP action must carry an entrypoint that the
 * IapWrapper reports as available. Messages that are not IAP are never flagged invalid.
 */
package com.meltarix.portal.pcl

import android.net.Uri
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.manager.PayMailManager
import java.util.Locale

class IapPclValidator(
    private val billingUserInventory: BillingUserInventory,
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper
) {

    /**
     * check whether the [PCLMessage] is a IAP PCL and if the offer is invalid
     *
     * @return TRUE if the message is invalid
     */
    suspend fun isInvalidIapPcl(pclMessage: PCLMessage): Boolean {
        if (!isIapPcl(pclMessage)) {
            return false
        }

        return !canUpsell(pclMessage)
    }

    private fun isIapPcl(pclMessage: PCLMessage): Boolean {
        val firstActionUri = getActionUri(pclMessage.firstAction)
        val secondActionUri = getActionUri(pclMessage.secondAction)

        return isIapAction(firstActionUri) || isIapAction(secondActionUri)
    }

    /**
     * The checks run in order and the first match decides, so entry points are only queried after
     * the inventory and pay-mail checks pass.
     */
    private suspend fun canUpsell(pclMessage: PCLMessage) = when {
        billingUserInventory.hasProduct(BillingProduct.ADFREE) -> false
        payMailManager.isPayMailCustomer() -> false
        !isAvailableForAction(pclMessage.firstAction) -> false
        !isAvailableForAction(pclMessage.secondAction) -> false
        else -> true
    }

    private suspend fun isEntryPointAvailable(entryPoint: String): Boolean {
        return iapWrapper.isEntryPointAvailable(entryPoint)
    }

    private fun isIapAction(action: Uri): Boolean {
        // Uppercasing with Locale.ROOT lets "iap_landing_page" match. A URI with no host yields
        // null, which never equals HOST.
        return HOST == action.host?.uppercase(Locale.ROOT)
    }

    private fun getActionUri(action: String?): Uri {
        return when {
            // Null or empty actions map to Uri.EMPTY, which has no host, so they never count as
            // IAP.
            action.isNullOrEmpty() -> Uri.EMPTY
            else -> Uri.parse(action)
        }
    }

    private suspend fun isAvailableForAction(action: String?): Boolean {
        val actionUri = getActionUri(action)

        // Non-IAP or absent actions never block the upsell, so a message with one IAP action
        // depends only on that action.
        if (!isIapAction(actionUri)) {
            return true
        }

        return when (val entryPoint = actionUri.getQueryParameter(QUERY_PARAM_ENTRYPOINT)) {
            // An IAP action without an entrypoint parameter is treated as unavailable, which marks
            // the message invalid.
            null -> false
            else -> isEntryPointAvailable(entryPoint)
        }
    }

    companion object {
        const val HOST = "IAP_LANDING_PAGE"
        const val QUERY_PARAM_ENTRYPOINT = "entrypoint"
    }
}
