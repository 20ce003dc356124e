package com.meltarix.portal.util

import com.meltarix.portal.android.mail.types.FolderTypes

/**
 * Smart inbox folder names are shown with a leading "#".
 */
fun String?.addHashtagIfSmartInboxType(folderType: Int): String? =
    if (this != null && FolderTypes.isSmartInboxFolderType(folderType)) "#$this" else this
