package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri
import dagger.Reusable

/**
 * Thumbnails of attachments.
 */
@Reusable
class ThumbnailGenerator {

    /**
     * The cloud gives thumbnail urls without a scheme at times; those are fetched over https. An
     * empty url means the file has no thumbnail.
     */
    fun completeCloudThumbnailUrl(thumbnailUrl: String): Uri? = when {
        thumbnailUrl.isBlank() -> null
        thumbnailUrl.startsWith("//") -> Uri.parse("https:$thumbnailUrl")
        else -> Uri.parse(thumbnailUrl)
    }
}
