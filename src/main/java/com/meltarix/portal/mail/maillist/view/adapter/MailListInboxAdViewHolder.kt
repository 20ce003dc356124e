/*
 * Binds one of the app's own inbox ads into a mail-style row. It fills the texts and read style,
 * builds a letter badge from the sender and routes taps and long presses to the list actions.
 * Every bind also reports the ad as displayed.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListInboxItemBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails

/**
 * A row for the app's own inbox ads: sender, subject and preview like a mail.
 */
class MailListInboxAdViewHolder(
    private val binding: MailListInboxItemBinding,
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MailListItem, contactBadgeAnimationDetails: ContactBadgeAnimationDetails) {
        // Any item that is not an inbox ad returns before a view is touched, so the row keeps what
        // it showed last.
        val ad = item as? MailListInboxAdItem ?: return
        binding.txtFrom.text = ad.sender
        binding.txtSubject.text = ad.subject
        binding.txtMessage.text = ad.previewText
        // An unread ad shows the sender in bold, and a read ad shows it in normal weight; only the
        // sender line changes.
        binding.txtFrom.setTypeface(null, if (ad.isRead) Typeface.NORMAL else Typeface.BOLD)
        // The badge is the sender's letter drawn in white on a color derived from the sender, at
        // the list's badge size. The same sender therefore always gets the same badge.
        binding.contactBadge.setFrontImageDrawable(
            contactBadgeHelper.generateCharacterDrawable(
                ad.sender,
                contactBadgeHelper.generateContactColor(ad.sender),
                binding.contactBadge.context.getColor(android.R.color.white),
                binding.contactBadge.resources.getDimensionPixelSize(com.meltarix.portal.mail.maillist.R.dimen.mail_list_contact_badge_size),
            ),
        )
        // Both listeners are set again on each bind so they refer to the current item, and the
        // position is read at tap time.
        itemView.setOnClickListener { mailListItemActions.itemClicked(item, absoluteAdapterPosition) }
        itemView.setOnLongClickListener {
            mailListItemActions.itemLongClicked(item, absoluteAdapterPosition)
            true
        }
        // Runs on every bind, so an ad row rebound after scrolling away and back reports its
        // display again.
        mailListItemActions.inboxAdDisplayed(item)
    }
}
