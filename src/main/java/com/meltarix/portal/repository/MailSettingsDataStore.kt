package com.meltarix.portal.repository

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import java.util.concurrent.TimeUnit

private val Context.mailSettingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "mail_settings")

/**
 * The one store of the mail settings; the delegate keeps a single instance per process.
 */
fun Context.getDatastore(): DataStore<Preferences> = applicationContext.mailSettingsDataStore

// uuids of the accounts whose last settings sync failed
val UNSUCCESSFUL_SYNCS_KEY = stringSetPreferencesKey("unsuccessful_settings_syncs")

val MIN_TIME_BETWEEN_SYNC: Long = TimeUnit.HOURS.toMillis(1)
