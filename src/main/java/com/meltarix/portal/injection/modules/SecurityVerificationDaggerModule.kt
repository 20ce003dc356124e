/*
 * Bridges two security-verification objects into the app graph by delegating to that module's
 * static component. This includes a binding for the SecurityPushSubscriber type that the account
 * cleaner provider requests.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber

import dagger.Module
import dagger.Provides

@Module
class SecurityVerificationDaggerModule {

    @Provides
    fun provideSecurityModuleAdapter(): SecurityVerificationModuleAdapter =
        SecurityVerificationModule.component.provideSecurityModuleAdapter()

    @Provides
    fun provideSecurityPushSubscriber(): SecurityPushSubscriber =
        SecurityVerificationModule.component.provideSecurityPushSubscriber()
}
