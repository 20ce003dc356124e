/*
 * Builds the about page's view model for a ViewModelProvider from the given Application and
 * Preferences.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences

class AboutPreferencesViewModelFactory(
    private val application: Application,
    private val preferences: Preferences
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes only for AboutPreferencesViewModel or a supertype of it, such as ViewModel; any
        // other class throws IllegalArgumentException, which also makes the unchecked cast below
        // hold.
        require(modelClass.isAssignableFrom(AboutPreferencesViewModel::class.java)) {
            "Only AboutPreferencesViewModel can be created by this factory"
        }
        return AboutPreferencesViewModel(application, preferences) as T
    }
}
