package com.meltarix.portal.android.securityverification.network.rest.body

/**
 * The push token is the receiver URN ("urn:fcm:<token>") the subscription was made with.
 */
data class UnregisterPushBody(
    val accountId: String,
    val pushToken: String,
) {
    val pushReceiverURN: String
        get() = pushToken
}
