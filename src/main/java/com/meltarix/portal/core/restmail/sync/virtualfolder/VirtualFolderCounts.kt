/*
 * Holds a virtual folder's total and unread message counts, both defaulting to zero.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder

data class VirtualFolderCounts(val messageCount: Int = 0, val unreadCount: Int = 0)
