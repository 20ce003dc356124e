// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.module.cloudcore.file

object FileSizeFormatter {
    /** Bytes as "1.5 GB"; [removeDecimalIfPossible] drops the decimal of whole values. */
    @JvmStatic
    @JvmOverloads
    fun formatSize(bytes: Long, removeDecimalIfPossible: Boolean = false): String =
        com.meltarix.portal.util.FileSizeFormatter.formatSize(bytes.toFloat(), removeDecimalIfPossible)
}
