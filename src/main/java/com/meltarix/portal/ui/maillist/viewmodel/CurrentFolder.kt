package com.meltarix.portal.ui.maillist.viewmodel

/**
 * The folder a mail list observer watches. A null [folderId] means the folder of [folderType] in
 * the account.
 */
data class CurrentFolder(val accountId: Long, val folderId: Long?, val folderType: Int)
