package com.meltarix.portal.ui.maillist.view

/**
 * The mails selected in the mail list's action mode.
 */
interface MailSelectorInterface {
    fun getSelectedIds(): Set<Long>

    fun getSelectedCount(): Int

    fun setAllSelected(selected: Boolean)

    fun allSelected(): Boolean

    fun noneSelected(): Boolean

    fun isSelectionUnread(): Boolean

    fun isSelectionStarred(): Boolean

    fun isEverySelectionInSpam(): Boolean

    fun deleteSelected()
}
