package com.meltarix.portal.trackingcrashes.sentry

/**
 * The mail app's crash event helper; see [SentryCustomEventBuilderHelper].
 */
class MailEventBuilderHelper : SentryCustomEventBuilderHelper
