/*
 * Orders one-inbox folder items by their folderType, and only the sign of the result matters. For
 * example, comparing an item of type 11 with one of type 10 gives 1, which places 10 ahead of 11,
 * while 10 against 17 gives -2, which places 10 ahead of 17.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import java.util.Comparator

object VirtualFolderTypeComparator {

    val virtualFolderComparator: Comparator<MailListFolderItem?> =
        object : Comparator<MailListFolderItem?> {
            override fun compare(
                virtualFolder1: MailListFolderItem?,
                virtualFolder2: MailListFolderItem?
            ): Int {
                return when {
                    // A first item of type 14 returns -1 before the second item is checked.
                    virtualFolder1!!.folderType == 14 -> -1 //On The Top
                    virtualFolder1.folderType == 10 && virtualFolder2!!.folderType == 11 -> -1
                    virtualFolder1.folderType == 10 && virtualFolder2!!.folderType == 17 -> -2
                    virtualFolder1.folderType == 10 && virtualFolder2!!.folderType == 14 -> 1
                    virtualFolder1.folderType == 11 && virtualFolder2!!.folderType == 17 -> -1
                    virtualFolder1.folderType == 11 && virtualFolder2!!.folderType == 10 -> 1
                    virtualFolder1.folderType == 11 && virtualFolder2!!.folderType == 14 -> 2
                    // A first item of type 17 returns 1 whatever the second item is, and any pair
                    // not listed above counts as equal.
                    virtualFolder1.folderType == 17 -> 1
                    else -> 0
                }
            }
        }
}
