/*
 * One smart action entry from a smart actions response, where media code, icon and feature detail
 * may be absent.
 */
package com.meltarix.portal.android.mail.mailsync.response

data class Content(
    val actionKey: String,
    val actionText: String,
    val url: String,
    val mediaCode: String?,
    val displayType: String,
    val trackingFeature: String,
    val icon: Icon?,
    val featureDetail: String?
)
