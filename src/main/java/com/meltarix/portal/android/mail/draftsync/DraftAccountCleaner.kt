package com.meltarix.portal.android.mail.draftsync

import android.content.Context
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder

/**
 * Drops the stored drafts of a removed account.
 */
internal class DraftAccountCleaner(private val draftRepo: DraftRepoImpl) : AccountDataHolder {

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        draftRepo.removeAccount(cleaningData.accountId)
    }
}
