package com.meltarix.portal.navigationDrawer.data

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerFolderTypeConverter

/**
 * One entry of the drawer's folder list.
 */
open class NavigationDrawerFolderRepresentation(
    val folder: Folder,
    val type: Int,
    val name: String,
    @DrawableRes val iconResId: Int,
    val unreadCount: Int,
    val level: Int,
) {
    open fun getDisplayName(context: Context): String = name
}

/**
 * A smart inbox category; its name comes from the resources.
 */
class NavigationDrawerVirtualFolderRepresentation(
    folder: Folder,
    type: Int,
    @StringRes val nameResId: Int,
    @DrawableRes iconResId: Int,
    unreadCount: Int,
    level: Int,
) : NavigationDrawerFolderRepresentation(folder, type, "", iconResId, unreadCount, level) {

    constructor(drawerFolder: DrawerFolder) : this(
        drawerFolder.folder,
        drawerFolder.type,
        NavigationDrawerFolderTypeConverter.getNameResId(drawerFolder.type),
        NavigationDrawerFolderTypeConverter.getIconResId(drawerFolder.type),
        drawerFolder.unreadCount,
        drawerFolder.level,
    )

    override fun getDisplayName(context: Context): String = context.getString(nameResId)
}

/**
 * A folder of the normal list, where One Inbox shows the general category as the inbox.
 */
class NavigationDrawerOneInboxFolderRepresentation(
    folder: Folder,
    type: Int,
    name: String,
    @DrawableRes iconResId: Int,
    unreadCount: Int,
    level: Int,
) : NavigationDrawerFolderRepresentation(folder, type, name, iconResId, unreadCount, level)
