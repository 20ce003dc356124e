package com.meltarix.portal.android.mail.operationqueue

/**
 * Thrown by a pre-queue step that cannot run; the operation is then not queued.
 */
class OperationQueueException(message: String) : Exception(message)
