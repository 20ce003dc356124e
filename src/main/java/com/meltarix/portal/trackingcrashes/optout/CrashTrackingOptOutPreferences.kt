package com.meltarix.portal.trackingcrashes.optout

import android.content.Context

import javax.inject.Inject

/**
 * The user's choice on sending crash reports, kept in the app's preferences.
 */
class CrashTrackingOptOutPreferences @Inject constructor(context: Context)
