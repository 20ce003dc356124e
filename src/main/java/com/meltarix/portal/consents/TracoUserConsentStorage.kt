package com.meltarix.portal.consents

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder

import javax.inject.Inject

/**
 * The TraCo consent flags of each account, as the TraCo service last answered them. A flag that was
 * never stored counts as not opted in.
 */
class TracoUserConsentStorage @Inject constructor(context: Context) : AccountDataHolder {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isOptedIn(accountUuid: String, flag: String): Boolean =
        sharedPreferences.getBoolean(key(accountUuid, flag), false)

    /** Replaces the account's flags with the service's answer; a flag not in it counts as not opted in. */
    fun storeConsents(accountUuid: String, consents: Map<String, Boolean>) {
        val editor = sharedPreferences.edit()
        val prefix = key(accountUuid, "")
        sharedPreferences.all.keys.filter { it.startsWith(prefix) }.forEach { editor.remove(it) }
        consents.forEach { (flag, optedIn) -> editor.putBoolean(key(accountUuid, flag), optedIn) }
        editor.apply()
    }

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        val prefix = key(cleaningData.accountUuid, "")
        val editor = sharedPreferences.edit()
        sharedPreferences.all.keys.filter { it.startsWith(prefix) }.forEach { editor.remove(it) }
        editor.apply()
    }

    private fun key(accountUuid: String, flag: String) = "${accountUuid}_$flag"

    companion object {
        private const val PREFERENCES_NAME = "traco_user_consent"

        const val FLAG_ANALYTICS = "analytics"
        const val FLAG_PERSONALISATION = "personalisation"

        /**
         * Screen time is measured per activity, so it needs both the analytics and the
         * personalisation consent.
         */
        val activityScreenTimeTrackingFlags = arrayOf(FLAG_ANALYTICS, FLAG_PERSONALISATION)
    }
}
