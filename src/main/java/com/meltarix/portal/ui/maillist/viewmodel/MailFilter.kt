package com.meltarix.portal.ui.maillist.viewmodel

/**
 * Filters the user can apply to a mail list. Stored in intents and saved state by name.
 */
enum class MailFilter {
    READ,
    UNREAD,
    ATTACHMENTS,
    FAVORITE
}
