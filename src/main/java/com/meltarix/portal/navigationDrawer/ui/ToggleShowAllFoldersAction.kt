/*
 * Click action that flips the view model's show-all-folders setting.
 */
package com.meltarix.portal.navigationDrawer.ui

class ToggleShowAllFoldersAction(

    private val viewModel: NavigationDrawerViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.toggleShowAllFolders()
    }
}
