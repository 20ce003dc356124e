package com.meltarix.portal.service.pgp

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.network.MailCommunicatorProvider
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Brings the PGP key changes of the accounts that sync PGP to this device: downloads each
 * account's encrypted changelog when it changed since the last download (by its ETag) and keeps
 * it for the key chain.
 */
class PgpWorkerHelper(
    private val context: Context,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider
) {

    private val eTags = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Stops at the first failed request, so the work can be retried.
     */
    @Throws(RequestException::class, IOException::class)
    fun syncKeyChanges() {
        for (account in preferences.accounts.filterIsInstance<Account>()) {
            if (account.isPgpEnabled && account.isPgpSyncEnabled) {
                try {
                    syncChangelog(account)
                } catch (e: AccountUnavailableException) {
                    // The account was removed meanwhile.
                }
            }
        }
    }

    private fun syncChangelog(account: Account) {
        val eTagKey = KEY_ETAG_PREFIX + account.uuid
        val response = mailCommunicatorProvider.getMailCommunicator(account.uuid)
            .createPgpNetworkCommunicator()
            .getEncryptedChangelog(eTags.getString(eTagKey, null))
        val body = response.body()
        when {
            response.code() == HttpURLConnection.HTTP_NOT_MODIFIED -> return
            response.isSuccessful && body != null -> {
                body.use { File(context.filesDir, CHANGELOG_FILE_PREFIX + account.uuid).writeBytes(it.bytes()) }
                eTags.edit().putString(eTagKey, response.headers()[HEADER_ETAG]).apply()
            }
            else -> throw RequestException("PGP changelog not loaded: HTTP ${response.code()}")
        }
    }

    private companion object {
        const val PREFERENCES_NAME = "pgp_changelog"
        const val KEY_ETAG_PREFIX = "etag_"
        const val CHANGELOG_FILE_PREFIX = "pgp_changelog_"
        const val HEADER_ETAG = "ETag"
    }
}
