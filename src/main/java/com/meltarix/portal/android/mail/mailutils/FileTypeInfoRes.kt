package com.meltarix.portal.android.mail.mailutils

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.annotation.AttrRes
import de.web.mobile.android.mail.R

/**
 * The file type of an attachment, from its MIME type or, when that is missing or generic, from
 * its file name's extension, with the theme attribute of its small icon (resolved against the
 * caller's theme).
 */
class FileTypeInfoRes(@Suppress("UNUSED_PARAMETER") context: Context, contentType: String?, fileName: String) {

    private val mimeType: String = contentType
        ?.lowercase()
        ?.takeUnless { it.isBlank() || it == MIME_OCTET_STREAM }
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
        ?: MIME_OCTET_STREAM

    private val fileType: FileType = FileType.values().firstOrNull { it.matches(mimeType) } ?: FileType.OTHER

    /**
     * Whether the type is one the app has its own icon for.
     */
    val isKnownFormat: Boolean = fileType != FileType.OTHER

    @AttrRes
    val iconMiniAttrRes: Int = fileType.iconMiniAttr

    private enum class FileType(@AttrRes val iconMiniAttr: Int, private val mimePrefixes: List<String>) {
        PDF(R.attr.fileTypeIconMiniPdf, listOf("application/pdf")),
        IMAGE(R.attr.fileTypeIconMiniImage, listOf("image/")),
        AUDIO(R.attr.fileTypeIconMiniAudio, listOf("audio/")),
        VIDEO(R.attr.fileTypeIconMiniVideo, listOf("video/")),
        ARCHIVE(R.attr.fileTypeIconMiniArchive, listOf("application/zip", "application/x-rar", "application/x-7z", "application/gzip")),
        TEXT(R.attr.fileTypeIconMiniText, listOf("text/", "application/msword", "application/vnd.openxmlformats-officedocument", "application/vnd.oasis.opendocument")),
        OTHER(R.attr.fileTypeIconMiniOther, emptyList());

        fun matches(mimeType: String) = mimePrefixes.any { mimeType.startsWith(it) }
    }

    private companion object {
        const val MIME_OCTET_STREAM = "application/octet-stream"
    }
}
