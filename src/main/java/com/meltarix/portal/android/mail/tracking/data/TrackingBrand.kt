/*
 * Holds an account's brand and country, which pixels send as query parameters.
 */
package com.meltarix.portal.android.mail.tracking.data

class TrackingBrand(
    val brand: String,
    val country: String
)
