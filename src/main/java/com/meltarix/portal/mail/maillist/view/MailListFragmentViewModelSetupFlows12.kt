package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.FlowCollector

internal class MailListFragmentViewModelSetupFlows12(
    private val viewModel: MailListFragmentViewModel,
) : FlowCollector<FolderRepresentation?> {
    override suspend fun emit(representation: FolderRepresentation?) {
        viewModel.onFolderChanged(representation)
        // The selection is read after onFolderChanged runs, so ad placement follows the new
        // folder.
        val selectedFolder = viewModel.selectedFolder
        viewModel.setAdPlacement(selectedFolder)
        viewModel.deferredUntilFolderLoaded?.complete(Unit)
    }
}
