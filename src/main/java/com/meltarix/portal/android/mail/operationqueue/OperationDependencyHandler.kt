package com.meltarix.portal.android.mail.operationqueue

/**
 * Tells the queue what an operation depends on before it can run.
 */
interface OperationDependencyHandler {

    fun needsNetwork(type: OperationType): Boolean
}
