// Stand-in for the Play Store's billing service on the device, which the billing library binds to and no registry serves.
package com.android.vending.billing

import android.app.Activity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * A Play Store that lists the app's subscriptions ([LISTINGS]) and sells nothing: the user owns no
 * purchase, and a purchase flow ends in BILLING_UNAVAILABLE.
 */
class PlayStoreBillingClient(private val purchasesUpdatedListener: PurchasesUpdatedListener) : BillingClient() {

    /**
     * Calls the listener at once on the calling thread with OK, whereas the real client binds to
     * the Play Store service and answers later.
     */
    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(result(BillingResponseCode.OK))

    override fun endConnection() {}

    /**
     * Ready even before startConnection and after endConnection, unlike the real client, which is
     * ready only while connected.
     */
    override fun isReady(): Boolean = true

    override fun getConnectionState(): Int = ConnectionState.CONNECTED

    /**
     * Answers at once. A SKU missing from LISTINGS is dropped without error, so the list may be
     * shorter than the request.
     */
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK),
            params.skusList.mapNotNull { LISTINGS[it] }.map { SkuDetails(it) })

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())

    /**
     * Gives no ProductDetails, even for a product that LISTINGS holds.
     */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), emptyList())

    /**
     * Shows no purchase screen: it returns BILLING_UNAVAILABLE and, before returning, passes the
     * same result with null purchases to the listener.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        result(BillingResponseCode.BILLING_UNAVAILABLE).also { purchasesUpdatedListener.onPurchasesUpdated(it, null) }

    /**
     * Any purchase token counts as not owned.
     */
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED))

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)

    /**
     * Reports every feature as unsupported.
     */
    override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun showAlternativeBillingOnlyInformationDialog(
        activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener
    ): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun showExternalOfferInformationDialog(
        activity: Activity, listener: ExternalOfferInformationDialogListener
    ): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun showInAppMessages(
        activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener
    ): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    companion object {
        /** The store listings by SKU, as the Play Store's JSON. */
        val LISTINGS = mapOf(
            "mail_premium_monthly" to """{"productId":"mail_premium_monthly","type":"subs","title":"Mail Premium (Mail)",""" +
                """"description":"Ad-free mail with more storage","price":"€2.99","price_amount_micros":2990000,""" +
                """"price_currency_code":"EUR","subscriptionPeriod":"P1M","freeTrialPeriod":"P1M"}"""
        )
    }
}
