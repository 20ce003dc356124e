/*
 * Defines four tracker sections whose event keys separate mail sync failures into general,
 * internal, load more and missing-mail download failures.
 */
package com.meltarix.portal.android.mail.mailsync.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

val MAILSYNC_FAILURE = TrackerSection("event.mailsync.failure")

val MAILSYNC_INTERNAL_FAILURE = TrackerSection("event.mailsync.internal.failure")

val MAILSYNC_LOAD_MORE_FAILURE = TrackerSection("event.mailsync.loadmore.failure")

val MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE = TrackerSection("event.mailsync.missingmails.failure")
