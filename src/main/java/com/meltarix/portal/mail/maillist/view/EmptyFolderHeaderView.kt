/*
 * Inflates its layout into itself, then looks up the info text and the empty button. Callers set
 * the expiry days, hide or show the button, and pass the button's click listener, which goes
 * straight to the button.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.meltarix.portal.mail.maillist.R

/**
 * The header of trash and spam: mails here are deleted after some days, and a button empties the
 * folder now.
 */
class EmptyFolderHeaderView(context: Context) : LinearLayout(context) {

    private val infoText: TextView
    private val emptyButton: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.mail_list_empty_folder_header, this, true)
        orientation = VERTICAL
        // requireViewById throws if the layout lacks the id, so a missing view fails as soon as
        // the header is built.
        infoText = requireViewById(R.id.empty_folder_info_text)
        emptyButton = requireViewById(R.id.empty_folder_button)
    }

    fun setExpiryDays(expiryDays: Int) {
        // Zero or negative days hides the text. A positive count picks the plural form, so 1
        // selects the singular and fills in 1.
        infoText.isVisible = expiryDays > 0
        if (expiryDays > 0) {
            infoText.text = resources.getQuantityString(R.plurals.mail_list_folder_expiry_days, expiryDays, expiryDays)
        }
    }

    fun setEmptyButtonHidden(hidden: Boolean) {
        emptyButton.isVisible = !hidden
    }

    fun setOnEmptyClickListener(listener: OnClickListener) {
        emptyButton.setOnClickListener(listener)
    }
}
