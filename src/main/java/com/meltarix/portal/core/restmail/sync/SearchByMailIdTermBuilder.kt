package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation

/**
 * Builds the search that fetches mails by their server ids, e.g. ["a", "b"] gives the term
 * "mail.id.in:a,b". Duplicate ids are sent once; at most limit mails come back, newest first.
 */
object SearchByMailIdTermBuilder {

    @JvmStatic
    fun generateCompositeMailQueryRepresentation(mailIds: Collection<String>, limit: Int): CompositeMailQueryRepresentation {
        val term = "mail.id.in:" + mailIds.distinct().joinToString(",")
        return CompositeMailQueryRepresentation(
            null,
            listOf(SingleMailQueryRepresentation(listOf(term))),
            null,
            null,
            limit,
            "INTERNALDATE desc",
            null,
            null,
            null
        )
    }
}
