package com.meltarix.portal.ui.maillist.view

import com.meltarix.portal.model.Folder
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remembers which smart category folders show the "new" label, so tracking can report the badge.
 */
@Singleton
class CategoryNavigationHelper @Inject constructor() {

    private val newLabelVisibility = ConcurrentHashMap<Folder, Boolean>()

    fun setNewLabelVisibility(folder: Folder, isVisible: Boolean) {
        newLabelVisibility[folder] = isVisible
    }

    fun getNewLabelVisibility(folder: Folder): Boolean = newLabelVisibility[folder] ?: false
}
