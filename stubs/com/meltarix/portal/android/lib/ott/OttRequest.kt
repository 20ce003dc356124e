// Stand-in for the one-time-token library (com.meltarix.portal.android.lib.ott), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.ott

/**
 * What a one-time-token login needs: the account's access token, the target service and page, and
 * the login URL of the account's brand.
 */
data class OttRequest(
    val accessToken: String,
    val serviceId: String?,
    val ottLoginUrl: String,
    val brand: Int,
    val confirmationId: String,
    val targetUri: String?
)
