package com.meltarix.portal.ui.maillist

/**
 * Actions a folder supports in the mail list's action mode. Passed to the mail list module by
 * name.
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
