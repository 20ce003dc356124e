package com.meltarix.portal.android.mail.netid.model

/**
 * An app account offered in the netID account picker.
 */
data class NetIdAccount(
    val id: Long,
    val uuid: String,
    val name: String?,
    val email: String,
    val color: Int,
    val isDefault: Boolean
)
