/*
 * Turns downloaded inbox-ad responses into database-ready ad entries, each paired with its image
 * URLs. convertInboxAdResponses checks each response against the companion validity checks and
 * picks a conversion path. A regular inbox ad becomes one entry. A Google or Criteo ad becomes a
 * parent entry whose text and icon fields hold the placeholder name, followed by the fallback ad
 * when one is present and valid. That fallback entry is linked to the parent through the parent's
 * uuid. Each tracking URL list is cut to the configured maximum, and responses that pass no check
 * are logged and dropped.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.model.MessageType.fromInboxAdResponse
import okhttp3.internal.toImmutableList
import timber.log.Timber

class InboxAdResponseConverter(
    private val advertisementConfigBlock: AdvertisementConfigBlock
) {

    /**
     * The when picks the first check that passes, so a response that meets several checks is
     * converted only by the earliest matching branch. The output keeps the input order, with each
     * parent directly followed by its fallback.
     */
    fun convertInboxAdResponses(
        inboxAdResponses: List<InboxAdResponse>,
        accountUuid: String,
        folderType: String
    ): List<InboxAdDataWithImages> {
        val inboxAdsData = mutableListOf<InboxAdDataWithImages>()

        inboxAdResponses.forEach { inboxAdResponse ->
            when {
                inboxAdResponse.isValidInboxAd() -> {
                    Timber.d("Valid inbox ad with type ${inboxAdResponse.type}")
                    // The position!! cannot fail here, because isValidInboxAd has already required
                    // a non-null position.
                    inboxAdsData.add(convertInboxAdResponse(inboxAdResponse, accountUuid, false, inboxAdResponse.position!!, folderType))
                }
                inboxAdResponse.isValidGoogleIBA() -> {
                    Timber.d("Valid inbox ad with type ${inboxAdResponse.type}")
                    inboxAdsData.addAll(convertInboxAdResponse(inboxAdResponse, accountUuid, GOOGLE_PLACEHOLDER, folderType))
                }
                inboxAdResponse.isValidCriteoIBA() -> {
                    Timber.d("Valid inbox ad with type ${inboxAdResponse.type}")
                    inboxAdsData.addAll(convertInboxAdResponse(inboxAdResponse, accountUuid, CRITEO_PLACEHOLDER, folderType))
                }
                else -> {
                    Timber.d("Invalid inbox ad with type ${inboxAdResponse.type}")
                }
            }
        }
        return inboxAdsData
    }

    /**
     * Builds one entry where missing text becomes "", missing lists become empty, and a missing
     * expiry or delay becomes 0. The response's own position wins over the position argument, so a
     * fallback without a position takes its parent's, for example 3. Each tracking list keeps only
     * its first maxNumberOfMultiTrackingUrls items: with a limit of 2 and 5 display URLs, only the
     * first 2 are stored.
     */
    @Suppress("LongParameterList")
    private fun convertInboxAdResponse(
        inboxAdResponse: InboxAdResponse,
        accountUuid: String,
        isFallback: Boolean,
        position: Int,
        folderType: String,
        parentAdUid: String = ""
    ): InboxAdDataWithImages {

        val maxNumberOfTrackingUris = advertisementConfigBlock.maxNumberOfMultiTrackingUrls

        val inboxAdData = InboxAdData(
            isFallbackActive = isFallback,
            isFallback = isFallback,
            accountUuid = accountUuid,
            position = inboxAdResponse.position ?: position,
            senderName = inboxAdResponse.sender ?: "",
            subject = inboxAdResponse.subject ?: "",
            shortDescription = inboxAdResponse.preview ?: "",
            promoText = inboxAdResponse.promotext ?: "",
            messageType = fromInboxAdResponse(inboxAdResponse.type),
            contentUri = inboxAdResponse.contentUrl ?: "",
            optOutUri = inboxAdResponse.optoutUrl ?: "",
            targeting = inboxAdResponse.targeting ?: mapOf(),
            expirationUTC = inboxAdResponse.expiresAt?.time ?: 0,
            largeIconUri = inboxAdResponse.icons?.highUri
                ?: "",
            avatarIconUri = inboxAdResponse.icons?.avatarIconUri
                ?: "",
            deleteTrackingUris = inboxAdResponse.measurePoints?.deleteUrls?.take(maxNumberOfTrackingUris) ?: listOf(),
            displayTrackingUris = inboxAdResponse.measurePoints?.displayUrls?.take(maxNumberOfTrackingUris) ?: listOf(),
            clickTrackingUris = inboxAdResponse.measurePoints?.clickUrls?.take(maxNumberOfTrackingUris) ?: listOf(),
            isRead = false,
            isIAB = false,
            campaignId = inboxAdResponse.campaignId ?: "",
            bannerAdId = inboxAdResponse.bannerId ?: "",
            closeButtonDelay = inboxAdResponse.playOutPlatformParameters?.closeButtonDelay?.toLong() ?: 0L,
            parentAdUid = parentAdUid,
            folderName = folderType,
        )

        // Image entries whose adImage is null are skipped rather than stored as empty URLs.
        return InboxAdDataWithImages(inboxAdData, inboxAdResponse.adImages?.contents?.mapNotNull { it.adImage } ?: listOf())
    }

    /**
     * The parent must be created first, because its uuid is handed to the fallback as parentAdUid.
     * The result therefore has one or two items, with the parent always at index 0.
     */
    private fun convertInboxAdResponse(
        inboxAdResponse: InboxAdResponse,
        accountUuid: String,
        placeHolder: String,
        folderType: String
    ): List<InboxAdDataWithImages> {
        val inboxAdDataList = mutableListOf<InboxAdDataWithImages>()
        val parentAdData = createInboxAdData(inboxAdResponse, accountUuid, placeHolder, folderType)
        inboxAdDataList.add(parentAdData)
        val fallbackAdData = extractFallback(inboxAdResponse, accountUuid, folderType, parentAdData.adData.uuid)
        if (fallbackAdData != null) {
            inboxAdDataList.add(fallbackAdData)
        }
        return inboxAdDataList.toImmutableList()
    }

    /**
     * Fills every text and icon field with the placeholder, while URLs, tracking and targeting
     * come from the response. The position!! relies on the Google and Criteo checks, which both
     * require a position. The entry is never marked as a fallback, and showVisuals is false when
     * the response leaves it out.
     */
    private fun createInboxAdData(
        inboxAdResponse: InboxAdResponse,
        accountUuid: String,
        placeHolder: String,
        folderType: String
    ): InboxAdDataWithImages {

        val maxNumberOfTrackingUris = advertisementConfigBlock.maxNumberOfMultiTrackingUrls

        val inboxAdData = InboxAdData(
            position = inboxAdResponse.position!!,
            senderName = placeHolder,
            subject = placeHolder,
            shortDescription = placeHolder,
            promoText = placeHolder,
            messageType = fromInboxAdResponse(inboxAdResponse.type),
            contentUri = inboxAdResponse.contentUrl ?: "",
            optOutUri = inboxAdResponse.optoutUrl ?: "",
            targeting = inboxAdResponse.targeting ?: mapOf(),
            expirationUTC = inboxAdResponse.expiresAt?.time ?: 0,
            largeIconUri = placeHolder,
            avatarIconUri = placeHolder,
            deleteTrackingUris = inboxAdResponse.measurePoints?.deleteUrls?.take(maxNumberOfTrackingUris) ?: listOf(),
            displayTrackingUris = inboxAdResponse.measurePoints?.displayUrls?.take(maxNumberOfTrackingUris) ?: listOf(),
            clickTrackingUris = inboxAdResponse.measurePoints?.clickUrls?.take(maxNumberOfTrackingUris) ?: listOf(),
            isRead = false,
            isIAB = false,
            isFallbackActive = false,
            showVisuals = inboxAdResponse.showVisuals ?: false,
            accountUuid = accountUuid,
            campaignId = inboxAdResponse.campaignId ?: "",
            bannerAdId = inboxAdResponse.bannerId ?: "",
            closeButtonDelay = inboxAdResponse.playOutPlatformParameters?.closeButtonDelay?.toLong() ?: 0L,
            folderName = folderType
        )

        return InboxAdDataWithImages(inboxAdData, inboxAdResponse.adImages?.contents?.mapNotNull { it.adImage } ?: listOf())
    }

    /**
     * Returns null when there is no fallback or it fails isValidFallbackAd. A fallback may lack a
     * position, so the parent's position is passed as the default.
     */
    private fun extractFallback(
        inboxAdResponse: InboxAdResponse,
        accountUuid: String,
        folderType: String,
        parentUid: String
    ): InboxAdDataWithImages? {
        inboxAdResponse.fallback?.let { fallBackAdWithImages ->
            if (fallBackAdWithImages.isValidFallbackAd()) {
                return convertInboxAdResponse(
                    fallBackAdWithImages,
                    accountUuid,
                    isFallback = true,
                    position = inboxAdResponse.position!!,
                    folderType,
                    parentUid
                )
            }
        }
        return null
    }

    companion object {
        private const val CRITEO_PLACEHOLDER = "Criteo"
        private const val GOOGLE_PLACEHOLDER = "Google"

        /**
         * Treats both null and "" as empty, so a field that is absent and one sent blank are
         * rejected alike.
         */
        private fun String?.isNotEmpty() = this != null && this.length != 0

        /**
         * A missing type is accepted. Otherwise the type must be an inbox ad, news or email type,
         * and position, content URL, sender and subject must all be present.
         */
        fun InboxAdResponse.isValidInboxAd() =
            (type == null || MessageType.isInboxAd(type) || MessageType.isNews(type) || MessageType.isEmail(type)) &&
                position != null &&
                contentUrl.isNotEmpty() &&
                sender.isNotEmpty() &&
                subject.isNotEmpty()

        /**
         * Unlike a top-level ad, a fallback needs no type or position, because the parent supplies
         * its position.
         */
        fun InboxAdResponse.isValidFallbackAd() =
            contentUrl.isNotEmpty() &&
                sender.isNotEmpty() &&
                subject.isNotEmpty()

        /**
         * Requires a position and a content URL. Sender and subject are not needed, since
         * placeholders replace them.
         */
        fun InboxAdResponse.isValidGoogleIBA() =
            position != null && contentUrl.isNotEmpty() && MessageType.GOOGLE == fromInboxAdResponse(type)

        fun InboxAdResponse.isValidCriteoIBA() =
            position != null && contentUrl.isNotEmpty() && MessageType.CRITEO == fromInboxAdResponse(type)

        /**
         * True only when the type maps to CHROMETAB or EMAIL_NEWS. It is not used by the
         * conversion here.
         */
        fun InboxAdResponse.isExternalInboxAd() =
            fromInboxAdResponse(type) in listOf(
                MessageType.CHROMETAB,
                MessageType.EMAIL_NEWS
            )
    }

    /**
     * Keeps the image URLs apart from the entity so they can be handled separately from the stored
     * ad row.
     */
    data class InboxAdDataWithImages(val adData: InboxAdData, val imagesUrls: List<String>)
}
