/*
 * Mirrors the permission play-out block of each CoCoS config document into the injected
 * SharedPreferences and reads it back through typed properties. persist writes every value in one
 * editor batch, and each getter reads the preferences anew, so a later persist shows up at the
 * next read. A getter uses its own fallback only for a key that was never written. A second
 * preference file, opened from the Context, is only read here: it can override the mode and holds
 * a timeout bypass flag and a forced layer.
 */
package com.meltarix.portal.manager

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.PermissionPlayOutJson

import javax.inject.Inject

/**
 * Keeps the permission play-out settings of the CoCoS config. A document without the block resets
 * them to the PermissionPlayOutJson defaults (play-out off).
 */
class PermissionPlayOutConfigBlock @Inject constructor(
    private val preferences: SharedPreferences,
    context: Context
) : ConfigBlock<ConfigDocument> {

    /**
     * Opened once, at construction, in private mode; nothing in this class writes to it, so its
     * keys stay at the getters' fallbacks until the debug drawer sets them.
     */
    private val debugPreferences = context.getSharedPreferences(DEBUG_PREFERENCES, Context.MODE_PRIVATE)

    /** Set in the debug drawer: the play-out timeouts are not applied. */
    val isDebugTimeoutBypassActive: Boolean
        get() = debugPreferences.getBoolean(KEY_DEBUG_TIMEOUT_BYPASS, false)

    override fun persist(configDocument: ConfigDocument) {
        // A missing block is replaced by a default instance rather than skipped, so the values of
        // an earlier document are overwritten, not left behind.
        val json = configDocument.permissionPlayOut ?: PermissionPlayOutJson()
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the getters see the new values as soon as persist returns.
        preferences.edit()
            .putBoolean(KEY_ENABLED, json.isEnabled)
            .putLong(KEY_CHECK_INTERVAL, json.checkInterval)
            .putLong(KEY_CLOSE_ACTION_TIMER, json.closeActionTimer)
            .putLong(KEY_SHOW_INTERVAL, json.showInterval)
            .putLong(KEY_GET_ACCESS_TOKEN_MAX_TIME, json.getAccessTokenMaxTime)
            .putLong(KEY_INIT_TO_SHOW_MAX_TIME, json.initToShowMaxTime)
            .putString(KEY_MODE, json.mode.name)
            .putLong(KEY_TOKEN_EXPIRY_THRESHOLD, json.tokenExpiryThreshold)
            .putBoolean(KEY_BACK_BUTTON_ALLOWED, json.backButtonAllowed)
            .apply()
    }

    companion object {
        /** Five minutes, in milliseconds. */
        const val DEFAULT_TOKEN_EXPIRY_THRESHOLD: Long = 5 * 60 * 1000L

        private const val KEY_ENABLED = "ppp_enabled"
        private const val KEY_CHECK_INTERVAL = "ppp_check_interval"
        private const val KEY_CLOSE_ACTION_TIMER = "ppp_close_action_timer"
        private const val KEY_SHOW_INTERVAL = "ppp_show_interval"
        private const val KEY_GET_ACCESS_TOKEN_MAX_TIME = "ppp_get_access_token_max_time"
        private const val KEY_INIT_TO_SHOW_MAX_TIME = "ppp_init_to_show_max_time"
        /**
         * Holds the mode as its name string, which the mode getter matches against
         * PermissionPlayOutMode names ignoring case; a name with no match reads as CAMPAIGN.
         */
        private const val KEY_MODE = "ppp_mode"
        private const val KEY_TOKEN_EXPIRY_THRESHOLD = "ppp_token_expiry_threshold"
        private const val KEY_BACK_BUTTON_ALLOWED = "ppp_back_button_allowed"

        // The debug drawer's advertisement preferences (debug.AdvertisementModule).
        private const val DEBUG_PREFERENCES = "debug.advertisement"
        /**
         * These two keys and the one below are read-only here; before they are set they read as
         * false, null and null.
         */
        private const val KEY_DEBUG_TIMEOUT_BYPASS = "ppp_debug_timeout_bypass"
        private const val KEY_DEBUG_MODE = "ppp_debug_mode"
        private const val KEY_DEBUG_FORCED_LAYER = "ppp_debug_forced_override"
    }

    /**
     * Reads false until the first persist writes the key.
     */
    val isEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, false)

    /**
     * Each fallback here and in the three getters below builds a new PermissionPlayOutJson, so an
     * unwritten key reads the same value persist would store for a document without the block.
     */
    val checkInterval: Long
        get() = preferences.getLong(KEY_CHECK_INTERVAL, PermissionPlayOutJson().checkInterval)

    val closeActionTimer: Long
        get() = preferences.getLong(KEY_CLOSE_ACTION_TIMER, PermissionPlayOutJson().closeActionTimer)

    val showInterval: Long
        get() = preferences.getLong(KEY_SHOW_INTERVAL, PermissionPlayOutJson().showInterval)

    val accessTokenMaxTime: Long
        get() = preferences.getLong(KEY_GET_ACCESS_TOKEN_MAX_TIME, PermissionPlayOutJson().getAccessTokenMaxTime)

    val initToShowMaxTime: Long
        get() = preferences.getLong(KEY_INIT_TO_SHOW_MAX_TIME, PermissionPlayOutJson().initToShowMaxTime)

    /**
     * Falls back to the companion constant, 5 × 60 × 1000 = 300 000 ms, and not to a
     * PermissionPlayOutJson value; after any persist, the stored value comes from the document or
     * from the default instance.
     */
    val tokenExpiryThreshold: Long
        get() = preferences.getLong(KEY_TOKEN_EXPIRY_THRESHOLD, DEFAULT_TOKEN_EXPIRY_THRESHOLD)

    /**
     * Reads true until the first persist writes the key.
     */
    val isBackButtonAllowed: Boolean
        get() = preferences.getBoolean(KEY_BACK_BUTTON_ALLOWED, true)

    /** The debug drawer's mode wins over the configured one when set. */
    val mode: PermissionPlayOutMode
        get() = PermissionPlayOutMode.parseValue(
            debugPreferences.getString(KEY_DEBUG_MODE, null) ?: preferences.getString(KEY_MODE, null)
        )

    /** A layer set in the debug drawer, empty when none. */
    val debugForcedLayer: String
        get() = debugPreferences.getString(KEY_DEBUG_FORCED_LAYER, null) ?: ""
}
