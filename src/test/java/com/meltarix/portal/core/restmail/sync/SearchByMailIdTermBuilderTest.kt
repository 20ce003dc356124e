/*
 * Checks that a repeated id is sent once, in first-seen order, within a single mail.id.in
 * condition, and that the limit becomes the query's amount.
 */
package com.meltarix.portal.core.restmail.sync

import org.junit.Assert.assertEquals
import org.junit.Test

class SearchByMailIdTermBuilderTest {

    @Test
    fun sendsEachIdOnceWithTheLimit() {
        val query = SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(listOf("a", "b", "a"), 100)

        assertEquals(listOf("mail.id.in:a,b"), query.queries.single().conditions)
        assertEquals(100, query.amount)
    }
}
