/*
 * Stores the one-inbox text block of the config in a Preferences DataStore. save() writes the
 * spotlight switch and the three texts, and each getter maps the store's data into a Flow of one
 * value.
 */
package com.meltarix.portal.manager

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import com.meltarix.portal.cocosconfig.network.OneInboxTextJson

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One DataStore per process for the "one_inbox_text" file, as DataStore requires for each file.
 */
private val Context.oneInboxTextDataStore: DataStore<Preferences> by preferencesDataStore(name = "one_inbox_text")

/**
 * Keeps the one-inbox switch texts of the CoCoS config. Nothing stored reads as the
 * OneInboxTextJson defaults.
 */
class OneInboxTextDataStoreManager @Inject constructor(context: Context) {

    private val dataStore = context.applicationContext.oneInboxTextDataStore

    // Built once per manager and read only for fallbacks, when a key has not been saved yet.
    private val defaults = OneInboxTextJson()

    suspend fun save(json: OneInboxTextJson) {
        // All four keys are written in one transaction, so collectors never see texts from two
        // different saves mixed.
        dataStore.edit {
            it[KEY_ENABLED] = json.isEnabled
            it[KEY_SPOTLIGHT_TEXT] = json.spotLightText
            it[KEY_ON_TEXT] = json.oneInboxOnText
            it[KEY_OFF_TEXT] = json.oneInboxOffText
        }
    }

    // Each getter emits on every change to the store, even a change to another key, because map
    // runs on the whole snapshot.
    fun isSpotLightEnabled(): Flow<Boolean> = dataStore.data.map { it[KEY_ENABLED] ?: defaults.isEnabled }

    fun getSpotLightText(): Flow<String> = dataStore.data.map { it[KEY_SPOTLIGHT_TEXT] ?: defaults.spotLightText }

    fun getOneInboxOnText(): Flow<String> = dataStore.data.map { it[KEY_ON_TEXT] ?: defaults.oneInboxOnText }

    fun getOneInboxOffText(): Flow<String> = dataStore.data.map { it[KEY_OFF_TEXT] ?: defaults.oneInboxOffText }

    private companion object {
        val KEY_ENABLED = booleanPreferencesKey("is_enabled")
        val KEY_SPOTLIGHT_TEXT = stringPreferencesKey("spotlight_text")
        val KEY_ON_TEXT = stringPreferencesKey("one_inbox_on_text")
        val KEY_OFF_TEXT = stringPreferencesKey("one_inbox_off_text")
    }
}
