/*
 * Dagger component over LoginInjectionModule: each inject fills that screen's @Inject fields, and
 * the inherited LoginComponent getters hand out the wizard helper and view model factory.
 */
package com.meltarix.portal.android.mail.login.di

import com.meltarix.portal.android.mail.login.registration.RegistrationActivity
import com.meltarix.portal.android.mail.login.view.LoginActivity
import com.meltarix.portal.android.mail.login.view.LoginFragment
import dagger.Component

@Component(modules = [LoginInjectionModule::class])
interface LoginInjectionComponent : LoginComponent {
    fun inject(loginActivity: LoginActivity)

    fun inject(loginFragment: LoginFragment)

    fun inject(registrationActivity: RegistrationActivity)
}
