package com.meltarix.portal.cocosconfig.network

import java.util.concurrent.TimeUnit

/**
 * Default for InboxAdJson.refreshTimeout, in milliseconds (30 minutes).
 */
val defaultInboxAdRefreshTimeout: Long = TimeUnit.MINUTES.toMillis(30)
