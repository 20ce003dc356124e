package com.meltarix.portal.android.inapppurchase.persistence.entities

/**
 * Campaign and variant of an entry point, sent with the purchase funnel pixels.
 */
data class TrackingInfo(
    val campaign: String?,
    val variant: String?
)
