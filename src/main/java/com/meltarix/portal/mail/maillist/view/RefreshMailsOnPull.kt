/*
 * Forwards a pull-to-refresh gesture to the view model's suspending refresh.
 */
package com.meltarix.portal.mail.maillist.view

suspend fun MailListFragment.refreshMailsOnPull() {
    viewModel.onPullToRefresh()
}
