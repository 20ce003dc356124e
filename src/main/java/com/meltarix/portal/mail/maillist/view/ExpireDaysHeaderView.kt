/*
 * Inflates a layout holding one text and sets that text to a plural expiry message for the given
 * number of days.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.meltarix.portal.mail.maillist.R

/**
 * The header of a folder whose mails are deleted after some days.
 */
class ExpireDaysHeaderView(context: Context) : FrameLayout(context) {

    private val infoText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.mail_list_expire_days_header, this, true)
        infoText = requireViewById(R.id.expire_days_info_text)
    }

    fun setExpiryDays(expiryDays: Int) {
        // Unlike the empty-folder header, this sets the text for any count, including zero, using
        // the plural rules of the current locale.
        infoText.text = resources.getQuantityString(R.plurals.mail_list_folder_expiry_days, expiryDays, expiryDays)
    }
}
