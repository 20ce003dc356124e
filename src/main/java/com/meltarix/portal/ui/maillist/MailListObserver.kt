package com.meltarix.portal.ui.maillist

/**
 * Watches the mails of one folder and tells [mailListUpdateObserver] about changes once
 * registered.
 */
interface MailListObserver {
    var mailListUpdateObserver: MailListUpdateObserver?

    fun register()
}
