/*
 * Turns the outbox repository's flow of an account's waiting mails into a flow of mail list rows,
 * passing each emitted list and the folder id to the outbox converter.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The rows of an account's outbox folder, from the outbox module's store.
 */
class OutboxGetter @Inject constructor(
    private val outboxRepo: OutboxRepo,
    private val outboxItemConverter: OutboxItemConverter
) {

    /**
     * The result emits one converted row list per emission of getMailsFlow(accountId); folderId
     * only reaches the converter and does not select which mails are read.
     */
    fun getMailItems(accountId: Long, folderId: Long): Flow<List<MailListMailItem>> =
        outboxRepo.getMailsFlow(accountId).map { outboxItemConverter.convertOutboxMailRepresentationToMailItem(it, folderId) }
}
