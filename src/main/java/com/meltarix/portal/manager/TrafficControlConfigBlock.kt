/*
 * Mirrors the traffic control limits of each CoCoS config document into SharedPreferences. persist
 * overwrites all four keys in one batch, and the getters read them back on each access.
 * TrafficControlProvider reads the timeout, the increment and the decrement to move a request
 * type's waiting time up and down, and the provider's blockModeMaxRetryAfter property exposes the
 * fourth limit.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.TrafficControlJson

import javax.inject.Inject

/**
 * Keeps the traffic control limits of the CoCoS config, in milliseconds. Until a document is
 * stored, the TrafficControlJson defaults apply.
 */
class TrafficControlConfigBlock @Inject constructor(
    private val preferences: SharedPreferences
) : ConfigBlock<ConfigDocument> {

    val warnModeTimeout: Long
        get() = preferences.getLong(KEY_WARN_MODE_TIMEOUT, DEFAULTS.warnModeTimeout)

    val warnModeIncrement: Long
        get() = preferences.getLong(KEY_WARN_MODE_INCREMENT, DEFAULTS.warnModeIncrement)

    val warnModeDecrement: Long
        get() = preferences.getLong(KEY_WARN_MODE_DECREMENT, DEFAULTS.warnModeDecrement)

    val blockModeMaxRetryAfter: Long
        get() = preferences.getLong(KEY_BLOCK_MODE_MAX_RETRY_AFTER, DEFAULTS.blockModeMaxRetryAfter)

    override fun persist(configDocument: ConfigDocument) {
        // The block is read without a null check, so the document always supplies all four values
        // and every persist replaces them.
        val json = configDocument.trafficControl
        preferences.edit()
            .putLong(KEY_WARN_MODE_TIMEOUT, json.warnModeTimeout)
            .putLong(KEY_WARN_MODE_INCREMENT, json.warnModeIncrement)
            .putLong(KEY_WARN_MODE_DECREMENT, json.warnModeDecrement)
            .putLong(KEY_BLOCK_MODE_MAX_RETRY_AFTER, json.blockModeMaxRetryAfter)
            .apply()
    }

    companion object {
        /**
         * One shared instance, built when the companion object is initialised, gives the fallback
         * for all four getters.
         */
        private val DEFAULTS = TrafficControlJson()

        private const val KEY_WARN_MODE_TIMEOUT = "traffic_control_warn_mode_timeout"
        private const val KEY_WARN_MODE_INCREMENT = "traffic_control_warn_mode_increment"
        private const val KEY_WARN_MODE_DECREMENT = "traffic_control_warn_mode_decrement"
        private const val KEY_BLOCK_MODE_MAX_RETRY_AFTER = "traffic_control_block_mode_max_retry_after"
    }
}
