/*
 * Forwards each emitted One Inbox flag to the fragment's internal handler, with false as the
 * second argument.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.FlowCollector

internal class OneInboxChangeCollector(private val fragment: MailListFragment) : FlowCollector<Boolean> {
    override suspend fun emit(isOneInboxEnabled: Boolean) {
        fragment.onOneInboxChangedInternal(isOneInboxEnabled, false)
    }
}
