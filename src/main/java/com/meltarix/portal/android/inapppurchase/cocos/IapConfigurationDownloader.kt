/*
 * Refreshes the stored purchase catalogue from the CoCos IAP config. download reads the
 * configuration, fetches the config document on the IO dispatcher, asks the Play Store for the
 * listings of every SKU named in it, keeps the products the validator accepts, then the entry
 * points checked against those products, and writes products, highlights and entry points to
 * ProductsRepo in the device language. Without a configuration it returns and the stored catalogue
 * stays as it was; an exception before the final store leaves it unchanged too.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import android.content.Context

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.inapppurchase.ProductsRepo
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapConfigDocument
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.cocos.entities.convertToHighlightEntityList
import com.meltarix.portal.android.inapppurchase.cocos.entities.convertToProductEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider
import com.meltarix.portal.injection.ComponentProvider

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

/**
 * Downloads the CoCos IAP config, checks its products against the Play Store listings and stores
 * what can be sold.
 */
class IapConfigurationDownloader(
    context: Context,
    private val configurationProvider: IAPConfigurationProvider,
    private val okHttpClient: OkHttpClient,
    private val productsRepo: ProductsRepo
) {

    private val playStoreDataFetcher = PlayStoreDataFetcher(BillingClientProvider(context))

    // No product is given away in this app: a config product without SKUs has no details
    private val configValidator = ConfigValidator(object : FreeProductsProvider {
        override fun getFreeProductForId(id: String): PlayStoreDetail? = null
    })

    suspend fun download() {
        val configuration = configurationProvider.getCocosConfiguration() ?: return
        val document = withContext(Dispatchers.IO) { fetchDocument(configuration) }
        // distinct asks for each SKU once; two products sharing one SKU put it in the request a
        // single time.
        val playStoreData = playStoreDataFetcher.fetchPlayStoreData(document.products.flatMap { it.skus }.distinct())
        val products = configValidator.filterOutAndValidateProducts(document.products, playStoreData)
        // Entry points are checked only against the keys of the products that passed validation,
        // not against the whole document.
        val entryPoints = configValidator.filterOutInvalidEntryPoints(document.entryPoints, products.keys)
        // The default locale's language code, such as "en", is passed to each conversion.
        val language = Locale.getDefault().language
        // Each entry point entity is built from only its id, its product ids and the module type;
        // its other fields are null.
        productsRepo.storeCatalogue(
            products.values.map { it.cocosProduct.convertToProductEntity(it.playStoreDetail, MODULE_TYPE, language) },
            products.values.flatMap { it.cocosProduct.convertToHighlightEntityList(language, MODULE_TYPE) },
            entryPoints.map { EntryPointEntity(it.id, null, null, null, it.products, null, null, MODULE_TYPE) }
        )
    }

    /**
     * The callback must run before executeCocosRequest returns: the result is read straight after
     * the call, so a later callback would be missed and the fallback exception thrown.
     */
    private fun fetchDocument(configuration: CocosConfiguration): IapConfigDocument {
        var document: IapConfigDocument? = null
        var error: CocosException? = null
        DefaultCocosRequestExecutor<IapConfigDocument>(
            configuration, TypeConstructor.constructType(IapConfigDocument::class.java), false,
            AppConfigurationType(), okHttpClient
        ).executeCocosRequest(object : CocosCallback<IapConfigDocument> {
            override fun onSuccess(result: IapConfigDocument) {
                document = result
            }

            override fun onError(exception: CocosException) {
                error = exception
            }
        })
        // A document wins; otherwise the reported error is thrown, and if neither callback ran, a
        // CocosException saying there is no config.
        return document ?: throw error ?: CocosException("No IAP config")
    }

    companion object {
        /**
         * Tag written with every stored product, highlight and entry point.
         */
        private const val MODULE_TYPE = "mail"

        /** A downloader with the app's configuration parts. */
        fun create(context: Context, productsRepo: ProductsRepo): IapConfigurationDownloader {
            // Builds the configuration provider from the application component's parts and gives
            // each downloader a new OkHttpClient.
            val component = ComponentProvider.getApplicationComponent()
            return IapConfigurationDownloader(
                context,
                IAPConfigurationProvider(
                    context, component.getPreferences(), component.getVersionCodeProvider(),
                    component.getPayMailManager(), CocosBucketProvider(context), BillingUserInventory(context)
                ),
                OkHttpClient(),
                productsRepo
            )
        }
    }
}
