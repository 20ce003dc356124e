/*
 * Binds DeveloperOptions, created by its no-argument constructor, as a @Singleton-scoped binding.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.developer.DeveloperOptions

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DeveloperModule {
    @Provides
    @Singleton
    fun provideDeveloperOptions(): DeveloperOptions = DeveloperOptions()
}
