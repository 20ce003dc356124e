/*
 * Keeps one flag in a private SharedPreferences file and exposes it as a read-write property.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import javax.inject.Inject

/**
 * Whether a swipe in a folder where deleting cannot be undone deletes without asking.
 */
class DeleteNotUndoableSwipesPreferences @Inject constructor(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Reads false until set, so by default such a swipe does not delete directly. Setting it
     * writes asynchronously through apply.
     */
    var directlyDeleteNotUndoableSwipes: Boolean
        get() = sharedPreferences.getBoolean(KEY_DIRECTLY_DELETE, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY_DIRECTLY_DELETE, value).apply()

    private companion object {
        const val PREFERENCES_NAME = "delete_not_undoable_swipes"
        const val KEY_DIRECTLY_DELETE = "directly_delete_not_undoable_swipes"
    }
}
