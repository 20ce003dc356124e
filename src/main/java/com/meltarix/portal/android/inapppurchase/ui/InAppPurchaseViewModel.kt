/*
 * Runs an in-app purchase screen. loadProducts fetches tracking info and products on a background
 * dispatcher and publishes them through LiveData. initBillingClient must run before
 * onPurchaseClicked, which launches the billing flow on the lateinit client. Billing outcomes
 * arrive in the PurchasesUpdatedListener, which maps each response code to tracking calls and to
 * the success, already-owned or error LiveData. Every tracking call reads the shared trackingInfo,
 * the page state and the current product list to attach campaign, variant, position and SKU.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class InAppPurchaseViewModel(
    private val productsRepo: ProductsRepo,
    private val iapConfigDownloader: IapConfigurationDownloader,
    private val trackIapActionListener: TrackIapActionListener,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Both are set from outside. track reports an item count and a 1-based selected item only
     * while pageCount is above zero, and getSku uses selectedPage as an index into the product
     * list.
     */
    val pageCount: MutableState<Int> = mutableStateOf(0)
    val selectedPage: MutableState<Int> = mutableStateOf(0)
    private lateinit var billingClient: BillingClient
    /**
     * Stays null until the first repository call in loadProducts returns, so events tracked before
     * then carry no campaign or variant.
     */
    private var trackingInfo: TrackingInfo? = null

    /**
     * Starts with a default state rather than null, so getSku can read a value before any load has
     * posted.
     */
    private val _productsLiveData = MutableLiveData<ProductDataState>(ProductDataState())
    val products: LiveData<ProductDataState> = _productsLiveData

    private val _purchaseSuccessLiveData = MutableLiveData<Unit>()
    val purchaseSuccessLiveData: LiveData<Unit> = _purchaseSuccessLiveData

    private val _alreadyPurchasedLiveData = MutableLiveData<Unit>()
    val alreadyPurchasedLiveData: LiveData<Unit> = _alreadyPurchasedLiveData

    private val _purchaseErrorLiveData = MutableLiveData<Int>()
    val purchaseErrorLiveData: LiveData<Int> = _purchaseErrorLiveData

    private val _closeActivityLiveData = SingleLiveData<InAppPurchaseActivityResult>()
    val closeActivity: LiveData<InAppPurchaseActivityResult> = _closeActivityLiveData

    fun loadProducts(
        entryPointId: String,
        activeProductId: String,
        campaignFromEntrypoint: String?,
        variantFromEntrypoint: String?,
        refreshData: Boolean
    ): Job {
        // The body runs on backgroundDispatcher, so every LiveData update here has to use
        // postValue rather than setValue.
        return viewModelScope.launch(backgroundDispatcher) {
            try {
                trackingInfo =
                    productsRepo.getTrackingInfoForEntryPoint(
                        entryPointId,
                        campaignFromEntrypoint,
                        variantFromEntrypoint
                    )
                // With refreshData, the products already available are posted first with the flag
                // set to true. The configuration download runs next, and the list is read again
                // below for the final post with the flag set to false.
                if (refreshData) {
                    val productDataList =
                        productsRepo.getProductsForEntryPoint(entryPointId, activeProductId)
                    _productsLiveData.postValue(ProductDataState(true, productDataList))
                    iapConfigDownloader.download()
                }
                val productDataList =
                    productsRepo.getProductsForEntryPoint(entryPointId, activeProductId)
                // An empty list closes the screen with ERROR_NO_PRODUCTS instead of posting an
                // empty state.
                if (productDataList.isNotEmpty()) {
                    _productsLiveData.postValue(ProductDataState(false, productDataList))
                } else {
                    Timber.w("Loading products returned zero results, perhaps there's a misconfiguration?")
                    _closeActivityLiveData.postValue(InAppPurchaseActivityResult.ERROR_NO_PRODUCTS)
                }
            } catch (e: Exception) {
                // Any exception from the tracking lookup, the repository or the download closes
                // the screen. A state posted before the failure stays in the products LiveData.
                Timber.e(e, "An error occurred while trying to update the IAP data from network")
                _closeActivityLiveData.postValue(InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN)
            }
        }
    }

    /**
     * Must run before onPurchaseClicked, which uses billingClient directly. The listener from
     * getPurchasesUpdatedListener receives every purchase result from this client.
     */
    fun initBillingClient(applicationContext: Context) {
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(getPurchasesUpdatedListener())
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Every response code is tracked. Each code except USER_CANCELED also posts to one of the
     * LiveData streams. The purchase list is ignored, and each outcome other than OK also tracks
     * VIEW_LANDING_PAGE after its own event.
     */
    internal fun getPurchasesUpdatedListener(): PurchasesUpdatedListener {
        return PurchasesUpdatedListener { billingResult: BillingResult, _: MutableList<Purchase>? ->
            when (billingResult.responseCode) {
                // Purchase was successful
                BillingResponseCode.OK -> {
                    track(TrackAction.EVENT_PURCHASE_SUCCESS)
                    _purchaseSuccessLiveData.postValue(Unit)
                }
                // Purchase was cancelled
                BillingResponseCode.USER_CANCELED -> {
                    track(TrackAction.EVENT_PURCHASE_CANCELED_BY_USER)
                    track(TrackAction.VIEW_LANDING_PAGE)
                }
                // User has already purchased the item
                BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    track(TrackAction.EVENT_PURCHASE_FAILED, getReadableError(billingResult))
                    track(TrackAction.VIEW_LANDING_PAGE)
                    _alreadyPurchasedLiveData.postValue(Unit)
                }
                else -> {
                    Timber.e(
                        "failed purchasing errorCode: %s message: %s",
                        billingResult.responseCode,
                        billingResult.debugMessage
                    )
                    track(TrackAction.EVENT_PURCHASE_FAILED, getReadableError(billingResult))
                    track(TrackAction.VIEW_LANDING_PAGE)
                    // The raw response code is posted so observers can choose how to present the
                    // specific failure.
                    _purchaseErrorLiveData.postValue(billingResult.responseCode)
                }
            }
        }
    }

    fun onPurchaseClicked(
        activity: WeakReference<InAppPurchaseActivity>,
        skuDetails: SkuDetails,
        obfuscatedAccountId: String
    ) {
        // Tracked before the flow starts, so the event is sent even when the activity reference is
        // empty and nothing gets launched.
        track(TrackAction.ACTION_PURCHASE)
        Timber.i("Starting purchase flow for SKU: ${skuDetails.sku}")
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setObfuscatedAccountId(obfuscatedAccountId)
            .build()
        // If the activity has already been collected, get() returns null and no billing flow is
        // started.
        activity.get()?.let { billingClient.launchBillingFlow(it, flowParams) }
    }

    fun track(trackAction: TrackAction, error: String? = null) {
        // takeIf turns both null and empty strings into null, so the listener never receives an
        // empty campaign or variant.
        val campaign = trackingInfo?.campaign.takeIf { !it.isNullOrEmpty() }
        val variant = trackingInfo?.variant.takeIf { !it.isNullOrEmpty() }
        val itemCount = pageCount.value.takeIf { it > 0 }
        // Converts to 1-based. With pageCount 3 and selectedPage 0 this gives 1. With pageCount 0,
        // both itemCount and selectedItem are null.
        val selectedItem = pageCount.value.takeIf { it > 0 }?.let { selectedPage.value + 1 }

        // retrieving the picked product on the screen lets us send its sku with the event
        val pickedSku = getSku()

        trackIapActionListener.trackAction(
            trackAction, ExtendedTrackingInfo(
                campaign,
                variant,
                itemCount,
                selectedItem,
                pickedSku,
                error
            )
        )
    }

    private fun getSku(): String? {
        // The size check avoids an out-of-bounds get. With 2 products and selectedPage 2, the
        // check 2 > 2 fails and the result is null.
        return _productsLiveData.value?.productDataList?.takeIf { it.size > selectedPage.value }
            ?.get(selectedPage.value)?.sku
    }

    override fun onCleared() {
        super.onCleared()
        // onCleared can run without initBillingClient ever being called, and reading an
        // uninitialized lateinit field would throw.
        if (::billingClient.isInitialized) {
            billingClient.endConnection()
        }
    }
}
