package com.meltarix.portal.android.inapppurchase.ui

/**
 * How the purchase screen closed.
 */
enum class InAppPurchaseActivityResult {
    PURCHASE_SUCCESS,
    ERROR_EXCEPTION_THROWN,
    ERROR_OBFUSCATED_USER_ID_EMPTY,
    ERROR_NO_PRODUCTS,
    CANCELED,
}
