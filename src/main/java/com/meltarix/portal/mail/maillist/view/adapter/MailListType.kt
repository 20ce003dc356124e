package com.meltarix.portal.mail.maillist.view.adapter

/**
 * The list a mail row is shown in.
 */
enum class MailListType {
    MAIL_LIST,
    ORDERS,
}
