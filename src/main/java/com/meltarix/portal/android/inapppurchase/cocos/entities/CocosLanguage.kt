/*
 * Turns a product language's highlights into stored rows, one HighlightEntity per highlight string
 * in list order, each tagged with the given product id and module type; no highlights give an
 * empty list.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity

/**
 * The texts of a product in one language (code like "en").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CocosLanguage(
    val code: String = "",
    val contractUrl: String? = null,
    val highlights: List<String> = emptyList()
) {

    fun convertToHighlightEntityList(productId: String, moduleType: String): List<HighlightEntity> =
        highlights.map { HighlightEntity(productId = productId, text = it, moduleType = moduleType) }
}
