package com.meltarix.portal.manager

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.helper.DispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The ad-free in-app purchase block of the CoCoS config. With each new document the ad-free
 * purchase is checked again off the caller thread and kept together with whether the offer is on.
 */
class AdFreeIAPConfigBlock(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val billingClientHelper: BillingClientHelper,
    private val dispatcherProvider: DispatcherProvider
) : ConfigBlock<ConfigDocument> {

    override fun persist(configDocument: ConfigDocument) {
        preferences.edit().putBoolean(KEY_OFFERED, configDocument.adFreeIAP != null).apply()
        CoroutineScope(dispatcherProvider.io).launch {
            val purchased = billingClientHelper.isAdFreePurchased(context)
            preferences.edit().putBoolean(KEY_PURCHASED, purchased).apply()
        }
    }

    private companion object {
        const val KEY_OFFERED = "ad_free_iap_offered"
        const val KEY_PURCHASED = "ad_free_iap_purchased"
    }
}
