/*
 * Persists, per account, the used storage percentage at which the next upsell notification is due,
 * in a private SharedPreferences file. Keys are built as the account uuid, "##" and a fixed name,
 * so cleanAccountData can drop an account's entries by uuid prefix. Reads return 80 when nothing
 * is stored.
 */
package com.meltarix.portal.ui.mailqoutaupsell

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder

class MailQuotaUpsellPreferences(context: Context) : AccountDataHolder {

    /**
     * Lazy, so the file is only opened on first access.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    fun getNextPercentageToNotify(accountUuid: String): Int {
        return preferences.getInt(
            getKeyForAccount(
                LAST_NOTIFIED_PERCENTAGE,
                accountUuid
            ),
            NOTIFICATION_UPSELLING_PERCENTAGE
        )
    }

    /**
     * Stores the first threshold above the current percentage, stepping from 80 in increments of 5.
     */
    fun setNearestPossiblePercentage(accountUuid: String, currentPercentage: Int) {
        var nextPercentageForNotification = NOTIFICATION_UPSELLING_PERCENTAGE
        // Traced: 87 steps through 80, 85 and 90, then stores 90. 100 stores 105. From 105 upward
        // the loop passes 106 and stops at 110, so 110 is the highest value ever stored. Any value
        // below 80 stores 80.
        while (nextPercentageForNotification < 106 && nextPercentageForNotification <= currentPercentage) {
            nextPercentageForNotification += NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT
        }

        setNextPercentageToNotify(accountUuid, nextPercentageForNotification)
    }

    private fun setNextPercentageToNotify(accountUuid: String, lastNotifiedPercentage: Int) {
        // The core-ktx edit block writes with apply by default, so the write is asynchronous.
        preferences.edit {
            putInt(
                getKeyForAccount(
                    LAST_NOTIFIED_PERCENTAGE,
                    accountUuid
                ),
                lastNotifiedPercentage
            )
        }
    }

    private fun getKeyForAccount(key: String, accountUuid: String): String {
        return "$accountUuid$KEY_DELIMITER$key"
    }

    /**
     * Matching keys are removed through a single editor, and the changes are applied once at the
     * end.
     */
    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        val parameterPrefs = preferences
        val parameterEditor = parameterPrefs.edit()
        parameterPrefs.all
            .filterKeys { it.startsWith(cleaningData.accountUuid) }
            .forEach { parameterEditor.remove(it.key) }

        parameterEditor.apply()
    }

    companion object {
        private const val PREFERENCES_FILE_NAME = "MailQuotaUpsell.Preferences"
        private const val KEY_DELIMITER = "##"
        private const val LAST_NOTIFIED_PERCENTAGE = "LAST_NOTIFIED_PERCENTAGE"
        const val NOTIFICATION_UPSELLING_PERCENTAGE = 80
        const val NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT = 5
    }
}
