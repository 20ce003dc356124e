package com.meltarix.portal.android.mail.tracking

/**
 * Lets a module report a crash it caught to the app's crash tracking.
 */
interface TrackingCrashesAdapter {

    fun submitHandledCrash(throwable: Throwable, message: String)
}
