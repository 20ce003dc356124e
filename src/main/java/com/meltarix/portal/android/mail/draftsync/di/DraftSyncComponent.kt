/*
 * Builds the draft sync objects for one init. The enqueuer and the account cleaner share the queue
 * and the DraftRepoImpl behind draftRepo, so triggering runs the operations this repository queued
 * and cleaning changes the drafts it holds.
 */
package com.meltarix.portal.android.mail.draftsync.di

import android.content.Context
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.draftsync.DraftAccountCleaner
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.DraftRepoImpl
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer
import com.meltarix.portal.android.mail.operationqueue.OperationQueue

/**
 * The draft sync module's objects, one of each per init. Draft operations run in a queue of their
 * own.
 */
class DraftSyncComponent internal constructor(context: Context, moduleAdapter: DraftSyncModuleAdapter) {

    private val operationQueue = OperationQueue()

    val addressParser = AddressParser()

    /**
     * Gets the same queue the enqueuer below triggers.
     */
    private val draftRepoImpl = DraftRepoImpl(context, moduleAdapter, operationQueue)

    val draftRepo: DraftRepo = draftRepoImpl

    val draftOperationEnqueuer: DraftOperationEnqueuer = object : DraftOperationEnqueuer {
        override fun triggerDraftOperations() {
            operationQueue.trigger()
        }
    }

    /**
     * Shares the repository instance behind draftRepo.
     */
    val draftAccountCleaner: AccountDataHolder = DraftAccountCleaner(draftRepoImpl)
}
