/*
 * Builds the header view model from the executor and commands provider it was given.
 * ViewModelProvider calls create only when no instance is already retained.
 */
package com.meltarix.portal.ui.maildetails.mailheader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.core.controller.rest.CommandsProvider

class RfcHeaderFragmentViewModelFactory(
    private val rxCommandExecutor: RxCommandExecutor,
    private val commandsProvider: CommandsProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the view model class itself or a supertype such as ViewModel. Any other class
        // throws IllegalArgumentException.
        require(modelClass.isAssignableFrom(RfcHeaderFragmentViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        return RfcHeaderFragmentViewModel(rxCommandExecutor, commandsProvider) as T
    }
}
