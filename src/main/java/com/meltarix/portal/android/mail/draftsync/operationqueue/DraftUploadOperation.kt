package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftRepoImpl
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType

/**
 * Uploads a stored draft to the drafts folder of the server.
 */
internal class DraftUploadOperation(
    draft: DraftRepresentation,
    private val draftRepo: DraftRepoImpl
) : Operation<DraftRepresentation>(draft) {

    override val type = TYPE

    /**
     * The draft is in the store already; there is no local change left to make.
     */
    override fun preQueueStep() = Unit

    override fun onExecute(): OperationResult = draftRepo.upload(data)

    override fun onError(operationResult: OperationResult) {
        draftRepo.onOperationFailed(data, operationResult)
    }

    companion object {
        val TYPE = OperationType("draft_upload")
    }
}
