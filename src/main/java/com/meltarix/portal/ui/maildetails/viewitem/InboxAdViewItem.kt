package com.meltarix.portal.ui.maildetails.viewitem

import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.model.Folder

/**
 * An inbox ad opened in the mail view. The seal is the ad's icon, shown only when the ad has no
 * avatar; the body is loaded from bodyUrl.
 */
data class InboxAdViewItem(
    val mailId: Long,
    val folder: Folder,
    val subject: String,
    val hasAttachment: Boolean,
    val promoText: String,
    val sender: String,
    val sealUrl: Optional<String>,
    val bodyUrl: String,
    val avatarUrl: String?,
    val type: String?,
    val campaignId: String,
    val bannerId: String,
    val position: Int
)
