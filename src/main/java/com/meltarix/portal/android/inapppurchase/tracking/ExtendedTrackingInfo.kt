package com.meltarix.portal.android.inapppurchase.tracking

/**
 * Labels of one purchase-flow pixel; null values are left out of the label.
 */
data class ExtendedTrackingInfo(
    val campaign: String?,
    val variant: String?,
    val totalPages: Int?,
    val selectedPage: Int?,
    val sku: String?,
    val errorType: String?
)
