package com.meltarix.portal.helper

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import com.meltarix.portal.android.mail.tracking.Tracker

import javax.inject.Inject

/**
 * Tells whether the code runs in the app's main process; side processes (e.g. a WebView or a
 * library's service) skip the app-wide set-up.
 */
class ProcessHelper @Inject constructor(
    private val context: Context,
    @Suppress("unused") private val tracker: Tracker
) {

    fun isMainProcess(): Boolean = currentProcessName().let { it == null || it == context.packageName }

    private fun currentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return activityManager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
