package com.meltarix.portal.mail.maillist.view.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import com.meltarix.portal.mail.maillist.databinding.MailListFooterBinding
import com.meltarix.portal.mail.maillist.ui.MailListItemActions

/**
 * The last row of the list; shows a progress while more mails load, else a word that a tap loads more.
 */
class MailListFooterViewHolder(
    private val binding: MailListFooterBinding,
    private val mailListItemActions: MailListItemActions,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { mailListItemActions.itemClicked(MailListFooterItem(), bindingAdapterPosition) }
    }

    fun updateLoadingProgress(isLoading: Boolean) {
        binding.mailListFooterProgress.isVisible = isLoading
        binding.mailListFooterText.isVisible = !isLoading
    }
}
