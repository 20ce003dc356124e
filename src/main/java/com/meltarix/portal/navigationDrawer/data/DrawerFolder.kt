package com.meltarix.portal.navigationDrawer.data

import com.meltarix.portal.model.Folder

/**
 * A folder as the drawer lists it: [level] is its depth below the top folders.
 */
data class DrawerFolder(
    val folder: Folder,
    val name: String,
    val type: Int,
    val level: Int,
    val unreadCount: Int,
)
