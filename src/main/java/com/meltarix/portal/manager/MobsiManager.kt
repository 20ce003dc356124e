/*
 * Runs DownloadUserDataCommand for an account and, on success, records the current time in the
 * private "mobsi" preferences file under a key built from the account uuid. cleanAccountData
 * removes that key when account data is cleared. The uuid given at construction is used only by
 * the cleaning path; updateDemographicData takes its key from the account argument.
 */
package com.meltarix.portal.manager

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.commands.DownloadUserDataCommand
import com.meltarix.portal.injection.ComponentProvider

import timber.log.Timber

/**
 * Refreshes an account's user data (demographic profile) from the mobsi service and keeps the
 * time of the last successful refresh per account.
 */
class MobsiManager(private val accountUuid: String) : AccountDataHolder {

    constructor(account: Account) : this(account.uuid)

    fun updateDemographicData(account: Account) {
        try {
            // If the command throws CommandException, the timestamp put below is skipped, so the
            // stored time only marks successful downloads.
            DownloadUserDataCommand(account.id).doCommand()
            preferences(ComponentProvider.getApplicationComponent().getApplicationContext()).edit()
                .putLong(lastUpdateKey(account.uuid), System.currentTimeMillis())
                .apply()
        } catch (e: CommandException) {
            Timber.w(e, "User data request failed")
        }
    }

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        preferences(context).edit().remove(lastUpdateKey(accountUuid)).apply()
    }

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Example: uuid "abc" gives the key "abc.lastUserDataUpdate".
     */
    private fun lastUpdateKey(uuid: String) = "$uuid.$KEY_LAST_UPDATE"

    private companion object {
        const val PREFERENCES_NAME = "mobsi"
        const val KEY_LAST_UPDATE = "lastUserDataUpdate"
    }
}
