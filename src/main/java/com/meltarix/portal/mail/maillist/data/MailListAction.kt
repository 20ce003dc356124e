package com.meltarix.portal.mail.maillist.data

/**
 * Actions a folder supports in the mail list. The host reports them by name, so the names match
 * the host's com.meltarix.portal.ui.maillist.MailListAction.
 */
enum class MailListAction {
    READ,
    STAR,
    MOVE,
    SPAM,
    REPLY,
    FORWARD,
    SELECT_ALL
}
