/*
 * Holds the seven OperationType keys that MailOperationFactory and the dependency handler check
 * types against; @JvmField makes each one a static field for Java callers.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.OperationType

/**
 * The mail operations the queue runs.
 */
object MailOperations {
    @JvmField
    val LIST_FOLDERS = OperationType("list_folders")

    @JvmField
    val EMPTY_FOLDER = OperationType("empty_folder")

    @JvmField
    val SET_SPAM = OperationType("set_spam")

    @JvmField
    val MOVE = OperationType("move")

    @JvmField
    val DELETE = OperationType("delete")

    @JvmField
    val SET_FLAG = OperationType("set_flag")

    @JvmField
    val REFRESH_FOLDER = OperationType("refresh_folder")
}
