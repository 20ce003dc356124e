package com.meltarix.portal.mail.maillist.ui

import android.content.res.Resources
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.mail.maillist.R

/**
 * Folder rules the mail list module needs without the app's folder tables.
 */
abstract class BaseFolderHelper {

    companion object {

        /** The PCL banner is shown in the inbox (0) and the one-inbox general folder (12) only. */
        @JvmStatic
        fun isPclAllowedInFolder(folderType: Int): Boolean = folderType == 0 || folderType == 12

        /** Every single folder uses the inbox placement; the unified inbox is decided by its caller. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getAdPlacementForFolder(folderType: Int): AdPlacementLocation = AdPlacementLocation.MAILLIST_INBOX_FOLDER

        /**
         * The translated name of a virtual folder type; other types keep [folderName].
         */
        @JvmStatic
        fun virtualFolderNameFor(resources: Resources, folderType: Int, folderName: String): String =
            when (folderType) {
                9 -> resources.getString(R.string.special_mailbox_name_favorite_fmt)
                10 -> resources.getString(R.string.special_mailbox_name_newsletter_fmt)
                12 -> resources.getString(R.string.special_mailbox_name_general_fmt)
                14 -> resources.getString(R.string.special_mailbox_name_social_media_fmt)
                else -> folderName
            }
    }
}
