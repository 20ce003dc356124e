/*
 * Wraps a source flow so that every list it emits reaches the collector with all its folder items
 * set visible.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OneInboxFolderItemsFlow<T>(private val source: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(OneInboxFolderItemsCollector(collector))
    }
}
