package com.meltarix.portal.ui.preferences.viewmodel

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import com.meltarix.portal.account.Preferences
import timber.log.Timber

/**
 * What the about page shows: the app version, and the account id its clicks are tracked for.
 */
class AboutPreferencesViewModel(
    application: Application,
    private val preferences: Preferences
) : AndroidViewModel(application) {

    val versionName: String
        get() = try {
            val app = getApplication<Application>()
            app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.w(e, "Own package not found")
            ""
        }

    /** The default account, or -1 while there is none. */
    val trackingAccountId: Long
        get() = preferences.defaultAccount?.id ?: -1L
}
