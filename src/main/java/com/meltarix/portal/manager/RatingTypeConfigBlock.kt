package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import javax.inject.Inject

/**
 * Keeps whether the CoCoS config turns the rating dialog on (the block has no values of its own)
 * and when the in-app review flow was last asked for.
 */
class RatingTypeConfigBlock @Inject constructor(
    private val preferences: SharedPreferences
) : ConfigBlock<ConfigDocument> {

    val isRatingDialogEnabled: Boolean
        get() = preferences.getBoolean(KEY_RATING_DIALOG_ENABLED, false)

    var lastInAppReviewRequest: Long
        get() = preferences.getLong(KEY_LAST_IN_APP_REVIEW_REQUEST, 0L)
        set(value) = preferences.edit().putLong(KEY_LAST_IN_APP_REVIEW_REQUEST, value).apply()

    override fun persist(configDocument: ConfigDocument) {
        preferences.edit().putBoolean(KEY_RATING_DIALOG_ENABLED, configDocument.ratingDialog != null).apply()
    }

    private companion object {
        const val KEY_RATING_DIALOG_ENABLED = "rating_dialog_enabled"
        const val KEY_LAST_IN_APP_REVIEW_REQUEST = "last_in_app_review_request"
    }
}
