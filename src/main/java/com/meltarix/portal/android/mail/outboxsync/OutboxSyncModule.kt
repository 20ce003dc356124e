/*
 * Holds the module's component. init must run before outboxSyncComponent is read, or lateinit
 * throws, and the component gets only the application context.
 */
package com.meltarix.portal.android.mail.outboxsync

import android.content.Context
import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncComponent

object OutboxSyncModule {

    lateinit var outboxSyncComponent: OutboxSyncComponent
        private set

    fun init(context: Context, outboxSyncModuleAdapter: OutboxSyncModuleAdapter) {
        outboxSyncComponent = OutboxSyncComponent(context.applicationContext, outboxSyncModuleAdapter)
    }
}
