/*
 * Holds only for a non-null representation; it never actually suspends.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation

internal class MailListFragmentViewModelTrackOnResume11 {
    suspend operator fun invoke(representation: FolderRepresentation?) = representation != null
}
