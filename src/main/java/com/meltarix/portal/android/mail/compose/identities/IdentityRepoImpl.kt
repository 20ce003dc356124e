package com.meltarix.portal.android.mail.compose.identities

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.ComposeModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Keeps the identities of each account in the compose module's shared preferences, one JSON
 * list per account.
 */
class IdentityRepoImpl(
    context: Context,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin
) : IdentityRepo {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override suspend fun hasAnyIdentity(accountId: Long): Boolean = withContext(Dispatchers.IO) {
        getIdentities(accountId).isNotEmpty()
    }

    override fun getIdentitiesBlocking(accountId: Long): List<Identity> = getIdentities(accountId)

    @Synchronized
    override fun insertIdentitiesBlocking(identity: Identity) {
        val identities = getIdentities(identity.accountId).filterNot { it.email == identity.email }
        storeIdentities(identity.accountId, identities + identity)
    }

    override suspend fun deleteIdentitiesOfAccount(accountId: Long) = withContext(Dispatchers.IO) {
        synchronized(this@IdentityRepoImpl) {
            sharedPreferences.edit().remove(key(accountId)).apply()
        }
    }

    /**
     * A failed request keeps the stored identities.
     */
    override fun syncIdentitiesBlocking(accountId: Long, localFallbackIdentity: Identity) {
        val emails = try {
            composeModulePlugin.getComposeNetworkCommunicator(accountId).getIdentityEmails()
        } catch (e: RequestException) {
            Timber.w(e, "Could not sync the identities")
            return
        }
        val identities = if (emails.isEmpty()) {
            listOf(localFallbackIdentity)
        } else {
            emails.distinct().map {
                Identity(accountId, localFallbackIdentity.name, it, localFallbackIdentity.signature)
            }
        }
        synchronized(this) {
            storeIdentities(accountId, identities)
        }
    }

    @Synchronized
    override fun updateIdentitiesSignatureBlocking(accountId: Long, signature: String?) {
        storeIdentities(accountId, getIdentities(accountId).map { it.copy(signature = signature) })
    }

    private fun getIdentities(accountId: Long): List<Identity> {
        val json = sharedPreferences.getString(key(accountId), null) ?: return emptyList()
        val array = JSONArray(json)
        return (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            Identity(
                accountId,
                item.optString(NAME).takeIf { item.has(NAME) },
                item.optString(EMAIL).takeIf { item.has(EMAIL) },
                item.optString(SIGNATURE).takeIf { item.has(SIGNATURE) },
                item.optBoolean(LOCAL_FALLBACK)
            )
        }
    }

    private fun storeIdentities(accountId: Long, identities: List<Identity>) {
        val array = JSONArray()
        identities.forEach {
            array.put(
                JSONObject()
                    .putOpt(NAME, it.name)
                    .putOpt(EMAIL, it.email)
                    .putOpt(SIGNATURE, it.signature)
                    .put(LOCAL_FALLBACK, it.isLocalFallback)
            )
        }
        sharedPreferences.edit().putString(key(accountId), array.toString()).apply()
    }

    private fun key(accountId: Long) = "identities_$accountId"

    private companion object {
        const val PREFS_NAME = "compose_identities"
        const val NAME = "name"
        const val EMAIL = "email"
        const val SIGNATURE = "signature"
        const val LOCAL_FALLBACK = "localFallback"
    }
}
