/*
 * Ignores null at the first non-null representation. It builds a Folder from that representation's
 * id and virtual flag, reports the tab selection with the given time and cancels the scope.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class MailListFragmentViewModelTrackTabSelected11(
    private val viewModel: MailListFragmentViewModel,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(representation: FolderRepresentation?, time: Long) {
        if (representation != null) {
            val mmti = viewModel.trackerHelper as MailModuleTrackerInterface
            val folder = Folder(representation.id, representation.isVirtual)
            mmti.onTabSelectedMaillist(folder, time)
            scope.cancel()
        }
    }
}
