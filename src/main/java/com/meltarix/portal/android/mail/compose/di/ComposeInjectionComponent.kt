package com.meltarix.portal.android.mail.compose.di

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ComposeInjectionModule::class])
interface ComposeInjectionComponent : ComposeComponent
