package com.meltarix.portal.cocosconfig

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.network.ConfigDocument

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Persists a downloaded ConfigDocument: every config block keeps its part, and the app-wide values
 * (interceptions, interstitial, registration page, next check time) are kept here.
 */
class CocosConfigHandler @Inject constructor(
    private val configBlocks: Set<@JvmSuppressWildcards ConfigBlock<ConfigDocument>>,
    private val preferences: SharedPreferences
) {

    init {
        storedPreferences = preferences
    }

    fun persistCocosConfig(configDocument: ConfigDocument) {
        configBlocks.forEach { configBlock ->
            // One faulty block must not keep the others on the old config.
            try {
                configBlock.persist(configDocument)
            } catch (exception: RuntimeException) {
                Timber.e(exception, "Could not persist config block ${configBlock.javaClass.simpleName}")
            }
        }
        preferences.edit()
            .putBoolean(KEY_INTERCEPTION_ENABLED, configDocument.interceptions?.enabled ?: false)
            .putBoolean(KEY_INTERSTITIAL_ENABLED, configDocument.advertisement?.interstitial?.enabled ?: false)
            .putString(KEY_REGISTRATION_URL, configDocument.registration?.url.orEmpty())
            .putLong(KEY_NEXT_CONFIG_CHECK_TIME, System.currentTimeMillis() + CONFIG_CHECK_INTERVAL)
            .apply()
    }

    companion object {
        private const val KEY_INTERCEPTION_ENABLED = "cocos_interception_enabled"
        private const val KEY_INTERSTITIAL_ENABLED = "cocos_interstitial_enabled"
        private const val KEY_REGISTRATION_URL = "cocos_registration_url"
        private const val KEY_NEXT_CONFIG_CHECK_TIME = "cocos_next_config_check_time"

        /** How long a downloaded config stays fresh before ConfigUpdater fetches it again. */
        private val CONFIG_CHECK_INTERVAL = TimeUnit.HOURS.toMillis(1)

        // The handler's preferences file, for readers without injection (ConfigHandler).
        @Volatile
        private var storedPreferences: SharedPreferences? = null

        @JvmStatic
        fun isInterceptionEnabled(): Boolean = storedPreferences?.getBoolean(KEY_INTERCEPTION_ENABLED, false) ?: false

        @JvmStatic
        fun isInterstitialEnabled(): Boolean = storedPreferences?.getBoolean(KEY_INTERSTITIAL_ENABLED, false) ?: false

        @JvmStatic
        fun getRegistrationUrl(): String = storedPreferences?.getString(KEY_REGISTRATION_URL, "").orEmpty()

        /** 0 until a config was persisted, so the first check always downloads. */
        @JvmStatic
        fun getNextConfigCheckTime(): Long = storedPreferences?.getLong(KEY_NEXT_CONFIG_CHECK_TIME, 0L) ?: 0L
    }
}
