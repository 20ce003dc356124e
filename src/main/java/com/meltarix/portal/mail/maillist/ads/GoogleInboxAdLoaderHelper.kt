/*
 * Wraps Google Mobile Ads for inbox native ads: one-time SDK setup, loading one native ad per
 * request, and creating read trackers. Each loadAd builds a fresh AdLoader and forwards its
 * success, failure and click events to the caller's AdBuilderCallBack, tagged with the uuid the
 * caller passed in, so events can be matched to the slot that asked for them. The DAO is taken
 * from the Room database once at construction and shared by every tracker this helper creates.
 */
package com.meltarix.portal.mail.maillist.ads

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher

@Reusable
class GoogleInboxAdLoaderHelper(
    private val context: Context,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val moduleAdapter: MailListModuleAdapter,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    private val inboxAdDao: InboxAdDao = inboxAdRoomDatabase.inboxAdDao()

    /**
     * Every method receives the uuid given to loadAd; only a successful load also gets the ad unit
     * id.
     */
    interface AdBuilderCallBack {
        fun onUnifiedAdLoaded(uuid: String, adUnitId: String, nativeAd: NativeAd)
        fun onAdFailedToLoad(uuid: String, loadAdError: LoadAdError)
        fun onAdClicked(uuid: String)
    }

    @SuppressLint("MissingPermission")
    fun initMobileAds() {
        // Set before initialize so the listed test devices get test ads from the first request on.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(
                    listOf(
                        "B3EEABB8EE11C2BE770B684D95219ECB",
                        "C8F817C130EA3C94521E62B2A1F6A954",
                        "77C4B2679C58A0B67C1ECD0D30F5B78A",
                        "DE6DCFB860030E11D8144122CE024141"
                    )
                ).build()
        )

        MobileAds.initialize(context)
    }

    fun loadAd(
        uuid: String,
        adUnitId: String,
        adRequest: AdManagerAdRequest,
        callback: AdBuilderCallBack
    ) {
        // A new loader per call; nothing is kept between calls, so concurrent loads for different
        // uuids do not share state.
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                callback.onUnifiedAdLoaded(uuid, adUnitId, nativeAd)
            }
            .withAdListener(
                object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        callback.onAdFailedToLoad(uuid, loadAdError)
                    }

                    override fun onAdClicked() {
                        callback.onAdClicked(uuid)
                    }
                }
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()

        // Returns at once; the outcome arrives later through forNativeAd or the AdListener above.
        adLoader.loadAd(adRequest)
    }

    /**
     * Each call returns a new TrackInboxAdRead for the given uuid, sharing this helper's DAO and
     * background dispatcher.
     */
    fun provideInboxRead(uuid: String) = TrackInboxAdRead(
        moduleAdapter,
        inboxAdDao,
        uuid,
        backgroundDispatcher
    )
}
