/*
 * Click action for the folder refresh button: it starts the view model's remote folder refresh,
 * then records a folder-refresh tracking event for the account.
 */
package com.meltarix.portal.navigationDrawer.ui

import com.meltarix.portal.tracking.MailTrackerSections

class RefreshFoldersAction(

    private val viewModel: NavigationDrawerViewModel,
    private val navigationDrawerParams: NavigationDrawerParams,
    private val selectedAccountId: Long,
) : () -> Unit {

    override fun invoke() {
        viewModel.remoteRefreshFolders()
        // The tracker helper is read at click time.
        navigationDrawerParams.trackerHelper.value
            .callTracker(selectedAccountId, MailTrackerSections.FOLDER_REFRESH)
    }
}
