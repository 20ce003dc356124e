/*
 * Builds the purchase screen in code: a scroll view holding a vertical list whose first child is a
 * message line and whose later rows are rebuilt from each product state the view model publishes.
 * onCreate checks the intent data, gets the view model through the inner Factory, wires the
 * observers, starts the billing client and loads products on a first start. A buy button stores
 * its row index in the view model and hands the product's SKU details to it. Each result the
 * screen reports is written by close(); the back key tracks an exit and finishes with no result.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.SkuDetails
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.inapppurchase.data.ProductData
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper

import de.web.mobile.android.mail.R

import java.lang.ref.WeakReference

/**
 * The purchase screen: the products of the entry point it was opened from, each with its store
 * price and a buy button that starts the Play Store purchase flow.
 */
class InAppPurchaseActivity : AppCompatActivity(), ProductCallback {

    private lateinit var viewModel: InAppPurchaseViewModel
    private lateinit var entryPointData: EntryPointIntentData
    private lateinit var productList: LinearLayout
    private lateinit var messageView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is the one the result contract's createIntent puts the entry point data under.
        val data = intent.getParcelableExtra<EntryPointIntentData>(InAppPurchaseActivityResultContract.EXTRA_ENTRY_POINT_DATA)
        // Leaves before the view model or layout exist, so the lateinit fields stay unset and
        // nothing after this may run.
        if (data == null || data.obfuscatedUserId.isEmpty()) {
            close(InAppPurchaseActivityResult.ERROR_OBFUSCATED_USER_ID_EMPTY)
            return
        }
        entryPointData = data
        // The provider calls Factory.create only when this activity has no stored view model yet,
        // so a rotation reuses the existing one and its loaded products.
        viewModel = ViewModelProvider(this, Factory())[InAppPurchaseViewModel::class.java]

        messageView = TextView(this).apply { setText(R.string.iap_title) }
        productList = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // The message view stays at index 0; showProducts relies on this and removes only the rows
        // after it.
        productList.addView(messageView)
        setContentView(ScrollView(this).apply { addView(productList) })

        viewModel.products.observe(this) { state -> showProducts(state) }
        viewModel.closeActivity.observe(this) { close(it) }
        // A success closes with RESULT_OK, which the contract maps back to PURCHASE_SUCCESS.
        viewModel.purchaseSuccessLiveData.observe(this) { close(InAppPurchaseActivityResult.PURCHASE_SUCCESS) }
        viewModel.alreadyPurchasedLiveData.observe(this) { messageView.setText(R.string.iap_already_purchased) }
        viewModel.purchaseErrorLiveData.observe(this) { messageView.setText(R.string.iap_purchase_error) }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // finish() without setResult leaves RESULT_CANCELED and no result extra, which the
                // contract turns into CANCELED.
                viewModel.track(TrackAction.ACTION_EXIT)
                finish()
            }
        })
        // The application context outlives this activity and is handed to the billing client.
        viewModel.initBillingClient(applicationContext)
        // A new view model (the screen restored after the process ended) has no products yet either.
        if (savedInstanceState == null || viewModel.products.value == ProductDataState()) {
            viewModel.loadProducts(data.entryPoint, data.activeProductId, data.campaign, data.variant, true)
        }
    }

    private fun showProducts(state: ProductDataState) {
        // With only the message view present the count is 0 and nothing is removed; for example 1
        // message plus 3 rows removes 3 views.
        productList.removeViews(1, productList.childCount - 1)
        viewModel.pageCount.value = state.productDataList.size
        state.productDataList.forEachIndexed { index, product -> productList.addView(productRow(index, product)) }
        // The landing page is tracked only once loading is over and at least one product is shown.
        if (!state.loading && state.productDataList.isNotEmpty()) {
            viewModel.track(TrackAction.VIEW_LANDING_PAGE)
        }
    }

    private fun productRow(index: Int, product: ProductData) = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { text = product.name })
        addView(TextView(context).apply { text = product.subtitle })
        product.productHighlights.forEach { highlight -> addView(TextView(context).apply { text = highlight.text }) }
        // A product without pricing gets no price line.
        product.pricing?.let { addView(TextView(context).apply { text = it.price }) }
        if (!product.hidePurchaseButton) {
            addView(Button(context).apply {
                setText(R.string.iap_buy)
                setOnClickListener {
                    // The row's index is stored in the view model before the purchase starts.
                    viewModel.selectedPage.value = index
                    onPurchaseClick(SkuDetails(product.originalSkuJson))
                }
            })
        }
    }

    override fun onPurchaseClick(skuDetails: SkuDetails) {
        // A WeakReference does not keep this activity reachable from the view model, which
        // outlives configuration changes.
        viewModel.onPurchaseClicked(WeakReference(this), skuDetails, entryPointData.obfuscatedUserId)
    }

    override fun onOpenContractClick(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    private fun close(result: InAppPurchaseActivityResult) {
        // Only PURCHASE_SUCCESS maps to RESULT_OK; every error and cancel maps to RESULT_CANCELED,
        // and the enum name carries the detail.
        val resultCode = if (result == InAppPurchaseActivityResult.PURCHASE_SUCCESS) RESULT_OK else RESULT_CANCELED
        setResult(resultCode, Intent().putExtra(InAppPurchaseActivityResultContract.EXTRA_RESULT, result.name))
        finish()
    }

    // Builds the view model from the app's own parts
    private inner class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component = ComponentProvider.getApplicationComponent()
            val context = applicationContext
            val productsRepo = ProductsRepo(context)
            val downloader = IapConfigurationDownloader.create(context, productsRepo)
            val trackingHelper = InAppPurchaseTrackingHelper(
                context, component.getTracker(), component.getPreferences(), component.getPayMailManager()
            )
            return InAppPurchaseViewModel(productsRepo, downloader, trackingHelper.getInAppPurchaseTrackerListener()) as T
        }
    }
}
