/*
 * Holds the module's single component; init must run before draftSyncComponent is read, and
 * calling it again replaces the component.
 */
package com.meltarix.portal.android.mail.draftsync

import android.content.Context
import com.meltarix.portal.android.mail.draftsync.di.DraftSyncComponent

object DraftSyncModule {

    lateinit var draftSyncComponent: DraftSyncComponent
        private set

    fun init(context: Context, draftSyncModuleAdapter: DraftSyncModuleAdapter) {
        draftSyncComponent = DraftSyncComponent(context.applicationContext, draftSyncModuleAdapter)
    }
}
