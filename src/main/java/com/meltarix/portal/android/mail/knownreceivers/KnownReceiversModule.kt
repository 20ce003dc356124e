package com.meltarix.portal.android.mail.knownreceivers

import android.content.Context

object KnownReceiversModule {

    /**
     * Set only by init; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var knownReceiversComponent: KnownReceiversComponent
        private set

    /**
     * The adapter's members all have defaults, so the module keeps nothing of it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun init(appContext: Context, knownReceiversModuleAdapter: KnownReceiversModuleAdapter) {
        knownReceiversComponent = KnownReceiversComponent(KnownReceiversRepo(appContext))
    }
}

/**
 * What the known receivers module hands to the other modules.
 */
class KnownReceiversComponent(val knownReceiversRepo: KnownReceiversRepo)
