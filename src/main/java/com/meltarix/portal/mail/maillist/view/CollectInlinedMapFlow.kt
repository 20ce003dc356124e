/*
 * Wraps a source flow so that each collect passes through CollectInlinedMapCollector, which yields
 * mail items built by the view model instead of raw mail entities.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectInlinedMapFlow<T>(private val source: Flow<T>,
                                               private val model: MailListFragmentViewModel) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(CollectInlinedMapCollector(collector, model))
    }
}
