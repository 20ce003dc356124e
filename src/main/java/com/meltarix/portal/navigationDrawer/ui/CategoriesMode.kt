/*
 * Defines the two drawer layouts, each fixing how many folders stay visible while collapsed, 4 for
 * Classical and 8 for OneInbox, and each holding a folder to select after a refresh.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.meltarix.portal.model.Folder

sealed class CategoriesMode(
    val maxCollapsedVisibleFolderCount: Int,
    open var selectedFolderAfterRefresh: Folder? = null,
) {

    data class Classical(
        val isSmartInboxSectionVisible: Boolean = true,
        private val initialIsSmartInboxExpanded: Boolean = true,
        override var selectedFolderAfterRefresh: Folder? = null,
        /**
         * Whether the folder list shows the spam folder.
         */
        val showJunk: Boolean = true,
    ) : CategoriesMode(4, selectedFolderAfterRefresh) {

        /**
         * Seeded once from the initial flag; it is not a constructor property, so equals and copy
         * ignore it, and a copy restarts from the initial flag.
         */
        val isSmartInboxExpanded: State<Boolean> = mutableStateOf(initialIsSmartInboxExpanded)

        /**
         * The cast holds because the field is built by mutableStateOf.
         */
        fun changeIsSmartInboxExpandedStatus(isExpanded: Boolean) {
            (isSmartInboxExpanded as MutableState<Boolean>).value = isExpanded
        }
    }

    data class OneInbox(
        override var selectedFolderAfterRefresh: Folder? = null,
    ) : CategoriesMode(8, selectedFolderAfterRefresh)
}
