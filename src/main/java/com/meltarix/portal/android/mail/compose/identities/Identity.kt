package com.meltarix.portal.android.mail.compose.identities

/**
 * A sender identity of an account. The local fallback is built from the account's own name,
 * address and signature, for when the server has no identities.
 */
data class Identity(
    val accountId: Long,
    val name: String?,
    val email: String?,
    val signature: String?,
    val isLocalFallback: Boolean = false
) {

    companion object {
        @JvmStatic
        fun localFallbackIdentity(accountId: Long, name: String?, email: String?, signature: String?) =
            Identity(accountId, name, email, signature, isLocalFallback = true)
    }
}
