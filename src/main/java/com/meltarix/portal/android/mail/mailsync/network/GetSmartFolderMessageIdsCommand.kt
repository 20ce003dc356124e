/*
 * Fetches the message ids matched by a virtual folder's remote query, limited to mails whose
 * internal date is after a given value, and returns them as normalized id strings.
 */
package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.exception.ResponseCodeException
import com.meltarix.portal.android.mail.mailsync.response.MailUriHelper

import dagger.Lazy

import java.io.IOException

import timber.log.Timber

class GetSmartFolderMessageIdsCommand(private val adapter: Lazy<MailSyncModuleAdapter>) {

    @Throws(CommandException::class)
    fun execute(accountUuid: String, virtualFolder: VirtualFolderEntity, mailDateAfter: Long?, eTag: String?): List<String> {
        // For example, a null mailDateAfter gives "mail.internaldate.after:0" and 12345 gives
        // "mail.internaldate.after:12345".
        val condition = "mail.internaldate.after:" + (mailDateAfter ?: 0L)

        try {
            // Only 2xx codes count as successful, so any other code, including a 304 for a
            // matching eTag, ends in ResponseCodeException; a successful response with no body
            // yields an empty list.
            return adapter.get().getMailSyncServiceCommunicator(accountUuid).getMessagesIds(virtualFolder.remoteQuery, condition, eTag).let { response ->
                if (response.isSuccessful)
                    response.body()?.string()?.let { convertToList(it) } ?: emptyList()
                else
                    throw ResponseCodeException("GetMessagesIdsCommand", response.code())
            }
        } catch (e: RequestException) {
            // The rewrapped IOException is thrown from this catch block, so it bypasses the
            // IOException handler below and is not logged.
            throw if (e.innerException is IOException) IOException("IO exception", e) else e
        } catch (e: IOException) {
            // IO failures from the call or from reading the body are logged and rethrown.
            Timber.e(e, "Failed while extracting ids from the response body")
            throw e
        }
    }

    /**
     * Blank lines are dropped, so "a\r\nb\n\n" gives ["a", "b"] before each id goes through
     * ensureDoubleBackPath.
     */
    fun convertToList(bodyString: String): List<String> = bodyString.split("\r\n|\n|\r".toRegex())
        .filterNot { it.isEmpty() }
        .map { MailUriHelper.ensureDoubleBackPath(it) }
}
