/*
 * Room reads and writes the inbox ad columns through these converters: each write side turns a
 * value into text or null, and each read side turns that text back, with the JSON readers going
 * through parse.
 */
package com.meltarix.portal.android.database.converter

import androidx.room.TypeConverter
import com.meltarix.portal.model.MessageType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stores the message type by its text and the targeting map and tracking URL lists as JSON.
 * Null or unreadable text reads back as an empty map or list.
 */
class InboxAdsDatabaseConverter {

    @TypeConverter
    fun fromMessageTypeToInt(type: MessageType?): String? = type?.text

    /**
     * Any text that matches no MessageType.text, null included, reads back as EMAIL_AD.
     */
    @TypeConverter
    fun fromTextToMessageType(text: String?): MessageType =
        MessageType.values().firstOrNull { it.text == text } ?: MessageType.EMAIL_AD

    @TypeConverter
    fun fromMapToJsonString(map: Map<String, String>?): String? = map?.let { JSONObject(it).toString() }

    @TypeConverter
    fun getMapFromJsonString(json: String?): Map<String, String> {
        val jsonObject = parse(json) { JSONObject(it) } ?: return emptyMap()
        // Values come back through optString, so non-string JSON values turn into their string
        // form.
        return jsonObject.keys().asSequence().associateWith { jsonObject.optString(it) }
    }

    @TypeConverter
    fun fromListToString(list: List<String>?): String? = list?.let { JSONArray(it).toString() }

    @TypeConverter
    fun fromStringToList(json: String?): List<String> {
        val jsonArray = parse(json) { JSONArray(it) } ?: return emptyList()
        return (0 until jsonArray.length()).map { jsonArray.optString(it) }
    }

    /**
     * Empty text never reaches the parser, and only JSONException is caught.
     */
    private fun <T> parse(json: String?, parser: (String) -> T): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            parser(json)
        } catch (e: org.json.JSONException) {
            null
        }
    }
}
