package com.meltarix.portal.ads.interstitial

import android.app.Activity
import android.content.Context
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.ConfigHandler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Decides whether an interstitial may be shown and gives the one to show.
 */
class InterstitialFactory {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var configHandler: ConfigHandler

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Allowed when interstitials are switched on, at most MAX_PER_RUN times per app run and not
     * within MIN_INTERVAL of the last one.
     */
    fun isInterstitialAllowed(@Suppress("UNUSED_PARAMETER") accountId: Long): Boolean =
        configHandler.isInterstitialEnabled &&
            InterstitialController.interstitialShownCount < MAX_PER_RUN &&
            System.currentTimeMillis() - InterstitialController.interstitialShownTimestamp >= MIN_INTERVAL

    /** The Ad Manager interstitial; with no ad network SDK built in, it never shows an ad. */
    fun getInterstitial(): Interstitial? = DoubleClickInterstitialManager()

    interface Interstitial {
        fun displayInterstitial(
            activity: Activity,
            doubleClickInterstitialCallback: DoubleClickInterstitialCallback,
            adPlacement: AdPlacement,
            accountId: Long
        ): Boolean
    }

    private companion object {
        const val MAX_PER_RUN = 1
        val MIN_INTERVAL = TimeUnit.MINUTES.toMillis(30)
    }
}
