/*
 * Maps a mail to a SmartHeaderType in two lookups: the mail's first virtual folder from the
 * repository, then that folder's type code.
 */
package com.meltarix.portal.smartinbox

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.database.orm.Mail
import javax.inject.Inject

/** Picks the header type from the first smart (virtual) folder the mail belongs to. */
class SmartHeaderTypeProvider @Inject constructor(private val virtualFolderRepository: VirtualFolderRepository) {

    fun byMail(mail: Mail): SmartHeaderType {
        // A mail without an id gets NONE, just like a mail that belongs to no virtual folder.
        val mailId = mail.id ?: return SmartHeaderType.NONE
        val folder = virtualFolderRepository.getFirstVirtualFolderForMail(mailId) ?: return SmartHeaderType.NONE
        // Only five codes have a header. Any other code, for example 13, falls through to NONE.
        return when (VirtualFolderRepository.folderTypeOf(folder.type)) {
            10 -> SmartHeaderType.NEWSLETTER
            11 -> SmartHeaderType.TNT
            12 -> SmartHeaderType.IMPORTANT
            14 -> SmartHeaderType.SOCIAL_MEDIA
            17 -> SmartHeaderType.CONTRACT
            else -> SmartHeaderType.NONE
        }
    }
}
