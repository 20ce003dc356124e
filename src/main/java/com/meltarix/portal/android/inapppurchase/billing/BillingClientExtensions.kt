/*
 * Turns the callback-based startConnection into a suspend call that resumes with the first setup
 * or disconnect result.
 */
package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Starts the connection and suspends until setup finishes. A disconnect before setup answers
 * SERVICE_DISCONNECTED.
 */
internal suspend fun BillingClient.connect(): BillingResult = suspendCancellableCoroutine { continuation ->
    startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // The isActive check stops a second resume, which would throw, when both callbacks
            // fire or the caller was cancelled.
            if (continuation.isActive) continuation.resume(billingResult)
        }

        override fun onBillingServiceDisconnected() {
            // A disconnect after setup has already resumed the call is ignored here; the listener
            // stays registered with the client.
            if (continuation.isActive) {
                continuation.resume(
                    BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                        .setDebugMessage("Billing service disconnected")
                        .build()
                )
            }
        }
    })
}
