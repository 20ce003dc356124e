package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.exception.ResponseCodeException
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse

import dagger.Lazy

import java.io.IOException
import java.net.HttpURLConnection

/**
 * Downloads message headers of a virtual folder through its remote query. With a sync point (a
 * later sync, whose ETag a folder listing may have cleared) the mails received after the sync point
 * are asked for; load more asks for the next older page. A 304 gives an empty, unmodified response.
 */
class DownloadSmartFolderMessagesHeadersCommand(private val adapter: Lazy<MailSyncModuleAdapter>) {

    @Throws(CommandException::class)
    fun execute(
        accountUuid: String,
        virtualFolder: VirtualFolderEntity,
        numberOfMessages: Int,
        conditions: MutableList<String> = mutableListOf(),
        etag: String? = null,
        syncPoint: Long? = null
    ): RestMessagesHeadersListResponse? {
        if (syncPoint != null) {
            conditions.add(DATE_AFTER + syncPoint)
        }
        try {
            val response = adapter.get().getMailSyncServiceCommunicator(accountUuid)
                .getMessagesHeaders(virtualFolder.remoteQuery, numberOfMessages, conditions, etag) ?: return null
            if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                return RestMessagesHeadersListResponse().apply {
                    isModified = false
                    this.etag = etag
                }
            }
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                throw RequestException(COMMAND_NAME, ResponseCodeException(COMMAND_NAME, response.code()))
            }
            body.etag = response.headers()["ETag"]
            return body
        } catch (e: IOException) {
            throw RequestException(COMMAND_NAME, e)
        }
    }

    /** Load more: the next page of mails received before the sync point. */
    @Throws(CommandException::class)
    fun execute(accountUuid: String, virtualFolder: VirtualFolderEntity, numberOfMessages: Int, syncPoint: Long) =
        execute(accountUuid, virtualFolder, numberOfMessages, mutableListOf(DATE_BEFORE + syncPoint))

    private companion object {
        const val COMMAND_NAME = "DownloadSmartFolderMessagesHeadersCommand"
        const val DATE_AFTER = "mail.internaldate.after:"
        const val DATE_BEFORE = "mail.internaldate.before:"
    }
}
