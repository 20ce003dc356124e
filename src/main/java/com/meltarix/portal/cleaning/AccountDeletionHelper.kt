package com.meltarix.portal.cleaning

import com.meltarix.portal.account.Account
import com.meltarix.portal.news.push.UnregisterNewsPushCommand

/**
 * Server calls made while an account is being removed.
 */
class AccountDeletionHelper {

    /**
     * Removes the breaking-news subscription that was made with this account.
     */
    fun executeUnregisterNewsPushCommand(account: Account): Boolean {
        return UnregisterNewsPushCommand(account).doCommand()
    }
}
