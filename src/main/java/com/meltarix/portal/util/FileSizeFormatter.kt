/*
 * Turns a byte count into a readable size string in binary units of 1024 per step, using the
 * default locale. It can show one decimal place or truncate to whole units.
 */
package com.meltarix.portal.util

import java.util.Locale

object FileSizeFormatter {
    private const val KB = 1024L
    private const val MB = KB * 1024
    private const val GB = MB * 1024

    @JvmStatic
    fun formatSize(bytes: Float, removeDecimalIfPossible: Boolean): String {
        val safeBytes = bytes.coerceAtLeast(0F)
        return when {
            // The thresholds test the raw bytes, but the printed value uses the clamped copy, so a
            // negative input prints as 0 Bytes.
            bytes < KB -> String.format(Locale.getDefault(), "%d Bytes", safeBytes.toInt())
            bytes < MB -> formatDecimal(safeBytes / KB, "KB", removeDecimalIfPossible)
            bytes < GB -> formatDecimal(safeBytes / MB, "MB", removeDecimalIfPossible)
            else -> formatDecimal(safeBytes / GB, "GB", removeDecimalIfPossible)
        }
    }

    @JvmStatic
    fun formatWholeSizeIgnoringFraction(bytes: Float): String {
        val safeBytes = bytes.coerceAtLeast(0F)
        return when {
            bytes < KB -> String.format(Locale.getDefault(), "%d Bytes", safeBytes.toInt())
            // This truncates rather than rounds, so 1536 bytes gives 1 KB.
            bytes < MB -> String.format(Locale.getDefault(), "%d KB", (safeBytes / KB).toInt())
            safeBytes < GB -> String.format(Locale.getDefault(), "%d MB", (safeBytes / MB).toInt())
            else -> String.format(Locale.getDefault(), "%d GB", (safeBytes / GB).toInt())
        }
    }

    private fun formatDecimal(
        fileSize: Float,
        unit: String,
        removeDecimalIfPossible: Boolean
    ): String {
        // For example, 2048 bytes gives 2.0, which prints as 2 KB when decimals may be dropped.
        // 1536 bytes gives 1.5, which always keeps its decimal.
        return if (fileSize.toInt().toFloat() == fileSize && removeDecimalIfPossible) {
            "${fileSize.toInt()} $unit"
        } else {
            String.format(Locale.getDefault(), "%.1f $unit", fileSize)
        }
    }
}
