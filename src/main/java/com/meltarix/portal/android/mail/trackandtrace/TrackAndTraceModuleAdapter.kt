/*
 * Declares what the track-and-trace code needs from the surrounding mail module: a communicator
 * per account, deleting and restoring mails, setting a mail's favorite state and fetching mails by
 * UID into local storage. TrackAndTraceRepo calls all five through this interface.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator

interface TrackAndTraceModuleAdapter {
    @Throws(RequestException::class, LoginException::class, CommandException::class)
    fun getTrackAndTraceCommunicator(accountUid: String): TrackAndTraceCommunicator
    fun deleteMailsByUid(accountId: Long, mailUids: List<String>)
    fun undoMailDeletion(accountId: Long, mailUids: List<String>, previouslyStarredMailUids: List<String>)
    fun setFavoriteState(accountId: Long, mailId: Long, newFavoriteState: Boolean)
    fun searchAndPersistMailsByUids(mailUids: List<String>, accountUid: String)
}
