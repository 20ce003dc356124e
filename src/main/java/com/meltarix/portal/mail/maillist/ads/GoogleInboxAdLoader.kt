/*
 * Requests Google native ads for mail list ad rows, keyed by row uuid, and keeps each loaded ad
 * until cleanUp destroys it. loadAd passes a request to GoogleInboxAdLoaderHelper with this object
 * as its AdBuilderCallBack, whose onUnifiedAdLoaded, onAdFailedToLoad and onAdClicked report what
 * happened. Both load outcomes end in finishLoad, which clears the in-flight entry and emits an
 * AdLoadFinished to collectors of subscribe.
 */
package com.meltarix.portal.mail.maillist.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.util.MailListTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * Loads Google native ads for the ad rows of the mail list. A failed load turns on the row's
 * fallback ad; a click marks the row read and is passed to the row's click tracker.
 */
class GoogleInboxAdLoader(
    private val adLoaderHelper: GoogleInboxAdLoaderHelper,
    private val moduleAdapter: MailListModuleAdapter,
    private val timeProvider: MailListTimeProvider,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val tracker: Tracker,
    dispatcher: CoroutineDispatcher,
    private val adManagerBuilderExtension: AdManagerBuilderExtensionInterface
) : InboxAdLoader, GoogleInboxAdLoaderHelper.AdBuilderCallBack {

    private val inboxAdDao = inboxAdRoomDatabase.inboxAdDao()
    /**
     * SupervisorJob keeps one failed fallback or click coroutine from cancelling the others, and
     * cleanUp cancels only the children, so the scope stays usable afterwards.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val loadedAds = ConcurrentHashMap<String, NativeAd>()
    private val loadStartTimes = ConcurrentHashMap<String, Long>()
    /**
     * Uuids whose load failed. loadAd skips them until cleanUp, so a no-fill row is not requested
     * again.
     */
    private val failedAds = ConcurrentHashMap.newKeySet<String>()
    private val clickTrackers = ConcurrentHashMap<String, InboxAdClickTracker>()
    /**
     * There is no replay, so an event emitted while nobody collects is lost. With collectors
     * present, tryEmit drops the event once 16 events are already waiting.
     */
    private val adLoadFinished = MutableSharedFlow<AdLoadFinished>(extraBufferCapacity = LOAD_EVENT_BUFFER)

    @Volatile
    private var mobileAdsInitialized = false

    @Volatile
    private var accountId: Long? = null

    /**
     * On later calls only the account id is refreshed, because the flag skips initMobileAds.
     */
    override fun preloadAds(accountId: Long) {
        this.accountId = accountId
        if (!mobileAdsInitialized) {
            mobileAdsInitialized = true
            adLoaderHelper.initMobileAds()
        }
    }

    override fun subscribe(): Flow<AdLoadFinished> = adLoadFinished.asSharedFlow()

    override fun isAdReady(uuid: String, adUnitId: String) = loadedAds.containsKey(uuid)

    override fun isLoadingAd(uuid: String) = loadStartTimes.containsKey(uuid)

    fun getCached(uuid: String): NativeAd? = loadedAds[uuid]

    override fun loadAd(identifier: String, adUrl: String, tracker: InboxAdClickTracker) {
        // The tracker is stored even when no request follows, so a repeated call for a loaded or
        // failed row still changes which tracker a later click reaches.
        clickTrackers[identifier] = tracker
        // putIfAbsent both records the start time and claims the row: of two concurrent calls for
        // one uuid, only the one that finds no entry sends a request.
        if (loadedAds.containsKey(identifier) || failedAds.contains(identifier) || loadStartTimes.putIfAbsent(identifier, timeProvider.currentTimeMillis) != null) {
            return
        }
        val builder = AdManagerAdRequest.Builder()
        // Before preloadAds has given an account, the plain builder is used and the request
        // carries no account targeting.
        val request = accountId?.let { adManagerBuilderExtension.addTargeting(builder, it) } ?: builder
        adLoaderHelper.loadAd(identifier, adUrl, request.build(), this)
    }

    override fun onUnifiedAdLoaded(uuid: String, adUnitId: String, nativeAd: NativeAd) {
        // A second ad for the same uuid replaces the cached one, and the replaced ad is destroyed.
        loadedAds.put(uuid, nativeAd)?.destroy()
        finishLoad(uuid, true)
    }

    override fun onAdFailedToLoad(uuid: String, loadAdError: LoadAdError) {
        Timber.d("Google ad $uuid failed to load: $loadAdError")
        // The failure event is emitted only after showFallbackOf has finished, whether or not the
        // row had a fallback to switch on.
        scope.launch {
            showFallbackOf(uuid, inboxAdDao, moduleAdapter)
            finishLoad(uuid, false)
        }
    }

    override fun onAdClicked(uuid: String) {
        // clickTrackers has no entry for a row never passed to loadAd, or for any row after
        // cleanUp; such a row is only marked read.
        scope.launch {
            clickTrackers[uuid]?.trackAdClicked(uuid)
            adLoaderHelper.provideInboxRead(uuid).track()
        }
    }

    private fun finishLoad(uuid: String, success: Boolean) {
        if (!success) {
            failedAds.add(uuid)
            accountId?.let { tracker.callTracker(it, MailListTrackerSections.PROGRAMMATIC_INBOX_AD_NO_FILL) }
        }
        loadStartTimes.remove(uuid)?.let { start ->
            Timber.d("Google ad $uuid finished after ${timeProvider.currentTimeMillis - start} ms, success=$success")
        }
        adLoadFinished.tryEmit(AdLoadFinished(uuid, success))
    }

    override fun cleanUp() {
        scope.coroutineContext.cancelChildren()
        loadedAds.values.forEach { it.destroy() }
        loadedAds.clear()
        loadStartTimes.clear()
        failedAds.clear()
        clickTrackers.clear()
    }

    private companion object {
        const val LOAD_EVENT_BUFFER = 16
    }
}
