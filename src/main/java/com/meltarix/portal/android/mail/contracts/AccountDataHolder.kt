package com.meltarix.portal.android.mail.contracts

import android.content.Context

/**
 * Keeps data per account and removes it when the account is removed.
 */
interface AccountDataHolder {

    fun cleanAccountData(context: Context, cleaningData: AccountCleaningData)
}
