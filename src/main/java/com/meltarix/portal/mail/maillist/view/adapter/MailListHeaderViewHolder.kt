package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.R

/**
 * A section header row (today, last 7 days, older).
 */
class MailListHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView? = view.findViewById(R.id.title)
}
