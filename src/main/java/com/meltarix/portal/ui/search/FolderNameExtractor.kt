/*
 * Turns a folder id into a displayable folder name, caching each name by folder id for the
 * extractor's lifetime.
 */
package com.meltarix.portal.ui.search

import android.content.Context
import android.util.LongSparseArray

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.helper.FolderHelper

class FolderNameExtractor(private val context: Context, private val preferences: Preferences) {
    private val folderNameCache = LongSparseArray<String>()
    fun extractFromIds(folderId: Long, accountId: Long): String {
        // The cache is keyed by folderId alone, so a hit ignores accountId.
        var result = folderNameCache[folderId]
        if (result == null) {
            val account = preferences.getAccount(accountId)
            if (account != null) {
                result = FolderHelper.getDisplayableFolderName(FolderHelper.getFolderName(folderId), account, context)
                folderNameCache.append(folderId, result)
            }
        }
        // An unknown account caches nothing and yields an empty string.
        return result ?: ""
    }
}
