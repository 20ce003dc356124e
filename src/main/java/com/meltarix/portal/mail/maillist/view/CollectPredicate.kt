/*
 * Predicate that keeps a mail list entity only when MessageType.isEmail accepts its mail type.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.model.MessageType

internal object CollectPredicate : (MailListEntity) -> Boolean {
    override fun invoke(mailEntity: MailListEntity) = MessageType.isEmail(mailEntity.mailType)
}
