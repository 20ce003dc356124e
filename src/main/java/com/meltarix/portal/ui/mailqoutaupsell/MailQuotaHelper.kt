/*
 * Decides whether to post a mail storage upsell notification for an account, and records the usage
 * threshold for the next one. showUpsellNotificationOnLowQuota runs on the background dispatcher.
 * It returns early when the IAP upselling toggle is off, the quota entry point is unavailable or
 * the quota fraction is null. Otherwise it compares the rounded used percentage with the threshold
 * read from MailQuotaUpsellPreferences. When a notification is due, it goes through
 * MailQuotaNotificationBuilder and is then tracked with the campaign constant.
 */
package com.meltarix.portal.ui.mailqoutaupsell

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.tracking.MailTrackerSections
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Shows notification about system IAPs upselling when the percentage of used mail storage quota is equal or more than the percentage we last notified.
 */
class MailQuotaHelper(
    private val mailQuotaUpsellPreferences: MailQuotaUpsellPreferences,
    private val quotaNotificationBuilder: MailQuotaNotificationBuilder,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val iapWrapper: IapWrapper,
    private val featureManager: FeatureManager,
    private val tracker: Tracker
) {

    /**
     * Shows upselling notification if condition is met for the given account.
     */
    suspend fun showUpsellNotificationOnLowQuota(account: Account) = withContext(backgroundDispatcher) {
        if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING)) {
            Timber.w("In app purchases upselling feature is not activated")
            return@withContext
        }
        if (!iapWrapper.isEntryPointAvailable(EntryPoint.MAIL_QUOTA_NOTIFICATION.entryPointId)) {
            Timber.w("Entry point for showing Quota full notification is not available")
            return@withContext
        }
        val quota = account.mailaccountQuota
        val mailStorageFullPercentage = quota.mailStorageFullPercentage ?: return@withContext
        // The quota is a fraction, so 0.834 becomes 83; values above 1 give more than 100.
        val percentageOfUsedStorage = (mailStorageFullPercentage * 100f).roundToInt()
        // Clamped so that over-full storage yields 0, which makes the builder pick the "full"
        // title instead of a percentage.
        val percentageOfSpaceLeft = (100 - percentageOfUsedStorage).coerceAtLeast(0)
        with(account.uuid) {
            val nextPercentageToNotify = mailQuotaUpsellPreferences.getNextPercentageToNotify(this)
            // Inside with, this is the account uuid string used as the preferences key.
            if (percentageOfUsedStorage >= nextPercentageToNotify) {
                showUpsellingNotification(account, percentageOfSpaceLeft)
            }
            // The threshold is stored after every check, even when nothing was shown, so it
            // follows usage down as well as up. With the default 80 and usage 83, the notification
            // shows 17% left and 85 is stored; a later 84 shows nothing, and a drop to 50 resets
            // it to 80.
            mailQuotaUpsellPreferences.setNearestPossiblePercentage(this, percentageOfUsedStorage)
        }
    }

    private fun showUpsellingNotification(account: Account, percentageOfSpaceLeft: Int) {
        quotaNotificationBuilder.showMailStorageNearlyFull(account, percentageOfSpaceLeft)
        // Tracking is sent only after the notification has been posted, under the account id.
        tracker.callTracker(
            account.id,
            MailTrackerSections.MAIL_QUOTA_FULL_NOTIFICATION,
            "campaign=$MAIL_QUOTA_NOTIFICATION_CAMPAIGN"
        )
    }

    companion object {
        const val MAIL_QUOTA_NOTIFICATION_CAMPAIGN = "premium_mailstorage_quotanotification"
    }
}
