/*
 * Reports the mail-list resume at the first non-null folder and then cancels the given scope. If
 * the tracker is null, nothing is reported, but the scope is still cancelled.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class MailListFragmentViewModelTrackOnResume12(
    private val viewModel: MailListFragmentViewModel,
    private val firstStart: Boolean,
    private val scope: CoroutineScope,
) : FlowCollector<FolderRepresentation?> {
    override suspend fun emit(representation: FolderRepresentation?) {
        if (representation != null) {
            viewModel.mailModuleTracker?.onResumeMaillist(firstStart)
            scope.cancel()
        }
    }
}
