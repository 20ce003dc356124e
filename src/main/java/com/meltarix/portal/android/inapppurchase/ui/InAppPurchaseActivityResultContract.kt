/*
 * Bridges a caller and the purchase screen through the Activity Result API: the input data goes
 * into the intent under a shared key, and the screen's outcome comes back as an enum name in an
 * extra. parseResult trusts that name first and falls back to the result code, so RESULT_OK
 * without a name reads as success and anything else as canceled.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData

/**
 * Opens the purchase screen with the entry point data and reads how it closed. A screen closed
 * without a result (back key) counts as [InAppPurchaseActivityResult.CANCELED].
 */
class InAppPurchaseActivityResultContract :
    ActivityResultContract<EntryPointIntentData, InAppPurchaseActivityResult>() {

    /**
     * The target is named by class name string and resolved in the caller's own package.
     */
    override fun createIntent(context: Context, input: EntryPointIntentData): Intent =
        Intent().setClassName(context, PURCHASE_ACTIVITY).putExtra(EXTRA_ENTRY_POINT_DATA, input)

    override fun parseResult(resultCode: Int, intent: Intent?): InAppPurchaseActivityResult {
        // An unknown or missing name yields null, so the result code decides; for example the back
        // key gives RESULT_CANCELED with no extra, hence CANCELED.
        val result = intent?.getStringExtra(EXTRA_RESULT)
            ?.let { name -> InAppPurchaseActivityResult.values().firstOrNull { it.name == name } }
        return when {
            result != null -> result
            resultCode == Activity.RESULT_OK -> InAppPurchaseActivityResult.PURCHASE_SUCCESS
            else -> InAppPurchaseActivityResult.CANCELED
        }
    }

    companion object {
        const val EXTRA_ENTRY_POINT_DATA = "InAppPurchaseActivity.ENTRY_POINT_DATA"
        const val EXTRA_RESULT = "InAppPurchaseActivity.RESULT"

        private const val PURCHASE_ACTIVITY = "com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity"
    }
}
