/*
 * Holds the dependency graph of the security verification module. init builds the graph from the
 * host's context, adapter and background dispatcher, together with the tracker read from the
 * application component. The result is kept in the lateinit component, which throws if it is read
 * before init has run.
 */
package com.meltarix.portal.android.securityverification

import android.content.Context
import com.meltarix.portal.android.securityverification.di.DaggerSecurityVerificationInjectionComponent
import com.meltarix.portal.android.securityverification.di.SecurityVerificationInjectionComponent
import com.meltarix.portal.android.securityverification.di.SecurityVerificationInjectionModule
import com.meltarix.portal.injection.ComponentProvider
import kotlinx.coroutines.CoroutineDispatcher

object SecurityVerificationModule {

    /**
     * Set by init, which takes the app's tracker: the application component must be set first.
     */
    lateinit var component: SecurityVerificationInjectionComponent

    fun init(
            appContext: Context,
            moduleAdapter: SecurityVerificationModuleAdapter,
            backgroundDispatcher: CoroutineDispatcher
    ) {
        // Calling init again builds a fresh graph and replaces the earlier one for everything that
        // reads component afterwards.
        component = DaggerSecurityVerificationInjectionComponent.builder().securityVerificationInjectionModule(
                SecurityVerificationInjectionModule(
                        appContext,
                        moduleAdapter,
                        ComponentProvider.getApplicationComponent().tracker,
                        backgroundDispatcher
                )
        ).build()
    }
}
