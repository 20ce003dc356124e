package com.meltarix.portal.navigationDrawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerOneInboxFolderRepresentation
import de.web.mobile.android.mail.R

/**
 * Icons and names of the drawer entries by folder type.
 */
object NavigationDrawerFolderTypeConverter {

    @JvmStatic
    fun getOneInboxFolderRepresentation(drawerFolder: DrawerFolder): NavigationDrawerFolderRepresentation =
        NavigationDrawerOneInboxFolderRepresentation(
            drawerFolder.folder,
            drawerFolder.type,
            drawerFolder.name,
            getIconResId(drawerFolder.type),
            drawerFolder.unreadCount,
            drawerFolder.level,
        )

    @DrawableRes
    @JvmStatic
    fun getIconResId(folderType: Int): Int = when (folderType) {
        -1, 0 -> R.drawable.ic_mail_navigationdrawer_inbox
        1 -> R.drawable.ic_mail_navigationdrawer_drafts
        2 -> R.drawable.ic_mail_navigationdrawer_sent
        3 -> R.drawable.ic_mail_navigationdrawer_trash
        4 -> R.drawable.ic_mail_navigationdrawer_outbox
        5 -> R.drawable.ic_mail_navigationdrawer_spam
        10 -> R.drawable.ic_mail_navigationdrawer_category_newsletter
        11 -> R.drawable.ic_mail_navigationdrawer_category_orders
        12 -> R.drawable.ic_mail_navigationdrawer_category_general
        14 -> R.drawable.ic_mail_navigationdrawer_category_social_media
        else -> R.drawable.ic_mail_navigationdrawer_folder
    }

    /**
     * Names of the smart inbox categories; other types carry their own name.
     */
    @StringRes
    @JvmStatic
    fun getNameResId(folderType: Int): Int = when (folderType) {
        10, 16 -> R.string.special_mailbox_name_newsletter_fmt
        11 -> R.string.my_orders_title
        14 -> R.string.special_mailbox_name_social_media_fmt
        17 -> R.string.contracts_category_text
        else -> R.string.special_mailbox_name_general_fmt
    }
}
