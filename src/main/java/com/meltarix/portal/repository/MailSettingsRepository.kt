/*
 * Keeps each account's OneInbox choice in step with the server's stored setting.
 * synchronizeIfNecessary skips the work if this account synced too recently, then hands off to
 * synchronizeOneInboxActiveState. If the account's last push failed, the local value is pushed
 * again; otherwise the remote value is read and saved into the account. Pushes go through
 * setOneInboxActive, which records success or failure per account uuid in the data store, and that
 * record decides the next sync's direction.
 */
package com.meltarix.portal.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.edit
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.modulecommunicators.Setting
import com.meltarix.portal.network.modulecommunicators.SettingsNetworkCommunicator
import com.meltarix.portal.util.TimeProvider
import dagger.Lazy
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

class MailSettingsRepository(
    private val mailCommunicatorProvider: Lazy<MailCommunicatorProvider>,
    private val appContext: Context,
    private val preferences: Preferences,
    private val timeProvider: TimeProvider,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    internal val dataStore: DataStore<androidx.datastore.preferences.core.Preferences> by lazy {
        appContext.getDatastore()
    }

    /**
     * Time in milliseconds of the last successful remote read per account uuid, kept only in
     * memory. Pushes never update it.
     */
    private val lastSync: MutableMap<String, Long> = mutableMapOf()

    /**
     * The dagger Lazy provider is resolved on first use, and the communicator is built on
     * backgroundDispatcher.
     */
    private suspend fun getCommunicator(accountUuId: String): SettingsNetworkCommunicator =
        withContext(backgroundDispatcher) {
            mailCommunicatorProvider.get().getMailCommunicator(accountUuId).createSettingsNetworkCommunicator()
        }

    suspend fun setOneInboxActive(accountUuId: String, isOneInboxChosen: Boolean) {
        try {
            val settingsNetworkCommunicator = getCommunicator(accountUuId)
            val response = settingsNetworkCommunicator.postSetting(Setting.OneInboxActive, isOneInboxChosen)
            // A non-successful response is recorded as a failure just like the caught exceptions;
            // any other exception propagates and leaves the record unchanged.
            setSyncSuccessful(accountUuId, response.isSuccessful)
        } catch (e: RequestException) {
            setSyncSuccessful(accountUuId, false)
        } catch (e: LoginException) {
            setSyncSuccessful(accountUuId, false)
        }
    }

    internal suspend fun synchronizeOneInboxActiveState(account: Account) {
        val accountUuid = account.uuid
        val localStateIsSynced = wasLastSyncSuccessful(accountUuid)

        if (localStateIsSynced) {
            try {
                val settingsNetworkCommunicator = getCommunicator(accountUuid)
                val response = settingsNetworkCommunicator.getSetting(Setting.OneInboxActive)
                if (response.isSuccessful) {
                    response.body()?.let { isOneInboxChosenRemotely ->
                        account.isOneInboxChosen = isOneInboxChosenRemotely
                        if (isOneInboxChosenRemotely) {
                            account.setHasUsedOneInbox()
                        }
                        account.save(preferences)
                        lastSync[accountUuid] = timeProvider.getCurrentTimeMillis()
                    }
                } else {
                    // A 404 leads to pushing the local value to the server. Other error codes are
                    // ignored, and the account is left as is.
                    if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        setOneInboxActive(accountUuid, account.isOneInboxChosen)
                    }
                }
            } catch (e: RequestException) {
                Timber.d("RequestException while synchronizeOneInboxActiveState(${account.uuid}): ${e.message}")
            } catch (e: LoginException) {
                Timber.d("LoginException while synchronizeOneInboxActiveState(${account.uuid}): ${e.message}")
            }
        } else {
            // The last push failed, so the local choice is pushed instead of reading the server.
            // This keeps an undelivered local change from being overwritten by the older remote
            // value.
            setOneInboxActive(accountUuid, account.isOneInboxChosen)
        }
        Timber.d("synchronizeOneInboxActiveState() localStateIsSynced = $localStateIsSynced, isOneInboxChosen = ${account.isOneInboxChosen}")
    }

    internal suspend fun synchronizeIfNecessary(
        account: Account,
        onFinished: suspend () -> Unit = {},
    ) {
        // An account with no entry counts as last synced at 0. For example, if its last sync was
        // at 1000 and the time is now 1500, the call returns without syncing whenever
        // MIN_TIME_BETWEEN_SYNC exceeds 500, and onFinished is not called.
        val lastSyncForAccount = lastSync[account.uuid] ?: 0L
        if (timeProvider.getCurrentTimeMillis() - lastSyncForAccount < MIN_TIME_BETWEEN_SYNC) return

        synchronizeOneInboxActiveState(account)
        onFinished()
    }

    // The data store keeps the uuids of accounts whose last settings sync failed.
    internal suspend fun wasLastSyncSuccessful(accountUuId: String): Boolean {
        // Reads a single snapshot of the data store. A missing key gives an empty set, so an
        // account with no record counts as successful.
        val unsuccessfulSyncs: Set<String> = dataStore.data.map { settings ->
            settings[UNSUCCESSFUL_SYNCS_KEY]
        }.firstOrNull().orEmpty()
        return !unsuccessfulSyncs.contains(accountUuId)
    }

    internal suspend fun setSyncSuccessful(accountUuId: String, isSuccessful: Boolean) {
        dataStore.edit { settings ->
            val unsuccessfulSyncs = settings[UNSUCCESSFUL_SYNCS_KEY].orEmpty()
            // Set arithmetic means adding a uuid already present, or removing an absent one,
            // leaves the stored set unchanged.
            settings[UNSUCCESSFUL_SYNCS_KEY] = if (isSuccessful) {
                unsuccessfulSyncs - accountUuId
            } else {
                unsuccessfulSyncs + accountUuId
            }
        }
    }
}
