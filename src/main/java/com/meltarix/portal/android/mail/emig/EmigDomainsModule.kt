package com.meltarix.portal.android.mail.emig

import android.content.Context
import okhttp3.OkHttpClient

object EmigDomainsModule {

    /**
     * Set only by init; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emigDomainsComponent: EmigDomainsComponent
        private set

    /**
     * The domain repository loads nothing yet, so the module keeps neither the client nor the
     * adapter.
     */
    @Suppress("UNUSED_PARAMETER")
    fun init(appContext: Context, okHttpClient: OkHttpClient, domainsModuleAdapter: EmigDomainsModuleAdapter) {
        emigDomainsComponent = EmigDomainsComponent(DomainRepo())
    }
}

/**
 * What the EMiG domains module hands to the other modules.
 */
class EmigDomainsComponent(val domainRepo: DomainRepo)
