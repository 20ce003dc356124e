package com.meltarix.portal.authorities

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.os.AsyncTask

/**
 * Switches on the automatic sync of the given authorities (e.g. the calendar) for the account's
 * Android account. An Android account not registered yet is left alone.
 */
@Suppress("DEPRECATION")
class EnableAuthorityAsyncTask(
    context: Context,
    private val androidAccount: Account
) : AsyncTask<String, Void, Unit>() {

    private val context: Context = context.applicationContext

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg authorities: String) {
        if (!AccountManager.get(context).getAccountsByType(androidAccount.type).contains(androidAccount)) {
            return
        }
        authorities.forEach { authority ->
            ContentResolver.setIsSyncable(androidAccount, authority, 1)
            ContentResolver.setSyncAutomatically(androidAccount, authority, true)
        }
    }
}
