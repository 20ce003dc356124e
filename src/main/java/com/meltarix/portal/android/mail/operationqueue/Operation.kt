package com.meltarix.portal.android.mail.operationqueue

import com.meltarix.portal.android.lib.commands.CommandException

/**
 * One queued operation. The queue calls preQueueStep once when the operation is queued (the
 * optimistic local change), onExecute until it no longer answers RETRY, and onError with any
 * result that is not SUCCESS.
 */
abstract class Operation<T>(val data: T) {

    abstract val type: OperationType

    @Throws(OperationQueueException::class)
    abstract fun preQueueStep()

    @Throws(CommandException::class)
    abstract fun onExecute(): OperationResult

    abstract fun onError(operationResult: OperationResult)
}
