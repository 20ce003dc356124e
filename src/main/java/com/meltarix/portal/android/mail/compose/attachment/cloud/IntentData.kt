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

    /** The picked file, as the cloud screen's result carries it. */
    companion object {
        const val EXTRA_FILE_NAME = "key_file_name"
        const val EXTRA_RESOURCE_KEY = "key_resource_key"
        const val EXTRA_FILE_SIZE = "key_file_size"
        const val EXTRA_THUMBNAIL_URL = "key_thumbnail_url"
    }
}
