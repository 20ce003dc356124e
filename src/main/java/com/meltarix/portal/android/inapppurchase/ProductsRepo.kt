/*
 * Keeps the purchase catalogue as three JSON arrays in shared preferences and rebuilds views of it
 * on each read. storeCatalogue serializes products, highlights and entry points with Jackson; the
 * readers decode the stored JSON again on every call, with no cached copy. An entry point lists
 * product ids in display order, products are looked up by id, and highlights are grouped by
 * product id.
 */
package com.meltarix.portal.android.inapppurchase

import android.content.Context

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.meltarix.portal.android.inapppurchase.data.Highlight
import com.meltarix.portal.android.inapppurchase.data.Pricing
import com.meltarix.portal.android.inapppurchase.data.ProductData
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

/**
 * The checked purchase catalogue (products offered in the store and the entry points that show
 * them), kept in private preferences until the next download replaces it.
 */
class ProductsRepo(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val mapper = jacksonObjectMapper()

    fun storeCatalogue(
        products: List<ProductEntity>,
        highlights: List<HighlightEntity>,
        entryPoints: List<EntryPointEntity>
    ) {
        // All three keys go into one edit, so one apply replaces the previous catalogue as a
        // whole; apply updates the in-memory values at once and writes to disk in the background.
        preferences.edit()
            .putString(KEY_PRODUCTS, mapper.writeValueAsString(products))
            .putString(KEY_HIGHLIGHTS, mapper.writeValueAsString(highlights))
            .putString(KEY_ENTRY_POINTS, mapper.writeValueAsString(entryPoints))
            .apply()
    }

    /**
     * The campaign and variant the entry point was opened with win over the stored ones.
     */
    suspend fun getTrackingInfoForEntryPoint(entryPointId: String, campaign: String?, variant: String?): TrackingInfo? {
        // With duplicate entry point ids the first stored one wins.
        val entryPoint = entryPoints().firstOrNull { it.entryPointId == entryPointId }
        // Null only when nothing is known. Example: campaign "c", variant null and a stored entry
        // point with variant "v" give TrackingInfo("c", "v"); an unknown entry point with campaign
        // "c" gives TrackingInfo("c", null).
        if (entryPoint == null && campaign == null && variant == null) {
            return null
        }
        return TrackingInfo(campaign ?: entryPoint?.campaign, variant ?: entryPoint?.variant)
    }

    /**
     * The entry point's products in its order; empty for an unknown entry point.
     */
    suspend fun getProductsForEntryPoint(entryPointId: String, activeProductId: String): List<ProductData> {
        val entryPoint = entryPoints().firstOrNull { it.entryPointId == entryPointId } ?: return emptyList()
        // associateBy keeps the last product for a repeated id, while groupBy keeps every
        // highlight of a product in stored order.
        val products = read<List<ProductEntity>>(KEY_PRODUCTS).associateBy { it.id }
        val highlights = read<List<HighlightEntity>>(KEY_HIGHLIGHTS).groupBy { it.productId }
        // Listed ids without a stored product are dropped before indexing, so orderIndex counts
        // only kept products: ids [a, x, b] with x missing give a index 0 and b index 1. The sku
        // is the product's first SKU, or empty when it has none.
        return entryPoint.productIdsSorted.mapNotNull { products[it] }.mapIndexed { index, product ->
            ProductData(
                sku = product.skus.firstOrNull().orEmpty(),
                name = product.title,
                subtitle = product.description,
                productImage = product.productImage,
                productHighlights = highlights[product.id].orEmpty().map { Highlight(it.text) },
                pricing = Pricing(product.price, product.subscriptionPeriod, product.freeTrialPeriod),
                hidePurchaseButton = product.hidePurchaseButton,
                isBestSeller = product.id == entryPoint.bestSellerProductId,
                isSpecial = product.id == entryPoint.specialProductId,
                isActive = product.id == activeProductId,
                crownType = product.crownType,
                orderIndex = index,
                originalSkuJson = product.originalJson,
                preselected = product.id == entryPoint.preSelectedProductId,
                contractUrl = product.contractUrl
            )
        }
    }

    /** Whether the catalogue offers a product at the entry point. */
    fun hasProductsFor(entryPointId: String): Boolean =
        entryPoints().any { it.entryPointId == entryPointId && it.productIdsSorted.isNotEmpty() }

    private fun entryPoints(): List<EntryPointEntity> = read(KEY_ENTRY_POINTS)

    /**
     * A missing key decodes as "[]", giving an empty list; the reified type lets Jackson decode
     * the element type, and malformed JSON throws from readValue.
     */
    private inline fun <reified T : List<*>> read(key: String): T =
        mapper.readValue(preferences.getString(key, null) ?: "[]")

    private companion object {
        const val PREFERENCES_NAME = "iap_products"
        const val KEY_PRODUCTS = "products"
        const val KEY_HIGHLIGHTS = "highlights"
        const val KEY_ENTRY_POINTS = "entry_points"
    }
}
