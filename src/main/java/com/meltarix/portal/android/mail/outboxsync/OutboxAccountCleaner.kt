package com.meltarix.portal.android.mail.outboxsync

import android.content.Context
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao

/**
 * Drops the waiting mails of a removed account, with their attachments.
 */
internal class OutboxAccountCleaner(private val outboxDao: OutboxDao) : AccountDataHolder {

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        outboxDao.deleteAll(cleaningData.accountId)
    }
}
