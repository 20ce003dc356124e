/*
 * Collects unified-inbox folder lists and applies each one only while this collector is still
 * active. It then sets the ad placement for the selected folder and completes the folder-loaded
 * signal.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.FlowCollector

internal class MailListFragmentViewModelSetupFlows11(
    private val viewModel: MailListFragmentViewModel,
) : FlowCollector<List<FolderRepresentation>> {
    override suspend fun emit(value: List<FolderRepresentation>) {
        // A dropped, stale list returns here and completes nothing.
        if (!viewModel.changeIfStillCollecting { viewModel.onUnifiedInboxFoldersChanged(value) }) return
        val selectedFolder = viewModel.selectedFolder
        viewModel.setAdPlacement(selectedFolder)
        viewModel.deferredUntilFolderLoaded?.complete(Unit)
    }
}
