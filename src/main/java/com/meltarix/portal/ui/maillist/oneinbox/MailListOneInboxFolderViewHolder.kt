/*
 * Binds one folder row of a categorized inbox list: icon, display name, a preview of sender names,
 * an optional "new" count label and a click handler that reports the row to MailListItemActions.
 * Rows whose item is not visible shrink to zero size instead of being removed, and visible rows
 * get their size back on the next bind. Whether the row looks unread depends only on
 * newMailsSenders being non-empty. The file also defines Int.px, which sets the first row's top
 * padding.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import android.content.res.Resources
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListOneInboxFolderItemBinding
import com.meltarix.portal.mail.maillist.ui.BaseFolderHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListViewHolder
import com.meltarix.portal.util.addHashtagIfSmartInboxType

// Converts a dp value to pixels using the system display density
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

class MailListOneInboxFolderViewHolder(
    val view: View,
    val mailListItemActions: MailListItemActions
) : MailListViewHolder(view) {

    private val binding = MailListOneInboxFolderItemBinding.bind(itemView)
    var oneInboxFolderCount = 0
    override fun bind(
        mail: MailListItem,
        folderUpdate: MailListAdapterFolderUpdate,
        animationDetails: ContactBadgeAnimationDetails?
    ) {
        // The cast throws ClassCastException if any item other than a MailListFolderItem reaches
        // this holder.
        val mailOfBinder = mail as MailListFolderItem

        view.isVisible = mailOfBinder.isVisible

        if (mailOfBinder.isVisible) {
            // Layout params are set again on every visible bind because a recycled holder may
            // still carry the 0 by 0 params from a hidden item.
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )

            binding.mailListFolderIcon.setImageResource(
                FolderTypeConverter.getIconResForFolderType(
                    mailOfBinder.folderType
                )
            )

            val folderName = BaseFolderHelper.virtualFolderNameFor(
                view.resources,
                mailOfBinder.folderType,
                mailOfBinder.folderName
            )

            binding.mailListFolderName.text = folderName.addHashtagIfSmartInboxType(
                mailOfBinder.folderType
            )

            // With senders ["Ann", "Bo"] the preview reads "Ann, Bo" in unread styles and the
            // label is filled with the formatted count 2.
            if (mailOfBinder.newMailsSenders.isNotEmpty()) {
                TextViewCompat.setTextAppearance(
                    binding.mailListFolderName,
                    R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread
                )
                binding.mailListFolderPreview.text =
                    mailOfBinder.newMailsSenders.joinToString(separator = ", ")
                binding.mailListFolderPreview.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Unread)
                binding.mailListFolderNewLabel.text = view.context.getString(
                    R.string.one_inbox_new_label,
                    mailOfBinder.newMailsSenders.size.toNewMailsCountString()
                )
                binding.mailListFolderNewLabel.isVisible = true
            } else {
                TextViewCompat.setTextAppearance(
                    binding.mailListFolderName,
                    R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read
                )
                binding.mailListFolderPreview.apply {
                    // Blank sender names are dropped here, so ["Ann", "", "Bo"] previews as "Ann,
                    // Bo"; an empty list shows the empty-folder text instead.
                    text = if (mailOfBinder.readMailsSenders.isEmpty()) {
                        view.context.getString(R.string.one_categories_folder_empty_label)
                    } else {
                        mailOfBinder.readMailsSenders.filter { senderName ->
                            senderName.isNotEmpty()
                        }.joinToString(", ")
                    }
                    setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read)
                }
                binding.mailListFolderNewLabel.isGone = true
            }

            // The position is read when the click happens, not at bind time, so it follows later
            // moves of the row.
            itemView.setOnClickListener {
                mailListItemActions.itemClicked(mail, absoluteAdapterPosition)
            }

            setupFirstAndLastFolder(binding)
        } else {
            // Zero width and height keep the item in the adapter while it takes no space on
            // screen.
            view.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    private fun setupFirstAndLastFolder(binding: MailListOneInboxFolderItemBinding) {
        binding.contentFolderItem.apply {

            // The top padding is reset to 0 first so that a recycled holder that once sat at
            // position 0 does not keep the extra space.
            this.setPadding(
                this.paddingLeft,
                0.px,
                this.paddingRight,
                this.paddingBottom
            )

            // Only the first row gets 4 dp of top padding, e.g. 8 px on a display with density
            // 2.0.
            if (layoutPosition == 0) {
                this.setPadding(
                    this.paddingLeft,
                    4.px,
                    this.paddingRight,
                    this.paddingBottom
                )
            }
        }
    }
}
