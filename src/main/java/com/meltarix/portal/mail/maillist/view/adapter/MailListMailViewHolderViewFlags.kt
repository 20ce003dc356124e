/*
 * Per-row display switches read by MailListMailViewHolder.bind for attachments, starring,
 * selection and delete confirmation.
 */
package com.meltarix.portal.mail.maillist.view.adapter

data class MailListMailViewHolderViewFlags(
    val showAttachmentsInMailList: Boolean,
    val showPriorityFlagInMailList: Boolean,
    val isSelected: Boolean,
    val showMailDeleteConfirmation: Boolean,
)
