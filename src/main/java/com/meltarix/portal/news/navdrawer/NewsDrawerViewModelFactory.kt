/*
 * Hands out a NewsDrawerViewModel built with the given NavigationDrawerManager.
 */
package com.meltarix.portal.news.navdrawer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.navigationDrawer.NavigationDrawerManager

class NewsDrawerViewModelFactory(
    private val navigationDrawerManager: NavigationDrawerManager,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked, so the factory may only be asked for NewsDrawerViewModel; any
     * other class fails at the caller's cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NewsDrawerViewModel(navigationDrawerManager) as T
}
