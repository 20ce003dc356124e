/*
 * Queues the server deletion of a draft already removed from the store. A run calls deleteOnServer
 * with the draft as it was deleted, and a failed result goes to onOperationFailed; whether a run
 * is retried follows from that result.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftRepoImpl
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType

/**
 * Moves a deleted draft's server copy to the trash.
 */
internal class DraftDeleteOperation(
    draft: DraftRepresentation,
    private val draftRepo: DraftRepoImpl
) : Operation<DraftRepresentation>(draft) {

    override val type = TYPE

    /**
     * The draft has left the store already.
     */
    override fun preQueueStep() = Unit

    /**
     * Ends without a request when the draft was restored meanwhile.
     */
    override fun onExecute(): OperationResult = draftRepo.deleteOnServer(data)

    override fun onError(operationResult: OperationResult) {
        draftRepo.onOperationFailed(data, operationResult)
    }

    companion object {
        val TYPE = OperationType("draft_delete")
    }
}
