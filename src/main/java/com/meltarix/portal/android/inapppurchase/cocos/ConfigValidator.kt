/*
 * Reconciles CoCos product config with Play Store data and turns each usable product into a
 * ProductUnion keyed by product id. Products are first filtered to free products and to products
 * with at least one SKU the Play Store returned, with SKU lists cut down to those known SKUs. Each
 * remaining paid product must map to Play Store entries with matching details. It is then paired
 * with the first entry the user has not bought. Any failed check throws, which aborts the whole
 * map. Entry points can then be filtered against the resulting product ids.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.android.billingclient.api.SkuDetails
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreData
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosEntryPoints
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.cocos.entities.isFreeProduct

internal class ConfigValidator(private val freeProductProvider: FreeProductsProvider) {

    /**
     * Example: product "a" with skus [s1, s2, s3]; the Play Store returns s1 and s2 with equal
     * title, description, price, period and trial, and the user owns s1. Skus become [s1, s2], the
     * equality check passes, and "a" maps to s2's details. With duplicate ids, associate keeps the
     * last.
     */
    fun filterOutAndValidateProducts(
        cocosProducts: List<CocosProduct>,
        playStoreData: PlayStoreData
    ): Map<String, ProductUnion> {
        val filteredProducts = filterCocosProductsWithSkusPresentInPlayStoreOrFreeProducts(
            cocosProducts,
            playStoreData.skuDetails
        )

        return filteredProducts.associate {
            when {
                // Free products are checked first because they need no Play Store SKUs.
                it.isFreeProduct() -> Pair(it.id, ProductUnion(it, getFreeProductPlayStoreDetails(it)))
                // Runs on the trimmed SKU list, so each lookup finds its entry.
                areSkuDetailsIdenticalForProduct(it, playStoreData.skuDetails) -> {
                    val playStoreProducts = findPlayStoreSkuDetailsForGivenCocosSkus(it.skus, playStoreData.skuDetails)
                    Pair(
                        it.id,
                        ProductUnion(
                            it,
                            findMatchingPurchasablePlayStoreDetails(playStoreData.purchasedSKUs, playStoreProducts)
                        )
                    )
                }
                else -> throw IllegalStateException(
                    "The CoCos SKUs for product id ${it.id} do not result in identical products from " +
                            "the play store. Either the wrong SKUs have been given, or there are differences " +
                            "in the play store config"
                )
            }
        }
    }

    // Picks the first SKU the user has not bought yet
    private fun findMatchingPurchasablePlayStoreDetails(
        purchasedSKUs: List<String>,
        products: List<SkuDetails>
    ): PlayStoreDetail =
        products.firstOrNull { !purchasedSKUs.contains(it.sku) }
            ?.let {
                // Candidates follow the product's SKU order, so the earliest unbought configured
                // SKU wins. NoAvailableSKUException escapes filterOutAndValidateProducts
                // unchanged.
                PlayStoreDetail(it.description, it.title, it.price, it.subscriptionPeriod, it.freeTrialPeriod, it.originalJson, it.priceAmountMicros)
            }
            ?: throw NoAvailableSKUException(
                "All the configured SKUs have already been sold to this user"
            )

    private fun filterCocosProductsWithSkusPresentInPlayStoreOrFreeProducts(
        cocosProducts: List<CocosProduct>,
        playStoreProducts: List<SkuDetails>
    ): List<CocosProduct> {
        val playStoreSkus = playStoreProducts.map { it.sku }.toSet()

        return cocosProducts
            .filter { it.isFreeProduct() || it.skus.intersect(playStoreSkus).isNotEmpty() }
            .map {
                when {
                    it.isFreeProduct() -> it
                    else -> it.copy(skus = it.skus.intersect(playStoreSkus).toList())
                }
            }
    }

    /**
     * A free product for which the provider returns null is a config error.
     */
    private fun getFreeProductPlayStoreDetails(cocosProduct: CocosProduct): PlayStoreDetail =
        freeProductProvider.getFreeProductForId(cocosProduct.id)
            ?: throw IllegalStateException(
                "No cocos SKUs configured and no free product could be provided for id: ${cocosProduct.id}. " +
                        "Either add SKUs in CoCos or provide a valid free product for the ID"
            )

    private fun areSkuDetailsIdenticalForProduct(
        cocosProduct: CocosProduct,
        playStoreProducts: List<SkuDetails>
    ): Boolean {
        val relatedPlayStoreSkuDetails = findPlayStoreSkuDetailsForGivenCocosSkus(cocosProduct.skus, playStoreProducts)
        // This cannot be empty for filtered paid products, which keep at least one known SKU.
        val firstPlayStoreSkuDetails = relatedPlayStoreSkuDetails.first()
        return areTheSame(relatedPlayStoreSkuDetails, firstPlayStoreSkuDetails)
    }

    private fun areTheSame(
        relatedPlayStoreSkuDetails: List<SkuDetails>,
        firstPlayStoreSku: SkuDetails
    ): Boolean =
        relatedPlayStoreSkuDetails.all {
            // Only these five fields are compared, so entries may differ in originalJson or
            // priceAmountMicros and still count as identical.
            firstPlayStoreSku.title == it.title
                    && firstPlayStoreSku.description == it.description
                    && firstPlayStoreSku.price == it.price
                    && firstPlayStoreSku.subscriptionPeriod == it.subscriptionPeriod
                    && firstPlayStoreSku.freeTrialPeriod == it.freeTrialPeriod
        }

    private fun findPlayStoreSkuDetailsForGivenCocosSkus(
        cocosSkus: List<String>,
        playStoreProducts: List<SkuDetails>
    ): List<SkuDetails> {
        // For each SKU, the first Play Store entry with that SKU is used, and entries follow the
        // CoCos SKU order.
        val relatedPlayStoreSkuDetails = cocosSkus.map { sku ->
            playStoreProducts.firstOrNull { it.sku == sku }
        }
        // This guards against any requested SKU that has no Play Store entry.
        if (relatedPlayStoreSkuDetails.any { it == null }) {
            throw IllegalStateException("Not all skus could be fetched from the Play Store")
        }
        return relatedPlayStoreSkuDetails.filterNotNull()
    }

    fun filterOutInvalidEntryPoints(
        cocosEntryPoints: List<CocosEntryPoints>,
        validProductIds: Set<String>
    ): List<CocosEntryPoints> = cocosEntryPoints.filter {
        // Drops entry points that list no products or refer to any product id outside the valid
        // set.
        it.products.isNotEmpty() && it.products.all { product -> product in validProductIds }
    }
}
