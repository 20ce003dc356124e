/*
 * Turns each emitted list of mail entities into mail items before passing it downstream. For each
 * list, the trusted-image visibility definer is told first. Then attachments and trusted dialog
 * image URLs are loaded for all the mail ids, and each entity is joined with them.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.database.room.entities.MailListEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CollectInlinedMapCollector<T>(private val collector: FlowCollector<T>,
                                                    private val model: MailListFragmentViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val mailListEntities = value as List<MailListEntity>

        val trustedImageVisibilityDefiner = model.trustedImageVisibilityDefiner
        // -300 is used when no folder is selected
        val primaryFolderId = model.selectedFolder?.id ?: -300L
        val cocosFolderName = model.mapToCocosFolderName()
        trustedImageVisibilityDefiner.onMailListCollect(mailListEntities, primaryFolderId, cocosFolderName)

        val mailIds = mailListEntities.map { it.id }
        // Both lookups take the whole id list, so each runs once per emission rather than once per
        // mail.
        val attachments = model.mailListRepo.getNonInlineAttachmentsForMails(mailIds)
        val trustedImageDialogUrls = model.mailListRepo.getTrustedDialogImageUrls(mailIds)
        val result = mailListEntities.map { model.createMailItem(it, attachments, trustedImageDialogUrls) }

        @Suppress("UNCHECKED_CAST")
        collector.emit(result as T)
    }
}
