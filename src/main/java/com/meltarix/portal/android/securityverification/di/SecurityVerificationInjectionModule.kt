/*
 * Supplies the security verification graph with four objects created elsewhere and passed in
 * through the constructor, and builds the push preferences and push subscriber from them. Those
 * two built objects get their dependencies by calling the sibling provider methods directly, not
 * through Dagger-injected parameters.
 */
package com.meltarix.portal.android.securityverification.di

import android.content.Context
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher

@Module
class SecurityVerificationInjectionModule(
    private val appContext: Context,
    private val securityVerificationModuleAdapter: SecurityVerificationModuleAdapter,
    private val tracker: Tracker,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    @Provides
    @Reusable
    fun provideAppContext(): Context {
        return appContext
    }

    @Provides
    @Reusable
    fun provideSecurityVerificationModuleAdapter(): SecurityVerificationModuleAdapter {
        return securityVerificationModuleAdapter
    }

    @Provides
    @Reusable
    fun provideTracker(): Tracker {
        return tracker
    }

    @Provides
    @Reusable
    fun backgroundDispatcher(): CoroutineDispatcher {
        return backgroundDispatcher
    }

    @Provides
    @Reusable
    fun provideSecurityPushPreferences(): SecurityPushPreferences {
        // Direct provider calls bypass Dagger, so each call of this method builds a new
        // SecurityPushPreferences.
        return SecurityPushPreferences(provideAppContext(), provideSecurityVerificationModuleAdapter())
    }

    @Provides
    @Reusable
    fun provideSecurityPushSubscriber(): SecurityPushSubscriber {
        // Builds its own SecurityPushPreferences through the direct call instead of using the
        // instance Dagger may cache for provideSecurityPushPreferences.
        return SecurityPushSubscriber(backgroundDispatcher(), provideSecurityVerificationModuleAdapter(),
                provideSecurityPushPreferences(), provideTracker())
    }
}
