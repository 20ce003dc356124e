package com.meltarix.portal.android.mail.operationqueue

/**
 * Outcome of one queued operation. FAILED ends the operation, RETRY runs it again later, when
 * scheduleForInternet is true only once the device is online again.
 */
sealed class OperationResult(val exception: Throwable?) {

    class SUCCESS : OperationResult(null)

    class FAILED(val message: String, exception: Throwable? = null) : OperationResult(exception)

    class RETRY(
        val message: String,
        exception: Throwable,
        val scheduleForInternet: Boolean
    ) : OperationResult(exception)
}
