/*
 * Turns a billing result into a fixed label for the error type of the purchase pixels; listed
 * response codes give their constant's name, and any other code gives CODE_ followed by its
 * number, so a code of 12 yields CODE_12.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/**
 * The billing response code by name, as the error type of the purchase pixels.
 */
fun getReadableError(billingResult: BillingResult): String =
    when (billingResult.responseCode) {
        // Each branch returns the constant's own name, so the label does not hang on the code's
        // numeric value.
        BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
        BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
        BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
        BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
        BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
        BillingResponseCode.ERROR -> "ERROR"
        BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
        BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
        BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
        else -> "CODE_${billingResult.responseCode}"
    }
