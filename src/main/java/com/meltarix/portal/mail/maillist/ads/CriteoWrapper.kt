/*
 * Uses the Criteo SDK only when the module adapter's feature flag is on and the user is not
 * ad-free, and initializes it lazily on first use. setImageLoader reads criteoInstance so the SDK
 * is set up before the image loader is registered. getBid turns the SDK's callback-based bid
 * loading into a suspending call that returns null when ads are off or no bid arrives within 5000
 * ms.
 */
package com.meltarix.portal.mail.maillist.ads

import android.app.Application
import android.content.Context
import com.criteo.publisher.Bid
import com.criteo.publisher.Criteo
import com.criteo.publisher.CriteoInitException
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.criteo.publisher.model.AdUnit
import com.criteo.publisher.model.NativeAdUnit
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.coroutines.resume

class CriteoWrapper(appContext: Context, private val moduleAdapter: MailListModuleAdapter) {

    val criteoInstance by lazy {
        // An init failure is only logged; the getter still returns Criteo.getInstance(), so any
        // later problem surfaces there.
        try {
            Timber.d("Initializing Criteo SDK ")
            Criteo.Builder(
                appContext.applicationContext as Application,
                moduleAdapter.getCriteoPublisherId() ?: CRITEO_DEFAULT_PUBLISHER_ID
            )
                .adUnits(mutableListOf<AdUnit>())
                .debugLogsEnabled(false)
                .init()
        } catch (e: CriteoInitException) {
            Timber.d("Exception in initializing Criteo SDK")
        }
        Criteo.getInstance()
    }

    private fun areAdsEnabled() =
        (moduleAdapter.isCriteoAdFeatureEnabled() && moduleAdapter.isAdFreeCustomer().not()).also {
            if (it.not()) Timber.d("Ads are disabled")
        }

    fun setImageLoader(criteoImageLoader: CriteoImageLoader) {
        if (areAdsEnabled()) {
            // Read only to force the lazy initialization.
            criteoInstance
            CriteoNativeLoader.setImageLoader(criteoImageLoader)
        }
    }

    suspend fun getBid(adUnitId: String): Bid? {
        if (!areAdsEnabled()) return null

        return callWithTimeout<Bid> { continuation ->
            criteoInstance.loadBid(NativeAdUnit(adUnitId)) { bid ->
                continuation.resume(bid)
            }
        }
    }

    // Suspends until block resumes the continuation, or returns null once timeOut ms have passed.
    suspend inline fun <T> callWithTimeout(
        timeOut: Long = LOAD_BID_TIMEOUT_IN_MS,
        crossinline block: (CancellableContinuation<T?>) -> Unit
    ): T? {
        // On timeout the suspended block is cancelled and null is returned, so a null result
        // cannot be told apart from a null value passed to resume.
        return withTimeoutOrNull(timeOut) {
            suspendCancellableCoroutine { continuation ->
                block(continuation)
            }
        }
    }

    companion object {
        const val LOAD_BID_TIMEOUT_IN_MS = 5000L
        private const val CRITEO_DEFAULT_PUBLISHER_ID = "YOUR_CRITEO_PUBLISHER_ID"
    }
}
