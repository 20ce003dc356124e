package com.meltarix.portal.android.mail.compose.attachment.cloud

import android.content.Intent
import android.os.Bundle

/**
 * How to start the cloud storage screen that lets the user pick files for an account.
 */
data class IntentData(
    val action: String,
    val packageName: String,
    val extras: Bundle
) {
    fun toIntent(): Intent = Intent(action).setPackage(packageName).putExtras(extras)
}
