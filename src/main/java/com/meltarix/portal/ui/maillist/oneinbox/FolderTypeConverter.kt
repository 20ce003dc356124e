package com.meltarix.portal.ui.maillist.oneinbox

import androidx.annotation.DrawableRes
import com.meltarix.portal.navigationDrawer.NavigationDrawerFolderTypeConverter

/**
 * Icons of the category folders in the one-inbox list: the same as in the navigation drawer.
 */
object FolderTypeConverter {

    @DrawableRes
    fun getIconResForFolderType(folderType: Int): Int = NavigationDrawerFolderTypeConverter.getIconResId(folderType)
}
