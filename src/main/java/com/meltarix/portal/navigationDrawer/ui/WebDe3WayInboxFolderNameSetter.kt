/*
 * Picks the title the drawer shows for an inbox: for folder type 0 of an account flagged isWEBDE
 * it returns one of two string resources, chosen by whether the account's spam mode is three-way,
 * and any other folder keeps its given name.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.core.restmail.SpamSetting
import dagger.Reusable
import de.web.mobile.android.mail.R

@Reusable
class WebDe3WayInboxFolderNameSetter(
    private val context: Context,
    private val preferences: Preferences,
) {
    fun getCheckedFolderName(accountId: Long, folderType: Int, folderName: String): String {
        var name = folderName
        // An unknown account id fails this check and returns the given name; likewise folderType 3
        // always returns folderName unchanged.
        if (isWebDe(accountId) && folderType == 0) {
            name = if (isWebDe3Way(accountId)) {
                context.getString(R.string.special_mailbox_name_inbox_webde)
            } else {
                context.getString(R.string.navigation_drawer_one_inbox_title)
            }
        }
        return name
    }

    private fun isWebDe(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId)
        return account != null && account.isWEBDE
    }

    private fun isWebDe3Way(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId)
        return account?.spamSettingMode === SpamSetting.SpamMode.THREE_WAY
    }
}
