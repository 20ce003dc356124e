/*
 * Dagger component whose bindings come from SecurityVerificationInjectionModule, typed as
 * SecurityVerificationComponent.
 */
package com.meltarix.portal.android.securityverification.di

import dagger.Component

@Component(modules = [SecurityVerificationInjectionModule::class])
interface SecurityVerificationInjectionComponent : SecurityVerificationComponent
