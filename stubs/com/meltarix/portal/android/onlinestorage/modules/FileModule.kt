// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.modules

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The cloud module's public screens. */
class FileModule {
    val settings = FileSettings()

    class FileSettings {
        /** The cloud settings are the system's storage settings here. */
        fun getIntentToSettingsActivity(context: Context): Intent = Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
    }
}
