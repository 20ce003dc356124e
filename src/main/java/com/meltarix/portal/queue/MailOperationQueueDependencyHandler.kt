package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.OperationDependencyHandler
import com.meltarix.portal.android.mail.operationqueue.OperationType
import javax.inject.Inject

/**
 * Every mail operation ends in a call to the mail server, so each one needs the network.
 */
class MailOperationQueueDependencyHandler @Inject constructor() : OperationDependencyHandler {

    override fun needsNetwork(type: OperationType): Boolean = type in NETWORK_OPERATIONS

    private companion object {
        val NETWORK_OPERATIONS = setOf(
            MailOperations.LIST_FOLDERS,
            MailOperations.EMPTY_FOLDER,
            MailOperations.SET_SPAM,
            MailOperations.MOVE,
            MailOperations.DELETE,
            MailOperations.SET_FLAG,
            MailOperations.REFRESH_FOLDER
        )
    }
}
