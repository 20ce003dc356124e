/*
 * Carries the inputs for a queued operation that sets or clears one flag on several mails.
 */
package com.meltarix.portal.queue.setflag

import com.meltarix.portal.core.Flag
import com.meltarix.portal.queue.MailOperationData

data class SetFlagOperationData(
    override val sourceFolderId: Long,
    val accountId: Long,
    val mailIds: List<Long>,
    val flag: Flag?,
    val newState: Boolean
) : MailOperationData
