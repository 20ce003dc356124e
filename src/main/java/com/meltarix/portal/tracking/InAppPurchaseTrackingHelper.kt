/*
 * Turns in-app purchase events into tracker calls and marks a successful purchase on the current
 * account through PayMailManager. The listener returned by getInAppPurchaseTrackerListener is the
 * entry point: for each action it builds one "&"-joined label string from the media code and the
 * ExtendedTrackingInfo fields, then picks a MailTrackerSections value. The account comes from
 * getLastUsedAccountId, and track uses it to choose between an account-bound and an
 * account-independent tracker call.
 */
package com.meltarix.portal.tracking

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.manager.PayMailManager
import de.web.mobile.android.mail.R
import timber.log.Timber

/**
 * Purchase Tracking Helper responsible for IAP (In App Purchase) related Tracking.
 */
class InAppPurchaseTrackingHelper(private val context: Context, private val tracker: Tracker, private val preferences: Preferences, private val payMailManager: PayMailManager) {

    /**
     * Each call returns a new listener that holds no state of its own and reads the helper's
     * preferences, tracker and resources every time an action arrives.
     */
    fun getInAppPurchaseTrackerListener(): TrackIapActionListener {
        return object : TrackIapActionListener {
            override fun trackAction(action: TrackAction, trackingInfo: ExtendedTrackingInfo) {
                val trackingLabel = buildLabel(trackingInfo)

                when (action) {
                    TrackAction.VIEW_LANDING_PAGE -> track(MailTrackerSections.IAP_LANDINGPAGE_VIEW, trackingLabel)
                    TrackAction.ACTION_EXIT -> track(MailTrackerSections.IAP_LANDINGPAGE_BACK, trackingLabel)
                    TrackAction.ACTION_PURCHASE -> track(MailTrackerSections.IAP_API_PURCHASE, trackingLabel)
                    // A successful purchase is tracked first, then setPayMailStatus gets 1 and the
                    // account looked up by the last-used id, with -1 passed when no id is found.
                    TrackAction.EVENT_PURCHASE_SUCCESS -> {
                        track(MailTrackerSections.IAP_API_SUCCESS, trackingLabel)

                        val accountId = getLastUsedAccountId()
                        payMailManager.setPayMailStatus(1,
                            preferences.getAccount(accountId ?: -1L))
                    }
                    TrackAction.EVENT_PURCHASE_CANCELED_BY_USER -> track(MailTrackerSections.IAP_USER_CANCELLED, trackingLabel)
                    TrackAction.EVENT_PURCHASE_FAILED -> track(MailTrackerSections.IAP_API_ERROR, trackingLabel)
                    else -> Timber.e("Missing IAP Tracking section handling: %s", action)
                }
            }
        }
    }

    /**
     * With no resolvable account, the event is still sent, but through the account-independent
     * tracker call.
     */
    private fun track(section: TrackerSection, label: String) {
        val accountId = getLastUsedAccountId()
        if (accountId != null) {
            tracker.callTracker(accountId, section, label)
        } else {
            tracker.callAccountIndependentTracker(section, label)
        }
    }

    private fun getLastUsedAccountId(): Long? {
        // A stored value of -1 means no account was entered, so the default account's id is used
        // instead, which can itself be null.
        val accountId = if (preferences.getLastEnteredAccountId() == -1L) {
            preferences.getDefaultAccount()?.id
        } else {
            preferences.getLastEnteredAccountId()
        }
        return accountId
    }

    /**
     * Null fields are dropped, and the media code always comes first. For example, campaign
     * "spring", selectedPage 2, totalPages 5 and an empty sku give
     * "mc=…&campaign=spring&count=2|5&uivariant=FreeMail". The count part is added only when both
     * page values are present.
     */
    private fun buildLabel(trackingInfo: ExtendedTrackingInfo): String {
        return listOfNotNull(
            getMediaCode(),
            trackingInfo.campaign?.let { "campaign=$it" },
            trackingInfo.variant?.let { "variant=$it" },
            if (trackingInfo.totalPages != null && trackingInfo.selectedPage != null) "count=${trackingInfo.selectedPage}|${trackingInfo.totalPages}" else null,
            trackingInfo.sku?.let { "uivariant=${it.ifEmpty { "FreeMail" }}" },
            trackingInfo.errorType?.let { "errtype=$it" })
            .joinToString("&")
    }

    /**
     * The code comes from a string resource, so it depends on the app's resource set rather than
     * on the event.
     */
    private fun getMediaCode(): String {
        return "mc=${context.getString(R.string.iap_media_code)}"
    }
}
