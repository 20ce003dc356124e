package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

internal class MailListFragmentViewModelSetupFlows12(
    private val viewModel: MailListFragmentViewModel,
) : FlowCollector<FolderRepresentation?> {
    override suspend fun emit(representation: FolderRepresentation?) {
        if (!viewModel.changeIfStillCollecting { viewModel.onFolderChanged(representation) }) return
        // The selection is read after onFolderChanged runs, so ad placement follows the new
        // folder.
        val selectedFolder = viewModel.selectedFolder
        viewModel.setAdPlacement(selectedFolder)
        viewModel.deferredUntilFolderLoaded?.complete(Unit)
    }
}

/**
 * Runs [change] unless setupFlows has cancelled the calling collector, which it does under the view model's lock when
 * another folder is chosen: an emission of the folder left that was already on its way is dropped, not applied after
 * the new folder's.
 */
internal suspend fun MailListFragmentViewModel.changeIfStillCollecting(change: () -> Unit): Boolean {
    val collector = currentCoroutineContext().job
    return synchronized(this) { collector.isActive.also { if (it) change() } }
}
