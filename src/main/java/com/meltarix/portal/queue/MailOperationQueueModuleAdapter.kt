/*
 * Links the queue's failure callback to crash reporting: onOperationFailed() sends a result's
 * exception to CrashManager as a handled crash, labelled with the operation type's name.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.trackingcrashes.CrashManager
import javax.inject.Inject

/**
 * Reports the mail operations that failed for good with an exception.
 */
class MailOperationQueueModuleAdapter @Inject constructor(
    private val crashManager: CrashManager
) : OperationQueueModuleAdapter {

    override fun onOperationFailed(type: OperationType, operationResult: OperationResult) {
        // A result that carries no exception is dropped here and never reported.
        val exception = operationResult.exception ?: return
        crashManager.submitHandledCrash(exception, "Mail operation ${type.name} failed")
    }
}
