/*
 * Builds LoginWizardViewModel from the dependencies given to its constructor. modelClass is not
 * looked at, so every create call returns a new LoginWizardViewModel, and all of them share these
 * same dependencies.
 */
package com.meltarix.portal.android.mail.login.view.wizard

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import kotlin.coroutines.CoroutineContext

class LoginWizardViewModelFactory(
    private val tracker: Tracker,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val loginWizardHelper: LoginWizardHelper,
    private val context: Context,
    private val backgroundDispatcher: CoroutineContext
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginWizardViewModel(tracker, loginModuleAdapter, loginWizardHelper, context, backgroundDispatcher) as T
    }
}
