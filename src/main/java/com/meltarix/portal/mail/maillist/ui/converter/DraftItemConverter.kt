/*
 * Sorts drafts by creation time, newest first, and maps each one to a row in the given folder.
 * Each row is a plain email with no star, seal or trusted-sender data.
 */
package com.meltarix.portal.mail.maillist.ui.converter

import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.model.MessageType
import javax.inject.Inject

/**
 * Turns locally stored drafts into rows of the drafts folder, newest first.
 */
class DraftItemConverter @Inject constructor() {

    /**
     * sortedByDescending returns a new list, so the input is left unchanged. The sync status is
     * the ordinal of the draft's state, so reordering that enum changes the numbers the rows
     * carry. The row's date is the creation time in milliseconds.
     */
    fun convertDraftWithRevisionsToMailItem(
        drafts: List<DraftRepresentation>,
        folderId: Long
    ): List<MailListMailItem> = drafts
        .sortedByDescending { it.createdTimeStamp }
        .map { draft ->
            MailListMailItem(
                id = draft.id,
                accountId = draft.accountId,
                folderId = folderId,
                mailType = MessageType.EMAIL.text,
                uuid = draft.remoteMailUri,
                from = draft.from,
                to = draft.to,
                internalDate = draft.createdTimeStamp.time,
                isStarred = false,
                syncStatus = draft.draftSyncState.ordinal,
                sealUri = null,
                trustedLogo = null,
                trustedLogoId = null,
                trustedCheckId = null,
                subject = draft.subject,
                preview = draft.preview
            )
        }
}
