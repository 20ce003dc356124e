package com.meltarix.portal.trackingcrashes.sentry

/**
 * Adds app data to a crash event. No crash reporting SDK is built into this app; handled crashes
 * go to the log through CrashManager, so there is no event to add to.
 */
interface SentryCustomEventBuilderHelper
