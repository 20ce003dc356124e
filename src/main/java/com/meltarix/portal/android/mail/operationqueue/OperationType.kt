package com.meltarix.portal.android.mail.operationqueue

/**
 * Names the kind of a queued operation; the name is what a stored operation is read back by.
 */
data class OperationType(val name: String)
