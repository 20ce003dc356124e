/*
 * Satisfies LoginDaggerModuleInterface by handing the app graph the LoginWizardHelper held by the
 * login module's static component.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper

import dagger.Module
import dagger.Provides

@Module
class LoginDaggerModule : LoginDaggerModuleInterface {
    @Provides
    override fun provideLoginWizardHelper(): LoginWizardHelper {
        return LoginModule.loginComponent.loginWizardHelper
    }
}
