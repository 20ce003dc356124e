package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * toFolderEntity copies both counts into the entity's unreadCount and totalMailCount.
 */
data class Quota(
    @JsonProperty("unreadMessages") var unreadMessages: Int,
    @JsonProperty("totalMessages") var totalMessages: Int,
)
