package com.meltarix.portal.repository

import android.content.Context
import javax.inject.Inject

/**
 * Stores when the green dot of the One Inbox header was last shown.
 */
class OneInboxHeaderStateRepository @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * 0 when the dot was never shown.
     */
    fun getGreenDotLastShown(): Long = preferences.getLong(KEY_GREEN_DOT_LAST_SHOWN, 0L)

    fun setGreenDotLastShown(timeMillis: Long) {
        preferences.edit().putLong(KEY_GREEN_DOT_LAST_SHOWN, timeMillis).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "OneInboxHeaderState"
        const val KEY_GREEN_DOT_LAST_SHOWN = "greenDotLastShown"
    }
}
