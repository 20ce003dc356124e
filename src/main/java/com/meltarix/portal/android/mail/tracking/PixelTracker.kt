/*
 * Sends tracking pixels as plain GET requests through OkHttp. Every public call hands its work to
 * one single-thread executor, so requests and account lookups run off the caller thread, one after
 * another, in call order. callTracker and the account-bearing path of
 * callAccountIndependentTracker go through sendIfAllowed, which drops the pixel unless brain
 * tracking is allowed. The index pixel checks the default account instead. submitPixel and
 * trackCustomUrl send with no permission check. brainPixelUrl builds the query, and send logs and
 * drops bad URLs and failed requests.
 */
package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint
import com.meltarix.portal.tracking.TrackingModulePlugin
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Sends the brain pixels to the batch tracking URL and the index pixel to the TROP URL, one
 * request at a time off the caller thread. Account pixels go out only with the account's brain
 * tracking permission.
 */
class PixelTracker(
    private val okHttpClient: OkHttpClient,
    private val trackingModulePlugin: TrackingModulePlugin,
    private val brainBatchUrl: String,
    private val tropUrl: String,
    private val agofId: String
) : Tracker, ReachTracker {

    /**
     * There is a single worker thread, so pixels leave in the order of the calls, and a slow
     * request delays every pixel queued behind it.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val tropEndpoint = TropEndpoint(tropUrl)

    override fun callTracker(accountId: Long, trackerSection: HostTrackerSection) {
        // An empty trackingString means the pixel carries no label parameter, because
        // brainPixelUrl adds a label only when the string is not empty.
        callTracker(accountId, trackerSection, "")
    }

    override fun callTracker(accountId: Long, trackerSection: HostTrackerSection, trackingString: String) {
        executor.execute {
            // The account lookup runs on the executor thread. If the plugin finds no account for
            // the id, the pixel is dropped without any log entry.
            trackingModulePlugin.getTrackingAccountInfo(accountId)?.let {
                sendIfAllowed(it, trackerSection, trackingString)
            }
        }
    }

    override fun callTracker(trackingAccountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, trackingString: String) {
        executor.execute { sendIfAllowed(trackingAccountInfo, trackerSection, trackingString) }
    }

    override fun callAccountIndependentTracker(trackerSection: HostTrackerSection) {
        callAccountIndependentTracker(trackerSection, "")
    }

    override fun callAccountIndependentTracker(trackerSection: HostTrackerSection, trackingString: String) {
        executor.execute {
            // This tries the last-used account first and then the default account. Only when both
            // are null does the pixel go out, with no account parameters and no permission check.
            val accountInfo = trackingModulePlugin.lastUsedAccountInfo ?: trackingModulePlugin.defaultTrackingAccountInfo
            if (accountInfo == null) {
                send(brainPixelUrl(null, trackerSection, trackingString))
            } else {
                sendIfAllowed(accountInfo, trackerSection, trackingString)
            }
        }
    }

    override fun callIndexPixel(context: Context) {
        // The URL is built on the caller thread. If tropUrl cannot be parsed, nothing is queued at
        // all.
        val url = tropEndpoint.indexPixelUrl(agofId, trackingModulePlugin.appInfo.appBrandString) ?: return
        executor.execute {
            // Reach is measured only with the tracking consent of the default account.
            if (trackingModulePlugin.defaultTrackingAccountInfo?.trackingPermissions?.isBrainTrackingAllowed == true) {
                send(url)
            }
        }
    }

    override fun submitPixel(accountId: Long, trackerSection: HostTrackerSection, trackingString: String) {
        executor.execute {
            // No permission check happens here. If the account lookup gives null, the pixel is
            // still sent, just without brand, country, profile and test groups.
            send(brainPixelUrl(trackingModulePlugin.getTrackingAccountInfo(accountId), trackerSection, trackingString))
        }
    }

    override fun submitPixel(trackerSection: HostTrackerSection, trackingString: String) {
        executor.execute { send(brainPixelUrl(null, trackerSection, trackingString)) }
    }

    override fun trackCustomUrl(url: String) {
        // The URL is sent exactly as given. If Request.Builder rejects it, send catches the
        // IllegalArgumentException and logs it.
        executor.execute { send(url) }
    }

    private fun sendIfAllowed(accountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, trackingString: String) {
        if (accountInfo.trackingPermissions.isBrainTrackingAllowed) {
            send(brainPixelUrl(accountInfo, trackerSection, trackingString))
        }
    }

    private fun brainPixelUrl(accountInfo: TrackingAccountInfo?, trackerSection: HostTrackerSection, trackingString: String): String? {
        // brainBatchUrl is parsed on every call. A value that cannot be parsed gives null, which
        // send logs and drops. Any query already in brainBatchUrl is kept, and the new parameters
        // are appended after it.
        val builder = brainBatchUrl.toHttpUrlOrNull()?.newBuilder() ?: return null
        builder.addQueryParameter("section", trackerSection.brainPixelSection)
            .addQueryParameter("app", trackingModulePlugin.appInfo.appBrandString)
        // Example: APP_STATES with app brand "gmx", an empty label and no account gives the batch
        // URL followed by ?section=event.app.states&app=gmx.
        if (trackingString.isNotEmpty()) {
            builder.addQueryParameter("label", trackingString)
        }
        accountInfo?.let {
            // The account parameters are added only when an account is known. The profile
            // parameter carries the hashed account id, never the raw one.
            builder.addQueryParameter("brand", it.brand.brand)
                .addQueryParameter("country", it.brand.country)
                .addQueryParameter("profile", it.mobsiProfile.hashedAccountId)
                .addQueryParameter("testgroups", it.testgroupsString)
        }
        return builder.build().toString()
    }

    private fun send(url: String?) {
        if (url == null) {
            Timber.w("Tracking URL is not valid")
            return
        }
        try {
            // The call is synchronous on the executor thread. The response is closed right away to
            // release the connection. The status code is not checked, so an HTTP error response
            // counts the same as a success.
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().close()
        } catch (e: IOException) {
            // Network failures are logged and the pixel is lost, with no retry.
            Timber.w(e, "Pixel not sent")
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Pixel not sent")
        }
    }
}
