package com.meltarix.portal.android.mail.compose.ui.dialog

import android.content.Context

/**
 * Whether mail lists show a mail's attachments under its preview; on unless the user turned it
 * off.
 */
class AttachmentsPreviewMailListPreferences(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getShowAttachmentsInMailList(): Boolean = sharedPreferences.getBoolean(KEY_SHOW_ATTACHMENTS, true)

    fun setShowAttachmentsInMailList(show: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_SHOW_ATTACHMENTS, show).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "AttachmentsPreviewMailList.Preferences"
        const val KEY_SHOW_ATTACHMENTS = "show_attachments_in_mail_list"
    }
}
