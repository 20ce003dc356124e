/*
 * Shows the categories header or removes it from layout, then refreshes its One Inbox filter from
 * the account's feature activation. It throws if the binding is null.
 */
package com.meltarix.portal.mail.maillist.view

import android.view.View

private fun MailListFragment.updateCategoriesHeaderVisibility(show: Boolean) {
    checkNotNull(binding).categoriesHeaderLayout.apply {
        visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
        setOneInboxFilter(viewModel.isOneInboxFeatureActivatedForAccount())
    }
}
