package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.network.interceptor.TrafficControlInterceptor.RequestType
import com.meltarix.portal.util.TimeProvider

import javax.inject.Inject

/**
 * The traffic control state per request type (waiting time, earliest time of the next request)
 * and the debug drawer's test settings, all in the traffic control preferences.
 */
class TrafficControlPreferencesWrapper @Inject constructor(
    private val preferences: SharedPreferences,
    private val timeProvider: TimeProvider
) {

    fun getWaitingTime(requestType: RequestType): Long =
        preferences.getLong(KEY_WAITING_TIME_PREFIX + requestType.name, 0L)

    fun setWaitingTime(requestType: RequestType, waitingTimeInMs: Long) {
        preferences.edit().putLong(KEY_WAITING_TIME_PREFIX + requestType.name, waitingTimeInMs).apply()
    }

    fun setNextRequestTime(requestType: RequestType, timestampInMs: Long) {
        preferences.edit().putLong(KEY_NEXT_REQUEST_TIME_PREFIX + requestType.name, timestampInMs).apply()
    }

    /**
     * Milliseconds until requests of this type may be sent again; 0 when they may be sent now.
     */
    fun periodUntilTrafficControlTimeOut(requestType: RequestType): Long {
        val nextRequestTime = preferences.getLong(KEY_NEXT_REQUEST_TIME_PREFIX + requestType.name, 0L)
        return (nextRequestTime - timeProvider.currentTimeMillis).coerceAtLeast(0L)
    }

    /**
     * The debug drawer's test header text, empty when not set.
     */
    val testHeader: String
        get() = preferences.getString(KEY_TEST_HEADER, "") ?: ""

    /**
     * The debug drawer's mode position: 0 none, 1 warn, 2 block.
     */
    val debugModePosition: Int
        get() = preferences.getInt(KEY_DEBUG_MODE, 0)

    companion object {
        // Written by the debug drawer (debug.AppSettingsModule).
        private const val KEY_DEBUG_MODE = "TrafficControlSelectedMode"
        private const val KEY_TEST_HEADER = "PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER"

        private const val KEY_WAITING_TIME_PREFIX = "waiting_time_"
        private const val KEY_NEXT_REQUEST_TIME_PREFIX = "next_request_time_"
    }
}
