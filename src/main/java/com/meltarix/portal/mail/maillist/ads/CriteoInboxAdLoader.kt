/*
 * Tracks the load state of Criteo inbox ad rows by row identifier and reports each finished load
 * on a shared flow. preloadAds comes first: it records the account used for no-fill tracking and
 * installs the image loader once. loadAd claims a row by recording its start time and removes its
 * unit's bid from the shared companion map. It then runs showFallbackOf in a background coroutine
 * and finishes the load as failed. finishLoad updates the failed set, the start times and the
 * flow, and cleanUp cancels pending loads and empties all per-row state.
 */
package com.meltarix.portal.mail.maillist.ads

import com.criteo.publisher.Bid
import com.criteo.publisher.advancednative.CriteoNativeAd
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
 * Loads Criteo native ads for the ad rows of the mail list from the bids fetched while the ads
 * were downloaded. A row without a bid or ad turns on its fallback ad.
 */
class CriteoInboxAdLoader(
    private val moduleAdapter: MailListModuleAdapter,
    private val timeProvider: MailListTimeProvider,
    private val tracker: Tracker,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    dispatcher: CoroutineDispatcher,
    @Suppress("unused") private val criteoProductMediaHelper: CriteoProductMediaHelper,
    private val criteoWrapper: CriteoWrapper
) : InboxAdLoader {

    private val inboxAdDao = inboxAdRoomDatabase.inboxAdDao()
    /**
     * The SupervisorJob keeps one failing load coroutine from cancelling the others or the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val loadedAds = ConcurrentHashMap<String, CriteoNativeAd>()
    /**
     * A row has an entry here only while its load is in flight. isLoadingAd reports that entry,
     * and it stops a second loadAd for the same row.
     */
    private val loadStartTimes = ConcurrentHashMap<String, Long>()
    /**
     * Rows whose load finished unsuccessfully; loadAd skips them until cleanUp clears the set.
     */
    private val failedAds = ConcurrentHashMap.newKeySet<String>()
    private val clickTrackers = ConcurrentHashMap<String, InboxAdClickTracker>()
    /**
     * When any product media becomes ready, the image loader runs every registered listener and
     * then clears the map. Each listener therefore fires at most once, and not necessarily for its
     * own row's image.
     */
    private val productMediaLoadedListeners = ConcurrentHashMap<String, () -> Unit>()
    /**
     * The flow has no replay and a buffer of 16, so tryEmit never suspends. An event emitted while
     * there is no subscriber is lost.
     */
    private val adLoadFinished = MutableSharedFlow<AdLoadFinished>(extraBufferCapacity = LOAD_EVENT_BUFFER)

    @Volatile
    private var imageLoaderSet = false

    @Volatile
    private var accountId: Long? = null

    override fun preloadAds(accountId: Long) {
        this.accountId = accountId
        // The image loader is installed only on the first call; later calls just update the
        // account.
        if (!imageLoaderSet) {
            imageLoaderSet = true
            criteoWrapper.setImageLoader(CriteoImageLoader { aspectRatio, imageUrl ->
                Timber.d("Criteo product media $imageUrl ready, aspect ratio $aspectRatio")
                productMediaLoadedListeners.values.forEach { it() }
                productMediaLoadedListeners.clear()
            })
        }
    }

    override fun subscribe(): Flow<AdLoadFinished> = adLoadFinished.asSharedFlow()

    override fun isAdReady(uuid: String, adUnitId: String) = loadedAds.containsKey(uuid)

    override fun isLoadingAd(uuid: String) = loadStartTimes.containsKey(uuid)

    fun getCached(uuid: String): CriteoNativeAd? = loadedAds[uuid]

    fun addProductMediaLoadedListener(uuid: String, productMediaLoadedListener: () -> Unit) {
        productMediaLoadedListeners[uuid] = productMediaLoadedListener
    }

    /**
     * [adUrl] is the Criteo ad unit of the row. Its bid is used once; the SDK here renders no
     * native ad for it, so the row falls back.
     */
    override fun loadAd(identifier: String, adUrl: String, tracker: InboxAdClickTracker) {
        // The tracker is stored even when the load is skipped, so the most recent caller's tracker
        // is the one kept.
        clickTrackers[identifier] = tracker
        // putIfAbsent checks and claims the row in one step. If a start time is already recorded,
        // it returns that time and this call exits, so concurrent calls start at most one load per
        // row.
        if (loadedAds.containsKey(identifier) || failedAds.contains(identifier) ||
            loadStartTimes.putIfAbsent(identifier, timeProvider.currentTimeMillis) != null
        ) {
            return
        }
        // The bid is removed rather than read, so the first row of a unit consumes it and later
        // rows of that unit get null.
        val bid = adUnitBidMap.remove(adUrl)
        Timber.d("Criteo ad $identifier for unit $adUrl, bid: ${bid?.price}, ads allowed: ${!moduleAdapter.isAdFreeCustomer()}")
        scope.launch {
            // showFallbackOf runs before finishLoad, so the failed event is emitted only after it
            // returns.
            showFallbackOf(identifier, inboxAdDao, moduleAdapter)
            finishLoad(identifier, false)
        }
    }

    private fun finishLoad(uuid: String, success: Boolean) {
        if (!success) {
            failedAds.add(uuid)
            // A no-fill is tracked only after preloadAds has set an account; before that, the
            // failure is still recorded and emitted.
            accountId?.let { tracker.callTracker(it, MailListTrackerSections.CRITEO_INBOX_AD_NO_FILL) }
        }
        // For example, a start at 1000 ms and a current time of 1250 ms logs 250 ms. The removal
        // also ends isLoadingAd for the row.
        loadStartTimes.remove(uuid)?.let { start ->
            Timber.d("Criteo ad $uuid finished after ${timeProvider.currentTimeMillis - start} ms, success=$success")
        }
        adLoadFinished.tryEmit(AdLoadFinished(uuid, success))
    }

    override fun cleanUp() {
        // cancelChildren stops in-flight loads but keeps the scope alive, so the loader can be
        // used again after cleanUp.
        scope.coroutineContext.cancelChildren()
        loadedAds.clear()
        loadStartTimes.clear()
        failedAds.clear()
        clickTrackers.clear()
        productMediaLoadedListeners.clear()
    }

    companion object {
        /** Bids fetched for pre-bidding, by Criteo ad unit. */
        val adUnitBidMap: MutableMap<String, Bid> = ConcurrentHashMap()

        private const val LOAD_EVENT_BUFFER = 16
    }
}
