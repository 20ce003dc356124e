package com.meltarix.portal.android.mail.login.di

import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardViewModelFactory

/**
 * Exposes the login module's objects to code outside the graph.
 */
interface LoginComponent {
    val loginWizardHelper: LoginWizardHelper

    val loginWizardViewModelFactory: LoginWizardViewModelFactory
}
