package com.meltarix.portal.android.mail.operationqueue

/**
 * The host app's side of the operation queue module.
 */
interface OperationQueueModuleAdapter {

    /**
     * An operation ended with a result other than SUCCESS and is not tried again.
     */
    fun onOperationFailed(type: OperationType, operationResult: OperationResult)
}
