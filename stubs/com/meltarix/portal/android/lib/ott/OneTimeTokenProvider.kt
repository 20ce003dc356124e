// Stand-in for the one-time-token library (com.meltarix.portal.android.lib.ott), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.ott

/**
 * Gives the URL that opens the request's target page. This stand-in has no one-time-token sign-in
 * service behind it: the URL is the target page itself, where the user signs in.
 */
class OneTimeTokenProvider(private val ottClient: OttClient) {

    @Throws(OttException::class)
    suspend fun provideOttUrlAsync(ottRequest: OttRequest): String {
        return ottRequest.targetUri?.takeIf { it.isNotEmpty() }
            ?: throw OttException("No target page for service ${ottRequest.serviceId}")
    }
}
