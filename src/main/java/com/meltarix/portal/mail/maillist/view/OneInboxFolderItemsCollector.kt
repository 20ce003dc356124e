/*
 * Marks every folder item in each emitted list as visible, changing the items in place. It then
 * forwards that same list downstream.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem
import kotlinx.coroutines.flow.FlowCollector

internal class OneInboxFolderItemsCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        (value as List<MailListFolderItem>).onEach { it.visible = true }
        collector.emit(value)
    }
}
