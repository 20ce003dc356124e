/*
 * Mirrors the inbox ad settings of each config document into shared preferences and reads them
 * back through getters. persist() writes all eight values in one editor, so a value from an older
 * document never survives a newer one. Every getter falls back to the same InboxAdJson instance,
 * so before the first persist the getters already agree with a document that has no block. Only
 * the refresh timeout also consults a separate debug preferences file.
 */
package com.meltarix.portal.manager

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.InboxAdJson

import javax.inject.Inject

/**
 * Keeps the inbox ad settings of the CoCoS config. A document without an advertisement block
 * resets them to the InboxAdJson defaults (inbox ads off).
 */
class AdvertisementConfigBlock @Inject constructor(
    private val preferences: SharedPreferences,
    context: Context
) : ConfigBlock<ConfigDocument> {

    /**
     * A separate file from the config preferences, so persist never overwrites a timeout set in
     * the debug drawer.
     */
    private val debugPreferences = context.getSharedPreferences(DEBUG_PREFERENCES, Context.MODE_PRIVATE)

    val isInboxAdEnabled: Boolean
        get() = preferences.getBoolean(KEY_INBOX_AD_ENABLED, DEFAULTS.enabled)

    val isGoogleInboxAdEnabled: Boolean
        get() = preferences.getBoolean(KEY_GOOGLE_INBOX_AD_ENABLED, DEFAULTS.googleInboxAdEnabled)

    /** The inbox ad refresh timeout in milliseconds; a timeout set in the debug drawer wins. */
    val inboxAdTimeout: Long
        get() = if (debugPreferences.contains(KEY_DEBUG_INBOX_AD_TIMEOUT)) {
            // Uses contains rather than a sentinel value, so any debug timeout, zero included,
            // overrides the config value.
            debugPreferences.getLong(KEY_DEBUG_INBOX_AD_TIMEOUT, DEFAULTS.refreshTimeout)
        } else {
            // With no debug entry this returns the stored config value, or the InboxAdJson default
            // before anything has been persisted.
            preferences.getLong(KEY_INBOX_AD_REFRESH_TIMEOUT, DEFAULTS.refreshTimeout)
        }

    /** Whether an empty download answer removes the stored ads older than [inboxAdDeleteTimeout]. */
    val deleteWhenResponseIsEmptyList: Boolean
        get() = preferences.getBoolean(KEY_DELETE_WHEN_RESPONSE_IS_EMPTY_LIST, DEFAULTS.deleteWhenResponseIsEmptyList)

    val inboxAdDeleteTimeout: Long
        get() = preferences.getLong(KEY_INBOX_AD_DELETE_TIMEOUT, DEFAULTS.deleteTimeout)

    val maxNumberOfMultiTrackingUrls: Int
        get() = preferences.getInt(KEY_MAX_NUMBER_OF_MULTI_TRACKING_URLS, DEFAULTS.maxNumberOfMultiTrackingUrls)

    /**
     * Never null: a missing entry reads as empty, and persist stores an empty string when the
     * document has no Criteo block, so callers should test for emptiness.
     */
    val criteoInboxAdPublisherId: String
        get() = preferences.getString(KEY_CRITEO_INBOX_AD_PUBLISHER_ID, "").orEmpty()

    /** Smart categories that may show inbox ads, from the comma-separated config value. */
    val enabledSmartCategories: List<String>
        get() = preferences.getString(KEY_ENABLED_SMART_CATEGORIES, DEFAULTS.enabledSmartCategories).orEmpty()
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

    override fun persist(configDocument: ConfigDocument) {
        // A null advertisement and a null inboxAd both lead to DEFAULTS, so every key is still
        // rewritten.
        val inboxAd = configDocument.advertisement?.inboxAd ?: DEFAULTS
        // All puts go through one editor and one apply(), so readers of this preferences object
        // see either the whole old set or the whole new set, never a mix.
        preferences.edit()
            .putBoolean(KEY_INBOX_AD_ENABLED, inboxAd.enabled)
            .putBoolean(KEY_GOOGLE_INBOX_AD_ENABLED, inboxAd.googleInboxAdEnabled)
            .putLong(KEY_INBOX_AD_REFRESH_TIMEOUT, inboxAd.refreshTimeout)
            .putBoolean(KEY_DELETE_WHEN_RESPONSE_IS_EMPTY_LIST, inboxAd.deleteWhenResponseIsEmptyList)
            .putLong(KEY_INBOX_AD_DELETE_TIMEOUT, inboxAd.deleteTimeout)
            .putInt(KEY_MAX_NUMBER_OF_MULTI_TRACKING_URLS, inboxAd.maxNumberOfMultiTrackingUrls)
            .putString(KEY_CRITEO_INBOX_AD_PUBLISHER_ID, inboxAd.criteoInboxAdJson?.publisherId.orEmpty())
            .putString(KEY_ENABLED_SMART_CATEGORIES, inboxAd.enabledSmartCategories)
            .apply()
    }

    private companion object {
        /**
         * One shared instance serves as both the reset value in persist and the fallback in every
         * getter, which keeps the two in step.
         */
        val DEFAULTS = InboxAdJson()

        const val KEY_INBOX_AD_ENABLED = "inbox_ad_enabled"
        const val KEY_GOOGLE_INBOX_AD_ENABLED = "inbox_ad_google_enabled"
        const val KEY_INBOX_AD_REFRESH_TIMEOUT = "inbox_ad_refresh_timeout"
        const val KEY_DELETE_WHEN_RESPONSE_IS_EMPTY_LIST = "inbox_ad_delete_when_response_is_empty_list"
        const val KEY_INBOX_AD_DELETE_TIMEOUT = "inbox_ad_delete_timeout"
        const val KEY_MAX_NUMBER_OF_MULTI_TRACKING_URLS = "inbox_ad_max_number_of_multi_tracking_urls"
        const val KEY_CRITEO_INBOX_AD_PUBLISHER_ID = "inbox_ad_criteo_publisher_id"
        const val KEY_ENABLED_SMART_CATEGORIES = "inbox_ad_enabled_smart_categories"

        // The debug drawer's advertisement preferences (debug.AdvertisementModule).
        const val DEBUG_PREFERENCES = "debug.advertisement"
        /**
         * This key is read only from the debug file, through the contains check and getLong.
         */
        const val KEY_DEBUG_INBOX_AD_TIMEOUT = "iba_debug_timeout"
    }
}
