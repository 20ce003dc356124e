package com.meltarix.portal.featuretoggle.features

import android.content.Context
import com.meltarix.portal.manager.AdvertisementConfigBlock

/**
 * The smart categories that may show inbox ads: those set in the debug drawer if any, else those
 * enabled by the CoCoS config.
 */
class SmartCategoriesForInboxAdProvider(
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val context: Context
) {

    fun getSmartCategoriesAllowedToDisplayAds(): List<String> {
        val debugCategories = context.getSharedPreferences(PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES, Context.MODE_PRIVATE)
            .getStringSet(PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES, emptySet())
            .orEmpty()
        return if (debugCategories.isNotEmpty()) {
            debugCategories.sorted()
        } else {
            advertisementConfigBlock.enabledSmartCategories
        }
    }

    private companion object {
        // Written by the debug drawer (AppSettingsModule), file and key alike.
        const val PREF_DEBUG_INBOX_ADS_SMART_CATEGORIES = "debug_inbox_ads_smart_categories"
    }
}
