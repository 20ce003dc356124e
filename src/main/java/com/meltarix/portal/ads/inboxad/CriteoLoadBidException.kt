package com.meltarix.portal.ads.inboxad

/**
 * Reported when fetching the Criteo pre-bid of an inbox ad download failed.
 */
class CriteoLoadBidException(cause: Exception) : Exception(cause)
