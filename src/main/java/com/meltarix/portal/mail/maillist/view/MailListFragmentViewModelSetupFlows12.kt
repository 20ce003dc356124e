package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

internal class MailListFragmentViewModelSetupFlows12(
    private val viewModel: MailListFragmentViewModel,
) : FlowCollector<FolderRepresentation?> {
    override suspend fun emit(representation: FolderRepresentation?) {
        // setupFlows cancels this collector under the view model's lock when another folder is chosen: an emission
        // of the folder left that was already on its way is dropped here, not applied after the new folder's.
        val collector = currentCoroutineContext().job
        synchronized(viewModel) {
            if (!collector.isActive) return
            viewModel.onFolderChanged(representation)
        }
        // The selection is read after onFolderChanged runs, so ad placement follows the new
        // folder.
        val selectedFolder = viewModel.selectedFolder
        viewModel.setAdPlacement(selectedFolder)
        viewModel.deferredUntilFolderLoaded?.complete(Unit)
    }
}
