package com.meltarix.portal.mail.maillist.data

/**
 * The header of a folder whose mails expire after some days.
 */
class MailListExpireDaysItem : MailListItem(EXPIRE_DAYS_ID, false) {

    override fun equals(other: Any?): Boolean = other is MailListExpireDaysItem

    override fun hashCode(): Int = EXPIRE_DAYS_ID.hashCode()

    companion object {
        const val EXPIRE_DAYS_ID = -58L
    }
}
