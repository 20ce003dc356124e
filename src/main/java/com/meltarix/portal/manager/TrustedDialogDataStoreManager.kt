/*
 * Stores the trusted dialog settings in a Preferences DataStore and reads them back as flows. save
 * writes the three configured values together. Each getter maps every emission of the store's
 * data, so collectors see new values after each edit. The debug folder set lives under its own
 * key, while the debug distance and age setters write to the configured keys.
 */
package com.meltarix.portal.manager

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import com.meltarix.portal.cocosconfig.network.TrustedDialogJson

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * This is a top-level delegate, so the process has a single DataStore for the trusted_dialog file.
 * DataStore does not allow two active instances for the same file in one process.
 */
private val Context.trustedDialogDataStore: DataStore<Preferences> by preferencesDataStore(name = "trusted_dialog")

/**
 * Keeps the trusted dialog image settings of the CoCoS config. Nothing stored reads as the
 * TrustedDialogJson defaults. Folders set in the debug drawer win over the configured ones; the
 * debug drawer's distance and age overwrite the configured values until the next config arrives.
 */
class TrustedDialogDataStoreManager @Inject constructor(context: Context) {

    // Using the application context keeps the store from holding on to whatever shorter-lived
    // context was injected.
    private val dataStore = context.applicationContext.trustedDialogDataStore

    // A TrustedDialogJson built with no arguments supplies the fallback for any key that was never
    // written.
    private val defaults = TrustedDialogJson()

    suspend fun save(json: TrustedDialogJson) {
        // All three keys are written in one edit transaction, so a reader never sees old and new
        // config values mixed.
        dataStore.edit {
            it[KEY_FOLDERS_WITH_IMAGES] = json.foldersWithImages
            it[KEY_MIN_DISTANCE] = json.minDistance
            it[KEY_MAX_AGE_IN_DAYS] = json.maxAgeInDays
        }
    }

    /** Comma-separated folder names. */
    fun getFoldersWithImages(): Flow<String> = dataStore.data.map {
        // A missing set and an empty set both mean there is no debug choice. Example: the set
        // {"Inbox","Spam"} gives "Inbox,Spam", joined in the set's iteration order, while an empty
        // set falls through to the stored or default folders.
        val debugFolders = it[KEY_DEBUG_DRAWER_FOLDERS_WITH_IMAGES].orEmpty()
        if (debugFolders.isNotEmpty()) {
            debugFolders.joinToString(",")
        } else {
            it[KEY_FOLDERS_WITH_IMAGES] ?: defaults.foldersWithImages
        }
    }

    fun getMinDistance(): Flow<Int> = dataStore.data.map { it[KEY_MIN_DISTANCE] ?: defaults.minDistance }

    fun getMaxAgeInDays(): Flow<Int> = dataStore.data.map { it[KEY_MAX_AGE_IN_DAYS] ?: defaults.maxAgeInDays }

    // Emits the raw debug set, or an empty set when none was saved, without the fallback that
    // getFoldersWithImages applies.
    fun getDebugDrawerFoldersWithImagesFlow(): Flow<Set<String>> =
        dataStore.data.map { it[KEY_DEBUG_DRAWER_FOLDERS_WITH_IMAGES].orEmpty() }

    // Saving an empty set turns the debug override off, because getFoldersWithImages then falls
    // back to the configured folders.
    suspend fun setDebugDrawerFoldersWithImages(folders: Set<String>) {
        dataStore.edit { it[KEY_DEBUG_DRAWER_FOLDERS_WITH_IMAGES] = folders }
    }

    suspend fun setMinDistanceBetweenImageTrustedMails(minDistance: Int) {
        dataStore.edit { it[KEY_MIN_DISTANCE] = minDistance }
    }

    suspend fun setMaxAgeInDaysImageTrustedMails(maxAgeInDays: Int) {
        dataStore.edit { it[KEY_MAX_AGE_IN_DAYS] = maxAgeInDays }
    }

    private companion object {
        /**
         * These names are the keys on disk. Renaming one loses its stored value, which then reads
         * as the default.
         */
        val KEY_FOLDERS_WITH_IMAGES = stringPreferencesKey("folders_with_images")
        val KEY_MIN_DISTANCE = intPreferencesKey("min_distance")
        val KEY_MAX_AGE_IN_DAYS = intPreferencesKey("max_age_in_days")
        val KEY_DEBUG_DRAWER_FOLDERS_WITH_IMAGES = stringSetPreferencesKey("debug_drawer_folders_with_images")
    }
}
