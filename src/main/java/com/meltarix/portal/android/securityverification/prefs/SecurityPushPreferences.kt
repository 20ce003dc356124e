/*
 * Stores, per account, whether the security push registration succeeded and when it lapses, in a
 * private SharedPreferences file. saveRegisterData writes both values after a successful
 * subscription, needsToBeRegistered reads them back to decide whether a new subscription is due,
 * and cleanAccountData removes them when an account's data is cleaned. Every key is prefixed with
 * the account UUID, so accounts never share entries.
 */
package com.meltarix.portal.android.securityverification.prefs

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import java.util.concurrent.TimeUnit

/**
 * This class keeps track of the security push registration state for each account.
 */
class SecurityPushPreferences(
    context: Context,
    private val securityVerificationModuleAdapter: SecurityVerificationModuleAdapter
) : AccountDataHolder {

    companion object {
        private const val SECURITY_PUSHES_PREFS_NAME = "security_pushes_prefs_name"
        private const val KEY_IS_SUBSCRIBED = "key_is_subscribed"
        private const val KEY_SUBSCRIPTION_EXPIRED_TIME = "key_subscription_expired_time"
        /**
         * Registration is treated as valid for 55 days, stored as 4,752,000,000 ms.
         */
        private val SECURITY_PUSH_SUBSCRIPTION_LIFESPAN = TimeUnit.DAYS.toMillis(55)
    }

    /**
     * Opened lazily, so the preferences file is only read on first use.
     */
    private val securityPushPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(SECURITY_PUSHES_PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Removes only this account's two prefixed keys and leaves other accounts' entries in place.
     */
    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        val accountUuid = cleaningData.accountUuid
        val editor = securityPushPrefs.edit()
        editor.remove(getAccountBasedKey(accountUuid, KEY_IS_SUBSCRIBED))
        editor.remove(getAccountBasedKey(accountUuid, KEY_SUBSCRIPTION_EXPIRED_TIME))
        editor.apply()
    }

    fun saveRegisterData(accountUuid: String) {
        val editor = securityPushPrefs.edit()
        editor.putBoolean(getAccountBasedKey(accountUuid, KEY_IS_SUBSCRIBED), true)
        editor.putLong(
            getAccountBasedKey(accountUuid, KEY_SUBSCRIPTION_EXPIRED_TIME),
            System.currentTimeMillis() + SECURITY_PUSH_SUBSCRIPTION_LIFESPAN
        )
        editor.apply()
    }

    /**
     * With no token available this returns false, so no subscription is attempted whatever is
     * stored.
     */
    fun needsToBeRegistered(accountUuid: String): Boolean {
        if (!securityVerificationModuleAdapter.isFcmTokenAvailable()) {
            return false
        }

        // Missing keys fall back to false and 0, so an account that was never saved always needs
        // registering.
        val subscribed = securityPushPrefs.getBoolean(
            getAccountBasedKey(
                accountUuid,
                KEY_IS_SUBSCRIBED
            ), false
        )
        val expirationDate = securityPushPrefs.getLong(
            getAccountBasedKey(
                accountUuid,
                KEY_SUBSCRIPTION_EXPIRED_TIME
            ), 0
        )
        // An expiry equal to the current time still counts as valid.
        val subscriptionValid = expirationDate >= System.currentTimeMillis()
        return !subscribed || !subscriptionValid
    }

    /**
     * For example, UUID "abc" and KEY_IS_SUBSCRIBED give "abc_key_is_subscribed".
     */
    private fun getAccountBasedKey(accountUuid: String, keyName: String) =
        "${accountUuid}_${keyName}"

}
