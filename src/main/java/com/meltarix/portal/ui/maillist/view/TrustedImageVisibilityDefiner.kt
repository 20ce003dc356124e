package com.meltarix.portal.ui.maillist.view

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.util.MailListTimeProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Decides which mails of the shown list show their trusted images: only in the folders the
 * configuration names, only mails younger than the maximum age, and with at least the minimum
 * distance (in list positions) between two such mails. A mail once chosen stays chosen while its
 * folder is shown, so images don't jump around when the list changes.
 */
class TrustedImageVisibilityDefiner @Inject constructor(
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val mailListRepository: MailListRepository,
    private val timeProvider: MailListTimeProvider
) {

    private var folderId: Long? = null
    @Volatile
    private var visibleMailIds: Set<Long> = emptySet()

    suspend fun onMailListCollect(mails: List<MailListEntity>, folderId: Long, folderName: String?) {
        if (this.folderId != folderId) {
            this.folderId = folderId
            visibleMailIds = emptySet()
        }
        if (folderName == null || !mailListModuleAdapter.shouldShowTrustedImageInFolder(folderName)) {
            visibleMailIds = emptySet()
            return
        }
        val mailIdsWithImages = mailListRepository.getAllMailIdsWithTrustedImages().toSet()
        val minDistance = mailListModuleAdapter.getMinDistanceBetweenTrustedImageMails()
        val oldestDate = timeProvider.currentTimeMillis -
            TimeUnit.DAYS.toMillis(mailListModuleAdapter.getMaxAgeInDaysTrustedImageMails().toLong())
        val chosen = visibleMailIds
        val visible = mutableSetOf<Long>()
        var lastVisiblePosition: Int? = null
        mails.forEachIndexed { position, mail ->
            val isCandidate = mail.id in mailIdsWithImages && (mail.date ?: mail.internalDate) >= oldestDate
            val farEnough = lastVisiblePosition?.let { position - it >= minDistance } ?: true
            if (isCandidate && (mail.id in chosen || farEnough)) {
                visible.add(mail.id)
                lastVisiblePosition = position
            }
        }
        visibleMailIds = visible
    }

    fun getVisible(mailId: Long): Boolean = mailId in visibleMailIds
}
