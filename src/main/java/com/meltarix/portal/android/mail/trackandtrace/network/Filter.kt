package com.meltarix.portal.android.mail.trackandtrace.network

/**
 * A restriction of the generic orders request; see AttachmentsFilter and UnreadFilter.
 */
interface Filter
