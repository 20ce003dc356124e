package com.meltarix.portal.android.mail.compose.identities

/**
 * The sender identities of each account that compose offers. The compose module's component
 * provides the instance.
 */
interface IdentityRepo {

    suspend fun hasAnyIdentity(accountId: Long): Boolean

    fun getIdentitiesBlocking(accountId: Long): List<Identity>

    fun insertIdentitiesBlocking(identity: Identity)

    suspend fun deleteIdentitiesOfAccount(accountId: Long)

    /**
     * Replaces the account's identities with the server's; the fallback is kept when the server
     * has none.
     */
    fun syncIdentitiesBlocking(accountId: Long, localFallbackIdentity: Identity)

    fun updateIdentitiesSignatureBlocking(accountId: Long, signature: String?)
}
