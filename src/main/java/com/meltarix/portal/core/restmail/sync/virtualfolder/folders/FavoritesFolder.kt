/*
 * Defines the starred-mail virtual folder: the SQL clause and the in-memory check both pick one
 * account's mail that is not hidden and is starred.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.network.requests.Condition

class FavoritesFolder : VirtualFolder() {
    override val condition = Condition(starred = true)

    override fun sqliteWhereClause(accountId: Long): String = "account_id = $accountId AND isHidden = 0 AND isStarred = 1"
    override fun isMailPartOfVirtualFolder(accountId: Long, mail: Mail, folderType: Int): Boolean = (mail.accountId?.let { it == accountId } ?: false) && mail.isHidden == 0 && mail.isStarred
}
