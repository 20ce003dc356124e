package com.meltarix.portal.android.mail.netid.model

/**
 * Headlines and texts of the soft and hard netID login screens, as the remote config sets them.
 */
data class NetIdConfigurableTexts(
    val softLoginHeadline: String,
    val softLoginText: String,
    val hardLoginHeadline: String,
    val hardLoginText: String
)
