/*
 * Tells whether a stored mail is an inbox ad from its mail type.
 */
package com.meltarix.portal.database

import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.model.MessageType

object MailListItemTypeHelper {

    @JvmStatic
    fun isInboxAd(mail: Mail): Boolean = MessageType.isInboxAd(mail.mailType)
}
