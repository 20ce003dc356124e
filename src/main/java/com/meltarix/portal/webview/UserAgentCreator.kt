package com.meltarix.portal.webview

import android.content.Context
import android.content.pm.PackageManager

/**
 * Builds the user agent the app's web pages are loaded with: the system's, followed by the app's
 * package name and version, so the server can tell the app from a browser.
 */
class UserAgentCreator(private val context: Context) {

    fun getAppSpecificUserAgent(systemUserAgent: String): String {
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (exception: PackageManager.NameNotFoundException) {
            null
        }
        return "$systemUserAgent ${context.packageName}/${versionName ?: "0"}"
    }
}
