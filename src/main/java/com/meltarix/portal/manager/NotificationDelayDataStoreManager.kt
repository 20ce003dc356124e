/*
 * Stores one long, the debug drawer notification delay, in a Preferences DataStore and exposes it
 * as a Flow that emits the current value and each later change.
 */
package com.meltarix.portal.manager

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The top-level delegate keeps one DataStore per process for the "notification_delay" file;
 * DataStore does not allow two active instances on the same file in one process.
 */
private val Context.notificationDelayDataStore: DataStore<Preferences> by preferencesDataStore(name = "notification_delay")

/**
 * Keeps the delay of new-mail notifications set in the debug drawer, in milliseconds. Nothing
 * stored reads as 0 (no delay).
 */
class NotificationDelayDataStoreManager @Inject constructor(context: Context) {

    private val dataStore = context.applicationContext.notificationDelayDataStore

    // Maps every stored snapshot; a missing key gives NO_DELAY, so a store that was never written
    // emits 0.
    fun getDebugDrawerNotificationDelayFlow(): Flow<Long> =
        dataStore.data.map { it[KEY_DEBUG_DRAWER_NOTIFICATION_DELAY] ?: NO_DELAY }

    suspend fun setDebugDrawerNotificationDelay(notificationDelay: Long) {
        // edit runs as one atomic transaction and suspends until the value is written, after which
        // the flow emits the new delay.
        dataStore.edit { it[KEY_DEBUG_DRAWER_NOTIFICATION_DELAY] = notificationDelay }
    }

    private companion object {
        const val NO_DELAY = 0L
        val KEY_DEBUG_DRAWER_NOTIFICATION_DELAY = longPreferencesKey("debug_drawer_notification_delay")
    }
}
