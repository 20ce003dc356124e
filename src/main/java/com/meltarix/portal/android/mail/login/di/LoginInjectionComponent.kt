package com.meltarix.portal.android.mail.login.di

import dagger.Component

@Component(modules = [LoginInjectionModule::class])
interface LoginInjectionComponent : LoginComponent
