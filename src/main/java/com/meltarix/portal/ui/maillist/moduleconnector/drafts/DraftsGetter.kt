/*
 * Turns the draft repository's flow of an account's drafts into a flow of mail list rows, handing
 * the converter every emitted draft list together with the folder id the rows belong to.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The rows of an account's drafts folder, from the draft sync module's store.
 */
class DraftsGetter @Inject constructor(
    private val draftItemConverter: DraftItemConverter,
    private val draftRepo: DraftRepo
) {

    /**
     * The flow emits one converted row list per emission of the repository's flow; folderId is not
     * used to pick drafts, only passed on to the converter.
     */
    fun getMailItems(accountId: Long, folderId: Long): Flow<List<MailListMailItem>> =
        draftRepo.getDraftsFlow(accountId).map { draftItemConverter.convertDraftWithRevisionsToMailItem(it, folderId) }
}
