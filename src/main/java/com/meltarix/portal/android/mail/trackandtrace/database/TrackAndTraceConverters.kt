/*
 * Room type converters that store Date and List<String> entity fields in INTEGER and TEXT columns.
 */
package com.meltarix.portal.android.mail.trackandtrace.database

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds, id lists as one comma-separated string.
 */
class TrackAndTraceConverters {
    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(millis: Long?): Date? = millis?.let { Date(it) }

    @TypeConverter
    fun fromList(ids: List<String>?): String? = ids?.joinToString(SEPARATOR)

    /**
     * An empty string reads back as an empty list rather than [""], so an empty list survives
     * fromList followed by toList.
     */
    @TypeConverter
    fun toList(joined: String?): List<String>? =
        joined?.let { if (it.isEmpty()) emptyList() else it.split(SEPARATOR) }

    companion object {
        const val SEPARATOR = ","
    }
}
