package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.FlowCollector

private class OneInboxChangeCollector(private val fragment: MailListFragment) : FlowCollector<Boolean> {
    override suspend fun emit(isOneInboxEnabled: Boolean) {
        // Every emitted value, repeats included, is forwarded with false.
        fragment.onOneInboxChangedInternal(isOneInboxEnabled, false)
    }
}
