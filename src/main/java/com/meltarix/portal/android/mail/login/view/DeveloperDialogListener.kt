package com.meltarix.portal.android.mail.login.view

/**
 * Receives the test account picked in the developer login dialog.
 */
interface DeveloperDialogListener {
    fun onUserSelected(email: String, password: String)
}
