package com.meltarix.portal.android.mail.login.di

import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper

/**
 * Exposes the login module's objects to code outside the graph.
 */
interface LoginComponent {
    val loginWizardHelper: LoginWizardHelper
}
