/*
 * Derives a MIME type from a file name's extension and estimates the size of Base64-encoded
 * content. The lookup checks the custom map first, then the platform MimeTypeMap, and falls back
 * to application/octet-stream.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.annotation.SuppressLint
import android.webkit.MimeTypeMap
import dagger.Reusable

/**
 * Attachment related utility methods grouped into a helper class.
 */
@Reusable
class AttachmentHelper {

    @SuppressLint("DefaultLocale")
    fun getMimeTypeFromFileName(fileName: String): String {
        // A name with no dot returns octet-stream at once; otherwise the text after the last dot
        // is lowercased, so "Report.TXT" gives "txt". A trailing dot yields an empty extension,
        // which still goes through the lookup.
        val lastDot = fileName.lastIndexOf('.')

        val extension = if (lastDot != -1) {
            fileName.substring(fileName.lastIndexOf('.') + 1).lowercase()
        } else {
            return MIME_TYPE_APPLICATION_OCTET_STREAM
        }

        // Custom entries take precedence over the platform table. For example, "aac" and "m4a" are
        // forced to octet-stream and "log" to text/plain.
        val customMimeType = MIME_TYPE_CUSTOM_MAP[extension]
        return customMimeType ?: MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension)
            ?: MIME_TYPE_APPLICATION_OCTET_STREAM
    }

    companion object {
        private const val BASE_64_ENCODING_RATE = 4f / 3f
        private const val MIME_TYPE_TEXT_HTML = "text/html"
        private const val MIME_TYPE_TEXT_PLAIN = "text/plain"
        private const val MIME_TYPE_APPLICATION_OCTET_STREAM = "application/octet-stream"
        private const val MIME_TYPE_DEFAULT_ATTACHMENT = "application/octet-stream"

        /**
         * The map is built once, on first access, and exposed as a read-only Map.
         */
        internal val MIME_TYPE_CUSTOM_MAP: Map<String, String> by lazy {
            val customFileExtensions = HashMap<String, String>()
            customFileExtensions["yml"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["log"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["htm"] = MIME_TYPE_TEXT_HTML
            customFileExtensions["html"] = MIME_TYPE_TEXT_HTML
            customFileExtensions["c"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["aac"] = MIME_TYPE_DEFAULT_ATTACHMENT
            customFileExtensions["m4a"] = MIME_TYPE_DEFAULT_ATTACHMENT
            customFileExtensions["py"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["config"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["cfg"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["sh"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["mw3"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["text"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["properties"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["h"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["md"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["bat"] = MIME_TYPE_TEXT_PLAIN
            customFileExtensions["cmd"] = MIME_TYPE_TEXT_PLAIN

            customFileExtensions
        }
    }

    /**
     * Long times Float gives a Float, which is then truncated. For example, 1000 bytes gives
     * 1333.33 and then 1333. Very large sizes are rounded to float precision.
     */
    fun calculateBase64Size(fileSize: Long) = (fileSize * BASE_64_ENCODING_RATE).toLong()
}
