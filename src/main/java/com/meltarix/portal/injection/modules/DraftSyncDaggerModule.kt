/*
 * Hands the DraftRepo and DraftOperationEnqueuer held by DraftSyncModule.draftSyncComponent into
 * this graph.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer

import dagger.Module
import dagger.Provides

/**
 * Bridges DraftSyncModule's component into this graph.
 */
@Module
class DraftSyncDaggerModule {

    /**
     * Unscoped: draftSyncComponent is read on every injection, so the result follows whatever that
     * property holds at the moment of the call.
     */
    @Provides
    fun provideDraftRepo(): DraftRepo = DraftSyncModule.draftSyncComponent.draftRepo

    @Provides
    fun provideDraftSyncEnqueuer(): DraftOperationEnqueuer = DraftSyncModule.draftSyncComponent.draftOperationEnqueuer
}
