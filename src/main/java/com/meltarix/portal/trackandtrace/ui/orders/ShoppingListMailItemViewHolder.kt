/*
 * Shows one shopping mail in a list row and turns taps into ShoppingListItemClickType values for
 * itemClickCallback. The views are looked up once, when the holder is built. bind() then fills
 * them from a MailRepresentation and sets click listeners that capture that mail.
 * disposeResources() clears those listeners, so the next bind() must set them again before the row
 * can react to taps.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.trackandtrace.MailRepresentation
import com.meltarix.portal.ui.utils.MailTimeFormatter
import de.web.mobile.android.mail.R

/**
 * A single shopping mail row, drawn in the mail list's row layout. A tap opens the mail, a tap on
 * the star toggles it.
 */
class ShoppingListMailItemViewHolder(
    itemView: View,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val showAttachmentInMailList: Boolean,
    private val attachmentClickListener: MailListAttachmentView.ClickListener,
    private val itemClickCallback: (ShoppingListItemClickType) -> Unit,
    private val mailTimeFormatter: MailTimeFormatter
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The !! makes construction throw if the inflated layout lacks any of these ids, so a layout
     * without one of them fails at once rather than on the first bind.
     */
    private val fromView: TextView = itemView.findViewById<TextView>(R.id.txtFrom)!!
    private val subjectView: TextView = itemView.findViewById<TextView>(R.id.txtSubject)!!
    private val previewView: TextView = itemView.findViewById<TextView>(R.id.txtMessage)!!
    private val dateView: TextView = itemView.findViewById<TextView>(R.id.txtDate)!!
    private val starredIcon: ImageView = itemView.findViewById<ImageView>(R.id.imgStarredIcon)!!
    private val attachmentIcon: ImageView = itemView.findViewById<ImageView>(R.id.imgAttachmentIcon)!!
    private val answeredIcon: ImageView = itemView.findViewById<ImageView>(R.id.imgAnsweredIcon)!!
    private val forwardedIcon: ImageView = itemView.findViewById<ImageView>(R.id.imgForwardedIcon)!!
    private val attachmentsView: MailListAttachmentView = itemView.findViewById<MailListAttachmentView>(R.id.inlineAttachmentsView)!!
    /**
     * Read before any bind() recolours the sender, so it keeps the layout's own colours and a
     * recycled row can be reset to them.
     */
    private val defaultFromTextColors = fromView.textColors

    fun bind(mail: MailRepresentation) {
        fromView.text = mail.senderName
        fromView.setTypeface(null, if (mail.isUnread) Typeface.BOLD else Typeface.NORMAL)
        // A sender without a contact picture is shown in the contact colour. A sender with one
        // gets the saved default colours back, undoing a tint left by the mail this row showed
        // before.
        if (mail.contactPicture == null) fromView.setTextColor(mail.contactColor) else fromView.setTextColor(defaultFromTextColors)
        subjectView.text = mail.subject
        previewView.text = mail.preview
        dateView.text = mailTimeFormatter.formatMailDate(mail.internalDate)
        starredIcon.isActivated = mail.isStarred
        starredIcon.setOnClickListener {
            // The lambda captures this bind's mail and asks for the opposite state: a starred mail
            // sends false. starredIcon is not toggled here; it changes only when bind() runs again
            // with the new state.
            itemClickCallback(ShoppingListItemClickType.SingleMailItemFavoriteClick(mail.mailId, !mail.isStarred))
        }
        attachmentIcon.visibility = if (mail.hasAttachments) View.VISIBLE else View.GONE
        answeredIcon.visibility = if (mail.isAnswered) View.VISIBLE else View.GONE
        forwardedIcon.visibility = if (mail.isForwarded) View.VISIBLE else View.GONE
        // When inline attachments are off, the view is only hidden. When they are on, its
        // visibility is not set here.
        if (showAttachmentInMailList) {
            attachmentsView.setAttachments(mail.attachments, attachmentClickListener)
        } else {
            attachmentsView.visibility = View.GONE
        }
        itemView.setOnClickListener {
            itemClickCallback(ShoppingListItemClickType.SingleMailItem(mail.folderId, mail.mailId))
        }
    }

    /**
     * Drops the listeners that hold the list's callbacks before the row is reused.
     */
    fun disposeResources() {
        itemView.setOnClickListener(null)
        starredIcon.setOnClickListener(null)
        // An empty list with a null listener also drops the attachment click listener, so no
        // callback outlives the row's current mail.
        attachmentsView.setAttachments(emptyList(), null)
    }
}
