/*
 * Turns a deserialized CocosProduct into persistence entities. Highlights come from the product's
 * language entry, while the product entity merges config fields with a PlayStoreDetail carrying
 * store text and pricing. Language lookup tries the requested code, then "en". When neither
 * matches, highlights become an empty list and contractUrl an empty string.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.meltarix.portal.android.inapppurchase.data.CrownType
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity

/**
 * A product of the CoCos IAP config; the SKUs name its Play Store listings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CocosProduct(
    val id: String = "",
    val productImage: String = "",
    val skus: List<String> = emptyList(),
    val uiOptions: CocosUiOptions? = null,
    val languages: List<CocosLanguage> = emptyList()
)

/**
 * Yields an empty list instead of null when no language entry matches.
 */
fun CocosProduct.convertToHighlightEntityList(langCode: String, moduleType: String): List<HighlightEntity> =
    getLanguageByCode(langCode)
        ?.convertToHighlightEntityList(this.id, moduleType)
        .orEmpty()

/**
 * The title loses every parenthesized segment and is trimmed, so "Gold Pack (My App)" becomes
 * "Gold Pack". Null uiOptions leaves the purchase button shown and the crown NONE.
 */
fun CocosProduct.convertToProductEntity(
    playStoreDetail: PlayStoreDetail,
    moduleType: String,
    langCode: String
) =
    ProductEntity(
        id = this.id,
        productImage = this.productImage,
        skus = this.skus,
        price = playStoreDetail.price,
        title = playStoreDetail.title.replace("\\([^)]*\\)".toRegex(), "").trim(),
        description = playStoreDetail.description,
        subscriptionPeriod = playStoreDetail.subscriptionPeriod,
        freeTrialPeriod = playStoreDetail.freeTrialPeriod,
        moduleType = moduleType,
        hidePurchaseButton = this.uiOptions?.hidePurchaseButton ?: false,
        crownType = this.uiOptions?.crownType?.let { CrownType.fromString(it) } ?: CrownType.NONE,
        originalJson = playStoreDetail.originalJson,
        contractUrl = this.getLanguageByCode(langCode)?.contractUrl ?: "",
        priceAmountMicros = playStoreDetail.priceAmountMicros
    )

// Falls back to English when the requested language is not available
private fun CocosProduct.getLanguageByCode(langCode: String) =
    languages.firstOrNull { it.code == langCode } ?: languages.firstOrNull { it.code == "en" }

/**
 * A product counts as free exactly when its SKU list is empty.
 */
fun CocosProduct.isFreeProduct() = skus.isEmpty()
