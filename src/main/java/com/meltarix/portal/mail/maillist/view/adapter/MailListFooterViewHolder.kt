package com.meltarix.portal.mail.maillist.view.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.databinding.MailListFooterBinding
import com.meltarix.portal.mail.maillist.ui.MailListItemActions

/**
 * The last row of the list; shows a progress while more mails load.
 */
class MailListFooterViewHolder(
    private val binding: MailListFooterBinding,
    private val mailListItemActions: MailListItemActions,
) : RecyclerView.ViewHolder(binding.root) {

    fun updateLoadingProgress(isLoading: Boolean) {
        binding.mailListFooterProgress.isVisible = isLoading
    }
}
