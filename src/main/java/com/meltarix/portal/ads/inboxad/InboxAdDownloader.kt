/*
 * Downloads inbox ads for an account and a targeting section from the ad server, optionally after
 * a Criteo pre-bid, and stores them in the ad Room database. Nothing happens until the saved
 * timeout for the account and section has passed. The pre-bid is requested only when the feature
 * is on and a pre-bidding ad unit was stored by an earlier download. Each download builds the
 * query, converts the response and stores the response's pre-bidding ad unit for the next run. It
 * then stores the ads with their images and saves the current time for the timeout check.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.account.Account
import com.meltarix.portal.ads.AdCommandHelper
import com.meltarix.portal.ads.AditionTargetingProvider
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.AdvertisementHelper
import com.meltarix.portal.helper.AdvertisementHelperProvider
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.util.TimeProvider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.internal.toImmutableMap
import timber.log.Timber
import kotlin.text.removePrefix

class InboxAdDownloader(private val advertisementHelperProvider: AdvertisementHelperProvider,
                        private val inboxAdPreferences: InboxAdPreferences,
                        private val mailAppMonProxy: MailAppMonProxy,
                        private val mailRepository: MailRepository,
                        private val smAdiCommunicator: SmAdiCommunicator,
                        private val aditionTargetingProvider: AditionTargetingProvider,
                        private val inboxAdResponseConverter: InboxAdResponseConverter,
                        private val inboxAdRoomDatabase: InboxAdRoomDatabase,
                        private val timeProvider: TimeProvider,
                        private val featureManager: FeatureManager,
                        private val crashManager: CrashManager,
                        private val criteoWrapper: CriteoWrapper) {

    /**
     * This helper supplies the wi value for every query.
     */
    private val adHelper = AdCommandHelper()

    fun downloadInboxAdsBlocking(
        account: Account,
        targetingSection: String? = null
    ): Unit = runBlocking {
        val inboxAdTimeOut = inboxAdPreferences.getInboxAdTimeOut(account.uuid, targetingSection)

        // The download runs only when the current time is strictly later than the stored timeout.
        if (timeProvider.currentTimeMillis > inboxAdTimeOut) {

            if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.CRITEO_INBOX_AD_PRE_BIDDING)) {

                // A missing ad unit becomes "", and the parameter is still sent with that empty
                // value.
                val accountPreBiddingAdUnit =
                    inboxAdRoomDatabase
                        .accountPreBiddingAdUnitDao()
                        .getPreBiddingAdUnitByAccountUuidAndCategory(account.uuid, targetingSection.toCategory())
                        ?: ""

                val customProfileParams: MutableMap<String, String> =
                    mutableMapOf("criteo_prebidding_adunit" to accountPreBiddingAdUnit)

                // A bid is requested only for a known ad unit, otherwise the ad request goes out
                // right away.
                if (accountPreBiddingAdUnit.isNotEmpty()) {
                    handleCriteoPreBidding(account, accountPreBiddingAdUnit, customProfileParams, targetingSection)
                } else {
                    callSmadiAndSaveResponse(
                        account = account,
                        extraParams = customProfileParams,
                        targetingSection = targetingSection
                    )
                }
            } else {
                callSmadiAndSaveResponse(
                    account = account,
                    targetingSection = targetingSection
                )
            }

        }
    }

    /**
     * Bid failures are reported and logged but not rethrown. The ad request below is still made,
     * without the price parameter in that case.
     */
    private suspend fun handleCriteoPreBidding(
        account: Account,
        accountPreBiddingAdUnit: String,
        customProfileParams: MutableMap<String, String>,
        targetingSection: String? = null
    ) {
        try {
            runBlocking {
                // A null bid adds no price. A bid that is found is also kept in
                // CriteoInboxAdLoader.adUnitBidMap under its ad unit.
                criteoWrapper.getBid(accountPreBiddingAdUnit)?.let { result ->
                    CriteoInboxAdLoader.adUnitBidMap[accountPreBiddingAdUnit] = result

                    // The price is converted to cents with at most one decimal, e.g. 1.234 becomes
                    // "123.4" and 0.5 becomes "50". The separator is always a dot, whatever the
                    // default locale.
                    val priceInCent = DecimalFormat("0.#", DecimalFormatSymbols(Locale.ROOT)).format(result.price * 100)
                    customProfileParams["criteo_prebidding_price"] = priceInCent
                }
            }
        } catch (e: Exception) {
            crashManager.submitHandledCrash(CriteoLoadBidException(e), "Loading the Criteo bid threw an exception")
            Timber.e(e, "A problem occurred during Criteo bid loading")
        }

        // The mutable map is passed on as an immutable copy.
        callSmadiAndSaveResponse(
            account = account,
            extraParams = customProfileParams.toImmutableMap(),
            targetingSection = targetingSection
        )
    }

    private suspend fun callSmadiAndSaveResponse(
        account: Account,
        extraParams: Map<String, String> = emptyMap(),
        targetingSection: String? = null
    ) {
        val queryValues = compileSmAdiQueryParams(
            advertisementHelperProvider.provideAdvertisementHelper(account.uuid),
            account,
            extraParams,
            targetingSection
        )

        Timber.d("SmAdi Query Params: %s", queryValues)

        // "app_and/inbox" and null both give "inbox"; this value keys the stored ads and the ad
        // unit.
        val folderType = targetingSection.toCategory()
        val inboxAdsResponse = smAdiCommunicator.downloadInboxAds(account.uuid, queryValues)
        val inboxAds: List<InboxAdResponse> = inboxAdsResponse.inboxAds

        val validInboxAdsResponses = inboxAdResponseConverter.convertInboxAdResponses(
            inboxAdResponses = inboxAds,
            accountUuid = account.uuid,
            folderType = folderType
        )

        // The ad unit from the response is stored before the ads, so the next download can bid
        // with it.
        persistPreBiddingAdUnit(account, folderType, inboxAdsResponse.criteoConfig.prebiddingAdUnit)

        persistInboxAds(account, validInboxAdsResponses, folderType)

        // Reached only when every step above succeeded. If one of them throws, no new time is
        // saved and the next call tries again.
        inboxAdPreferences.saveInboxAdTimeout(account.uuid, timeProvider.currentTimeMillis, targetingSection)
    }

    private fun compileSmAdiQueryParams(
        advertisementHelper: AdvertisementHelper,
        account: Account,
        extraParams: Map<String, String>,
        targetingSection: String? = null
    ): Map<String, String> {

        // A null section falls back to "app_and/inbox"; the other two arguments are fixed for the
        // inline list placement.
        val adTargetingMap =
            advertisementHelper.getAdTargeting(
                targetingSection ?: "app_and/inbox",
                "inline",
                "list"
            )

        val targetingMap = aditionTargetingProvider.provideAditionTargetingMap(adTargetingMap)

        return InboxAdQueryBuilder()
            .setWi(adHelper.wi)
            .setExternalUid(account.getHashedAccountId())
            .setTcString(account.getTcString().orEmpty())
            .setAcString(account.getAcString().orEmpty())
            .putAllProfileParameters(extraParams + targetingMap)
            .build()
    }

    private suspend fun persistInboxAds(
        account: Account,
        validInboxAdsResponses: List<InboxAdResponseConverter.InboxAdDataWithImages>,
        folderType: String
    ) {
        // An empty response never clears ads directly: only ads older than the deletion interval
        // are deleted, and only if the preferences allow it.
        if (validInboxAdsResponses.isEmpty()) {
            if (inboxAdPreferences.canDeleteOldInboxAdIfResponseIsEmpty()) {
                inboxAdRoomDatabase.inboxAdDao().deleteInboxAdsOlderThanDeletionInterval(
                    timeProvider.currentTimeMillis,
                    inboxAdPreferences.getOldInboxAdDeletionTimeOut()
                )
            }
        } else {
            // The returned ids are matched to the responses by position, so the id at index i gets
            // the image URLs of response i.
            inboxAdRoomDatabase.inboxAdDao()
                .clearExistingInboxAdsAndInsertNewOnes(
                    account.uuid,
                    validInboxAdsResponses.map { it.adData },
                    folderType)
                .forEachIndexed { index, inboxAdId ->
                    inboxAdRoomDatabase.inboxAdImageDao().insertInboxAdImages(
                        validInboxAdsResponses[index].imagesUrls.map { InboxAdImage(0L, inboxAdId, it) }
                    )
                }

            // Swiped ads of the account are deleted only after a non-empty response. The event is
            // sent only when something was deleted.
            if (mailRepository.deleteAllSwipedInboxAdsForAccount(account.id)) {
                mailAppMonProxy.sendEvent(AppMonEvents.INBOX_AD_DELETED_HIDDEN_INBOX_AD_WHILE_UPDATING)
            }
        }
    }

    /**
     * The ad unit is stored per account and folder type, even when it is empty.
     */
    private fun persistPreBiddingAdUnit(account: Account, folderType: String, preBiddingAdUnit: String) {
        inboxAdRoomDatabase.accountPreBiddingAdUnitDao()
            .insertBlocking(AccountPreBiddingAdUnitEntity(account.uuid, folderType, preBiddingAdUnit))
    }
}

/**
 * "app_and/newsletter" becomes "newsletter", a section without the prefix stays unchanged, and
 * null becomes "inbox".
 */
internal fun String?.toCategory(): String = this?.removePrefix("app_and/") ?: "inbox"
