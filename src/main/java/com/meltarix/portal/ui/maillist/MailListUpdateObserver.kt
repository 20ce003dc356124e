package com.meltarix.portal.ui.maillist

/**
 * Told when the mails of the observed folder changed.
 */
interface MailListUpdateObserver {
    fun onMailListUpdated()
}
