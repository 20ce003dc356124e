package com.meltarix.portal.android.mail.login.view

import com.meltarix.portal.android.mail.login.tracking.Source

/**
 * What the login screen needs from the activity hosting it.
 */
interface LoginFragmentInterface {
    val trackingSource: Source

    fun onLoginLongClicked()

    fun showLoading(showLoading: Boolean)

    fun onRegisterClicked()
}
