package com.meltarix.portal.manager

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor.RequestType
import com.meltarix.portal.util.TimeProvider

import java.io.InterruptedIOException

import javax.inject.Inject

/**
 * Client-side back-off for the mail REST server. A warn answer raises the waiting time of a request
 * type step by step up to the warn mode timeout, an answer without a hint lowers it again, and a
 * block answer sets the earliest time of the next request.
 */
class TrafficControlProvider @Inject constructor(
    private val preferencesWrapper: TrafficControlPreferencesWrapper,
    private val timeProvider: TimeProvider,
    private val configBlock: TrafficControlConfigBlock,
    private val appMonProxy: MailAppMonProxy
) {

    val blockModeMaxRetryAfter: Long
        get() = configBlock.blockModeMaxRetryAfter

    fun getWarnModeTimeout(): Long = configBlock.warnModeTimeout

    /**
     * The debug drawer's test header, sent along with the controlled mail requests.
     */
    fun getHeader(): String = preferencesWrapper.testHeader

    /**
     * The mode the debug drawer forces ("warn" or "block"), empty when none.
     */
    fun getInternalHeader(): String = when (preferencesWrapper.debugModePosition) {
        DEBUG_MODE_WARN -> "warn"
        DEBUG_MODE_BLOCK -> "block"
        else -> ""
    }

    /**
     * The longer of the warn waiting time and the time left of a block.
     */
    fun calculateDelayForRequestType(requestType: RequestType): Long {
        return maxOf(
            preferencesWrapper.getWaitingTime(requestType),
            preferencesWrapper.periodUntilTrafficControlTimeOut(requestType)
        )
    }

    /**
     * Blocks the calling (network) thread. An interrupt ends the wait as an I/O failure of the call.
     */
    fun delayRequest(delayInMs: Long) {
        appMonProxy.sendEvent(
            AppMonEvent.Monitoring(
                AppMonEvents.REQUEST_DELAYED_BY_TRAFFIC_CONTROL,
                mapOf(Pair("delayInMs", delayInMs.toString()))
            )
        )
        try {
            Thread.sleep(delayInMs)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw InterruptedIOException("Traffic control delay interrupted")
        }
    }

    fun setWaitingTime(requestType: RequestType, waitingTimeInMs: Long) {
        preferencesWrapper.setWaitingTime(requestType, waitingTimeInMs)
    }

    /**
     * Raises the waiting time by one step, never above the warn mode timeout, and returns it.
     */
    fun incrementWaitingTimeIfNeeded(requestType: RequestType): Long {
        val waitingTime = preferencesWrapper.getWaitingTime(requestType)
        val adjusted = (waitingTime + configBlock.warnModeIncrement).coerceAtMost(getWarnModeTimeout())
        if (adjusted != waitingTime) {
            preferencesWrapper.setWaitingTime(requestType, adjusted)
        }
        return adjusted
    }

    /**
     * Lowers the waiting time by one step, never below 0.
     */
    fun decrementWaiting(requestType: RequestType) {
        val waitingTime = preferencesWrapper.getWaitingTime(requestType)
        if (waitingTime > 0) {
            preferencesWrapper.setWaitingTime(
                requestType,
                (waitingTime - configBlock.warnModeDecrement).coerceAtLeast(0L)
            )
        }
    }

    fun saveNextRequestTime(requestType: RequestType, delayInMs: Long) {
        preferencesWrapper.setNextRequestTime(requestType, timeProvider.currentTimeMillis + delayInMs)
    }

    private companion object {
        const val DEBUG_MODE_WARN = 1
        const val DEBUG_MODE_BLOCK = 2
    }
}
