/*
 * The provider is unscoped, so each injection reads knownReceiversRepo from
 * KnownReceiversModule.knownReceiversComponent again rather than keeping its own reference.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversModule
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo

import dagger.Module
import dagger.Provides

/**
 * Hands out the KnownReceiversRepo owned by KnownReceiversModule.
 */
@Module
class KnownReceiversDaggerModule {
    @Provides
    fun provideKnownReceiversModule(): KnownReceiversRepo = KnownReceiversModule.knownReceiversComponent.knownReceiversRepo
}
