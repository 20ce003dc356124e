/*
 * Throttles outgoing mail-list and mail-body requests on an OkHttp chain, using waiting state kept
 * per request type in the TrafficControlProvider and shared by all calls through this interceptor.
 * Before a request, the provider's delay for its type is compared with the warn mode timeout: a
 * larger delay returns a local 429 without reaching the network, and a smaller positive one is
 * waited out before proceeding. After the response, the internal debug header, the traffic hint
 * header or a 429 code decides whether the waiting time grows, a block period is saved, or the
 * waiting time shrinks. Requests that match neither type, and all requests while the feature
 * toggle is off, pass through untouched.
 */
package com.meltarix.portal.network.interceptor

import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.TrafficControlProvider
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

/**
 * This interceptor will control outgoing requests and delay them if it is needed.
 * If the waiting duration is greater than the warn mode limit, the call will be dropped directly with status code 429.
 */
class TrafficControlInterceptor(
    private val trafficControlProvider: TrafficControlProvider,
    private val appMonProxy: MailAppMonProxy,
    private val featureManager: FeatureManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestType = getRequestType(request)
        if (shouldCheckTrafficControl(requestType)) {
            val delayInMs = trafficControlProvider.calculateDelayForRequestType(requestType)
            val warnModeTimeout = trafficControlProvider.getWarnModeTimeout()
            // Example: a delay of 12000 against a timeout of 10000 drops the request, while a
            // delay of 3000 is waited out first and 0 proceeds at once.
            if (delayInMs > warnModeTimeout) {
                handleTimeoutExceeded(requestType, delayInMs, warnModeTimeout)
                // The companion builder is a single mutable instance shared across threads, so
                // setting the request and building must happen under one lock or concurrent drops
                // could attach each other's request.
                return synchronized(TOO_MANY_REQUESTS_RESPONSE) { TOO_MANY_REQUESTS_RESPONSE.request(request).build() }
            } else if (delayInMs > 0) {
                trafficControlProvider.delayRequest(delayInMs)
            }
        }
        // The feature toggle is read again after the response, so a toggle change during the call
        // can skip the post-response handling even though the delay was applied.
        val response = chain.proceed(request)
        if (shouldCheckTrafficControl(requestType)) {
            val debugTrafficControlHeader = trafficControlProvider.getInternalHeader()
            if (debugTrafficControlHeader.isNotEmpty()) {
                Timber.d("debug trafficControl header set to: $debugTrafficControlHeader")
            }
            when {
                // Warn is matched before block, so a 429 that also carries the REDUCE-REQUESTS
                // hint only raises the waiting time, and a debug header of "warn" wins over any
                // real response.
                debugTrafficControlHeader == "warn" || response.headers[X_UI_TRAFFIC_HINT_HEADER] == TRAFFIC_CONTROL_REDUCE_REQUESTS -> {
                    handleWarnResponse(requestType)
                }
                debugTrafficControlHeader == "block" || response.code == 429 -> {
                    handleBlockResponse(requestType, response, debugTrafficControlHeader)
                }
                else -> {
                    // none of the modes is set, so reduce the waiting time
                    trafficControlProvider.decrementWaiting(requestType)
                }
            }
        }
        return response
    }

    /**
     * Caps the stored waiting time at the warn mode timeout so that later requests of this type
     * are not dropped indefinitely, and reports the rejected delay.
     */
    private fun handleTimeoutExceeded(
        requestType: RequestType,
        delayInMs: Long,
        warnModeTimeout: Long
    ) {
        Timber.d("Max trafficControl delay exceeded, dropping request and capping delay to ${trafficControlProvider.getWarnModeTimeout()}!")
        trafficControlProvider.setWaitingTime(requestType, trafficControlProvider.getWarnModeTimeout())
        appMonProxy.sendEvent(
            AppMonEvent.Monitoring(
                AppMonEvents.REQUEST_DROP_WARN_LIMIT_REACHED,
                mapOf(
                    Pair(X_UI_TRAFFIC_HINT_HEADER, TRAFFIC_CONTROL_REDUCE_REQUESTS),
                    Pair("delayInMs", delayInMs.toString()),
                    Pair("warnModeTimeout", warnModeTimeout.toString())
                )
            )
        )
    }

    private fun handleWarnResponse(requestType: RequestType) {
        // The provider decides whether the waiting time actually rises; the value it returns is
        // what gets reported and logged.
        val waitingTimeAdjusted = trafficControlProvider.incrementWaitingTimeIfNeeded(requestType)
        appMonProxy.sendEvent(
            AppMonEvent.Monitoring(
                AppMonEvents.REDUCE_REQUESTS_HEADER_RECEIVED,
                mapOf(
                    Pair(X_UI_TRAFFIC_HINT_HEADER, TRAFFIC_CONTROL_REDUCE_REQUESTS),
                    Pair("waitingTime", waitingTimeAdjusted.toString())
                )
            )
        )
        Timber.d("trafficControl: warn time set to wait $waitingTimeAdjusted")
    }

    private fun handleBlockResponse(
        requestType: RequestType,
        response: Response,
        debugTrafficControlHeader: String
    ) {
        // Retry-After is read as seconds: "30" gives 30000 ms before capping by
        // blockModeMaxRetryAfter. A missing or non-numeric header falls back to the warn mode
        // timeout, which is then multiplied by 1000 as well.
        val waitingBlockTimeInMs = if (debugTrafficControlHeader == "block") {
            TEST_BLOCK_VALUE_IN_MS
        } else {
            val retryAfterHeaderTime = response.headers[TRAFFIC_CONTROL_BLOCK_RETRY_AFTER_HEADER]?.toLongOrNull()
                ?: trafficControlProvider.getWarnModeTimeout()
            retryAfterHeaderTime * 1000
        }
        val waitingBlockTimeInMsCapped = waitingBlockTimeInMs.coerceAtMost(trafficControlProvider.blockModeMaxRetryAfter)
        trafficControlProvider.saveNextRequestTime(requestType, waitingBlockTimeInMsCapped)
        appMonProxy.sendEvent(
            AppMonEvent.Monitoring(
                AppMonEvents.BLOCK_REQUESTS_CODE_RECEIVED,
                mapOf(
                    Pair(TRAFFIC_CONTROL_BLOCK_RETRY_AFTER_HEADER, waitingBlockTimeInMsCapped.toString())
                )
            )
        )
        // The per-type waiting time is reset to 0 only after the capped block time has been saved
        // as the next request time.
        trafficControlProvider.setWaitingTime(requestType, 0)
        Timber.d("trafficControl: block time set to wait $waitingBlockTimeInMsCapped")
    }

    private fun shouldCheckTrafficControl(requestType: RequestType): Boolean {
        return featureManager.isFeatureEnabledByConfig(FeatureEnum.TRAFFIC_CONTROL) && requestType != RequestType.NO_TRAFFIC_CONTROL
    }

    /**
     * Classifies the request by its URL and Accept header.
     */
    @VisibleForTesting
    fun getRequestType(request: Request): RequestType {
        // MAIL needs both the URL match and an Accept value from the list; a missing Accept header
        // is null and never in the list. Example: ".../Folder/INBOX/Mail?absoluteURI=false" with
        // Accept "text/uri-list" is MAIL, and the same URL with another Accept is not
        // traffic-controlled.
        return when {
            mailSyncRegex.containsMatchIn(request.url.toString()) && request.headers[ACCEPT_TYPE_HEADER] in MAIL_EXPECTED_ACCEPT_TYPES -> RequestType.MAIL
            mailBodyRegex.containsMatchIn(request.url.toString()) -> RequestType.BODY
            else -> RequestType.NO_TRAFFIC_CONTROL
        }
    }

    @Keep
    enum class RequestType {
        /**
         * Kept so that code shrinking leaves the enum and its constant names intact.
         */
        MAIL, BODY, NO_TRAFFIC_CONTROL
    }

    companion object {
        /**
         * Block duration used in place of Retry-After when the internal debug header is "block".
         */
        const val TEST_BLOCK_VALUE_IN_MS = 5000L
        private val MAIL_EXPECTED_ACCEPT_TYPES = listOf("application/vnd.ui.trinity.messages+json", "text/uri-list")
        /**
         * "[?]" matches a literal question mark, and the middle path segment must be 2 to 100
         * characters; containsMatchIn lets the pattern occur anywhere in the full URL string.
         */
        private val mailSyncRegex = Regex(".*/Folder/.{2,100}/Mail[?]absoluteURI=false.*")
        private val mailBodyRegex = Regex(".*/Mail/.{2,100}/Body[?]absoluteURI=false.*")
        const val X_UI_TRAFFIC_HINT_HEADER = "X-UI-TRAFFIC-HINT"
        const val TRAFFIC_CONTROL_BLOCK_RETRY_AFTER_HEADER = "Retry-After"
        const val ACCEPT_TYPE_HEADER = "Accept"
        const val TRAFFIC_CONTROL_REDUCE_REQUESTS = "REDUCE-REQUESTS"
        private val TOO_MANY_REQUESTS_RESPONSE = Response.Builder()
            .protocol(Protocol.HTTP_1_1)
            .body("".toResponseBody())
            .message("Traffic control blocked this request")
            .code(429)
    }
}
