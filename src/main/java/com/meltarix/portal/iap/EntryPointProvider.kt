/*
 * Builds an account-specific entry point id: when isGMXCom is true, "promo" becomes "promo_int";
 * otherwise the id is unchanged.
 */
package com.meltarix.portal.iap

import com.meltarix.portal.account.Account
import com.meltarix.portal.mail.maillist.iap.EntryPoint

import dagger.Reusable

import javax.inject.Inject

@Reusable
class EntryPointProvider @Inject constructor() {
    fun getEntryPointForAccount(account: Account, entryPoint: EntryPoint): String {
        return entryPoint.entryPointId + if (account.isGMXCom) "_int" else ""
    }
}
