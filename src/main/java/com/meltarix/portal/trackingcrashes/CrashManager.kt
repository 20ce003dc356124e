package com.meltarix.portal.trackingcrashes

import android.content.Context

import java.util.UUID

import timber.log.Timber

/**
 * Collects breadcrumbs and reports handled crashes together with the breadcrumbs that led to
 * them.
 */
class CrashManager(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    // Only the newest MAX_BREADCRUMBS are kept.
    private val breadcrumbs = ArrayDeque<GenericBreadcrumb>()

    fun addBreadcrumb(breadcrumb: GenericBreadcrumb) {
        synchronized(breadcrumbs) {
            if (breadcrumbs.size >= MAX_BREADCRUMBS) {
                breadcrumbs.removeFirst()
            }
            breadcrumbs.addLast(breadcrumb)
        }
        Timber.v("Breadcrumb %s/%s: %s", breadcrumb.type, breadcrumb.category, breadcrumb.message)
    }

    fun submitHandledCrash(throwable: Throwable, message: String) {
        Timber.e(throwable, "Handled crash: %s\nBreadcrumbs:\n%s", message, getBreadcrumbTrail())
    }

    /**
     * A random id made on first use and kept for this installation, so a user can name it in
     * feedback without giving away anything about the device.
     */
    @Synchronized
    fun getDeviceIdentifier(): String =
        preferences.getString(KEY_DEVICE_IDENTIFIER, null)
            ?: UUID.randomUUID().toString().also {
                preferences.edit().putString(KEY_DEVICE_IDENTIFIER, it).apply()
            }

    private fun getBreadcrumbTrail(): String = synchronized(breadcrumbs) {
        breadcrumbs.joinToString("\n") { crumb ->
            buildString {
                append(crumb.type).append(' ').append(crumb.category).append(": ").append(crumb.message)
                if (crumb.data.isNotEmpty()) append(' ').append(crumb.data)
                crumb.ticket?.let { append(" (").append(it).append(')') }
            }
        }
    }

    companion object {
        private const val PREFERENCES_NAME = "crash_manager"
        private const val KEY_DEVICE_IDENTIFIER = "device_identifier"
        private const val MAX_BREADCRUMBS = 100
    }
}
