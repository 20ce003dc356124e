/*
 * Builds the login screen's view model from the injected tracker and module adapter.
 */
package com.meltarix.portal.android.mail.login.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class LoginFragmentViewModelFactory @Inject constructor(
    private val tracker: Tracker,
    private val moduleAdapter: LoginModuleAdapter
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not looked at. Each call returns a new LoginFragmentViewModel whose
        // account setup runs on Dispatchers.IO.
        return LoginFragmentViewModel(tracker, moduleAdapter, Dispatchers.IO) as T
    }
}
