/*
 * Input of LIST_FOLDERS: only an account id, and not a MailOperationData.
 */
package com.meltarix.portal.queue.listfolders

data class ListFoldersOperationData(val accountId: Long)
