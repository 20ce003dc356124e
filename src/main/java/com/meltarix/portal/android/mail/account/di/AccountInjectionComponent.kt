/*
 * Dagger component that serves AccountComponent's objects from AccountInjectionModule.
 */
package com.meltarix.portal.android.mail.account.di

import dagger.Component

@Component(modules = [AccountInjectionModule::class])
interface AccountInjectionComponent : AccountComponent
