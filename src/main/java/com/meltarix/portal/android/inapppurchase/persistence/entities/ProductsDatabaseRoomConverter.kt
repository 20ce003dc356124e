package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.TypeConverter
import org.json.JSONArray

/**
 * Stores a list of ids as one JSON array text column.
 */
class ProductsDatabaseRoomConverter {

    @TypeConverter
    fun fromStringListToString(list: List<String>?): String? = list?.let { JSONArray(it).toString() }
}
