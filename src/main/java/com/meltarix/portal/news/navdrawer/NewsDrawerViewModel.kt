/*
 * Exposes the fixed list of news sections and the selected account as a drawer entry; the account
 * flow is mapped from NavigationDrawerManager and collected in viewModelScope until the view model
 * is cleared.
 */
package com.meltarix.portal.news.navdrawer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.news.categories.NewsCategory
import com.meltarix.portal.news.categories.NewsCategoryProvider

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The news drawer shows the news sections and the account selected in the mail drawer.
 */
class NewsDrawerViewModel(navigationDrawerManager: NavigationDrawerManager) : ViewModel() {

    val newsCategories: List<NewsCategory> = NewsCategoryProvider.newsCategories

    /**
     * Eagerly starts collecting at once, and the first value is read synchronously from
     * selectedAccount, so value matches the current account before the flow first emits; a null
     * account maps to null.
     */
    val currentAccount: StateFlow<DrawerAccountRepresentation?> = navigationDrawerManager.selectedAccountFlow
        .map { it?.toDrawerAccount() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, navigationDrawerManager.selectedAccount?.toDrawerAccount())

    /**
     * A null name or email becomes an empty string; id and uuid pass through unchanged, and the
     * last argument is always 0.
     */
    private fun Account.toDrawerAccount() =
        DrawerAccountRepresentation(id, uuid, name.orEmpty(), email.orEmpty(), 0)
}
