/*
 * Declares the single provider a login Dagger module must implement.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper

interface LoginDaggerModuleInterface {
    fun provideLoginWizardHelper(): LoginWizardHelper
}
