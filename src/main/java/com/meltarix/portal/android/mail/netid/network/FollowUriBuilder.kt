package com.meltarix.portal.android.mail.netid.network

import android.net.Uri
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter

/**
 * Builds the netID follow URL of an account: its base URL from the account's service settings,
 * with the query of the authorization request passed on unchanged.
 */
class FollowUriBuilder(private val moduleAdapter: NetIdModuleAdapter) {

    /**
     * @return null when the account has no follow URL
     */
    fun build(accountUuid: String, requestUri: Uri): String? {
        val base = moduleAdapter.getBaseFollowUrl(accountUuid).takeIf { it.isNotEmpty() } ?: return null
        val query = requestUri.encodedQuery ?: return base
        return base + (if (base.contains('?')) "&" else "?") + query
    }
}
