/*
 * Suspending hook, run in a coroutine, when an ad row is clicked.
 */
package com.meltarix.portal.mail.maillist.ads

interface InboxAdClickTracker {
    suspend fun trackAdClicked(uuid: String)
}
