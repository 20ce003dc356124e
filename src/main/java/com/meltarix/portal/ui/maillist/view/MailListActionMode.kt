package com.meltarix.portal.ui.maillist.view

/**
 * Starts, refreshes and ends the mail list's action mode.
 */
interface MailListActionMode {
    fun refreshActionMode()

    fun closeActionModeIfOpen(finishActionMode: Boolean)
}
