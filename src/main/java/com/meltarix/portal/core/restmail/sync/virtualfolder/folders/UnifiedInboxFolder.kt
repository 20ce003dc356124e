/*
 * Defines the unified inbox virtual folder by an SQL clause for non-hidden email rows in folder
 * types 0 and 6, while its in-memory check rejects every mail.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.network.requests.Condition

class UnifiedInboxFolder : VirtualFolder() {
    override val condition = Condition.Empty

    override fun sqliteWhereClause(accountId:Long): String = "isHidden = 0 AND mailType = '" + MessageType.EMAIL.text + "' AND folderType IN (0,6)"
    override fun isMailPartOfVirtualFolder(accountId: Long, mail: Mail, folderType: Int): Boolean = false
}
