package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meltarix.portal.model.MessageType
import java.util.UUID

/**
 * An inbox ad of an account and folder type. A fallback ad is stored hidden and shown once its
 * parent ad (parentAdUuid) fails.
 */
@Entity(tableName = "inboxaddata")
data class InboxAdData(
    @PrimaryKey(autoGenerate = true) val adId: Long,
    val uuid: String,
    val position: Int,
    val sender: String,
    val subject: String,
    val preview: String,
    val promotext: String,
    @ColumnInfo(name = "messageType") val type: MessageType,
    val contentUrl: String,
    val optoutUrl: String,
    val targeting: Map<String, String>,
    val expiresAt: Long,
    val iconUrl: String,
    @ColumnInfo(name = "avatarIconUrl") val avatarIconUri: String,
    @ColumnInfo(name = "deleteTrackingUrl") val deleteTrackingUrls: List<String>,
    @ColumnInfo(name = "displayTrackingUrl") val displayTrackingUrls: List<String>,
    @ColumnInfo(name = "clickTrackingUrl") val clickTrackingUrls: List<String>,
    var isRead: Boolean,
    @ColumnInfo(name = "idDeleted") var isDeleted: Boolean,
    val accountUuid: String,
    var lastTracked: Long,
    val isFallback: Boolean,
    val isHidden: Boolean,
    @ColumnInfo(name = "insertTimestamp") val insertTimeStamp: Long,
    val campaignId: String,
    val bannerId: String,
    val folderType: String,
    val closeButtonDelay: Long,
    val showVisuals: Boolean,
    val pgaAspectRatio: Float,
    val parentAdUuid: String
) {
    /**
     * Builds a new ad from a server response. An active fallback is stored hidden.
     */
    constructor(
        position: Int,
        senderName: String,
        subject: String,
        shortDescription: String,
        promoText: String,
        messageType: MessageType,
        contentUri: String,
        optOutUri: String,
        targeting: Map<String, String>,
        expirationUTC: Long,
        largeIconUri: String,
        avatarIconUri: String,
        deleteTrackingUris: List<String>,
        displayTrackingUris: List<String>,
        clickTrackingUris: List<String>,
        isRead: Boolean,
        isIAB: Boolean,
        isFallbackActive: Boolean,
        accountUuid: String,
        campaignId: String,
        bannerAdId: String,
        closeButtonDelay: Long,
        folderName: String,
        isFallback: Boolean = false,
        showVisuals: Boolean = false,
        parentAdUid: String = ""
    ) : this(
        0L,
        UUID.randomUUID().toString(),
        position,
        senderName,
        subject,
        shortDescription,
        promoText,
        messageType,
        contentUri,
        optOutUri,
        targeting,
        expirationUTC,
        largeIconUri,
        avatarIconUri,
        deleteTrackingUris,
        displayTrackingUris,
        clickTrackingUris,
        isRead,
        false,
        accountUuid,
        0L,
        isFallback,
        isFallbackActive,
        System.currentTimeMillis(),
        campaignId,
        bannerAdId,
        folderName,
        closeButtonDelay,
        showVisuals,
        0f,
        parentAdUid
    )
}
