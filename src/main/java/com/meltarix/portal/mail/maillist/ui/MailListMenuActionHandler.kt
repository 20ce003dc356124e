package com.meltarix.portal.mail.maillist.ui

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * What the action-mode menu of the mail list needs from the screen that shows it.
 */
interface MailListMenuActionHandler {
    fun getActivity(): FragmentActivity?

    fun getResources(): Resources

    fun getChildFragmentManager(): FragmentManager

    fun refreshActionMode()

    fun closeActionModeIfOpen(finishActionMode: Boolean)
}
