package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.network.requests.Condition

/**
 * A folder whose mails are selected from the mails of real folders: locally by a where clause of
 * the mail table, in memory by a check of one mail, and on the server by a search condition.
 */
abstract class VirtualFolder {

    abstract val condition: Condition

    /**
     * @return the where clause that selects the folder's mails from the mail table
     */
    abstract fun sqliteWhereClause(accountId: Long): String

    abstract fun isMailPartOfVirtualFolder(accountId: Long, mail: Mail, folderType: Int): Boolean
}
