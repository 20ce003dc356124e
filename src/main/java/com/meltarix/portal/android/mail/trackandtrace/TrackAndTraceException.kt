/*
 * Checked exception for track-and-trace failures, carrying a message and an optional cause.
 */
package com.meltarix.portal.android.mail.trackandtrace

class TrackAndTraceException(message: String, cause: Throwable? = null) : Exception(message, cause)
