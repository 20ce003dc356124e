package com.meltarix.portal.ads.inboxad

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.manager.AdvertisementConfigBlock
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Per account timing of the inbox ads: when the next download may run and when ads may be copied
 * into the mail list again.
 */
class InboxAdPreferences @Inject constructor(
    context: Context,
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val preferences: Preferences
) {

    private val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The time after which the next download for this account and section may run. */
    fun getInboxAdTimeOut(accountUuid: String, section: String?): Long =
        sharedPreferences.getLong(timeoutKey(accountUuid, section), 0L)

    /** Stores the download time; the next download waits for the configured refresh timeout. */
    fun saveInboxAdTimeout(accountUuid: String, downloadTime: Long, section: String?) {
        sharedPreferences.edit()
            .putLong(timeoutKey(accountUuid, section), downloadTime + advertisementConfigBlock.inboxAdTimeout)
            .apply()
    }

    fun canDeleteOldInboxAdIfResponseIsEmpty(): Boolean = advertisementConfigBlock.deleteWhenResponseIsEmptyList

    fun getOldInboxAdDeletionTimeOut(): Long = advertisementConfigBlock.inboxAdDeleteTimeout

    /** False while the list insertion timeout of the account is running. */
    fun isInsertInboxAdToMailDbAllowed(accountUuid: String): Boolean =
        System.currentTimeMillis() >= sharedPreferences.getLong(insertionKey(accountUuid), 0L)

    /** Keeps new ads out of the mail list of this account for the insertion timeout. */
    fun enableListInsertionTimeout(accountId: Long) {
        val accountUuid = preferences.getAccount(accountId)?.uuid ?: return
        sharedPreferences.edit()
            .putLong(insertionKey(accountUuid), System.currentTimeMillis() + LIST_INSERTION_TIMEOUT)
            .apply()
    }

    private fun timeoutKey(accountUuid: String, section: String?) =
        "inbox_ad_timeout_" + accountUuid + "_" + section.toCategory()

    private fun insertionKey(accountUuid: String) = "inbox_ad_list_insertion_timeout_$accountUuid"

    private companion object {
        const val PREFERENCES_NAME = "inbox_ad_preferences"
        val LIST_INSERTION_TIMEOUT = TimeUnit.MINUTES.toMillis(5)
    }
}
