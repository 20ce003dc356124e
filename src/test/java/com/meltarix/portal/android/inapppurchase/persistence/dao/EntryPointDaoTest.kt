/*
 * Tests the insertOrUpdate that EntryPointDao itself provides, run against a map-backed subclass
 * that overrides the single-row and list operations. Because of this, only the base class's
 * insert-then-update logic is under test. The subclass answers -1 from insert for an id already
 * present and records every entity passed to update. The tests read those records and the stored
 * rows to see which entities were inserted and which updated.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class EntryPointDaoTest {

    /**
     * JUnit creates a new test instance for each test, so the rows start empty every time.
     */
    private val dao = MapEntryPointDao()

    @Test
    fun insertOrUpdateInsertsNewRowsAndUpdatesExistingOnes() {
        dao.insert(entryPoint("a", campaign = "old"))

        // a already exists, so its insert answers -1 and only a goes to update; b is inserted as a
        // new row.
        dao.insertOrUpdate(listOf(entryPoint("a", campaign = "new"), entryPoint("b", campaign = "b")))

        assertEquals(listOf("a"), dao.updated.map { it.entryPointId })
        assertEquals("new", dao.rows.getValue("a").campaign)
        assertEquals("b", dao.rows.getValue("b").campaign)
    }

    @Test
    fun insertOrUpdateWithOnlyNewRowsUpdatesNothing() {
        // With no existing id, update receives nothing, whether it is skipped or called with an
        // empty list.
        dao.insertOrUpdate(listOf(entryPoint("a", campaign = "x")))

        assertEquals(emptyList<EntryPointEntity>(), dao.updated)
        assertEquals(1, dao.rows.size)
    }

    /**
     * Rows differ only by id and campaign; each has product p1 and module type mail.
     */
    private fun entryPoint(id: String, campaign: String?) =
        EntryPointEntity(id, null, null, null, listOf("p1"), campaign, null, "mail")

    // Behaves like the Room DAO: insert ignores existing keys and answers -1 for them
    private class MapEntryPointDao : EntryPointDao() {
        // Keyed by entry point id and kept in insertion order.
        val rows = linkedMapOf<String, EntryPointEntity>()
        val updated = mutableListOf<EntryPointEntity>()

        override fun insert(entryPointEntity: EntryPointEntity): Long {
            if (rows.containsKey(entryPointEntity.entryPointId)) return -1L
            rows[entryPointEntity.entryPointId] = entryPointEntity
            // Returns the new row count, which is always positive, so a new row is never confused
            // with the -1 for an existing id.
            return rows.size.toLong()
        }

        override fun insert(entries: List<EntryPointEntity>): List<Long> = entries.map { insert(it) }

        override fun delete(entries: List<EntryPointEntity>) {
            entries.forEach { rows.remove(it.entryPointId) }
        }

        // Replaces rows by id and keeps every updated entity in call order.
        override fun update(entryPointEntities: List<EntryPointEntity>) {
            updated.addAll(entryPointEntities)
            entryPointEntities.forEach { rows[it.entryPointId] = it }
        }

        override fun clear(moduleType: String) {
            rows.values.removeAll { it.moduleType == moduleType }
        }

        // Null for an entry point id that has no row.
        override suspend fun getTrackingInfoForEntryPoint(entryPointName: String): TrackingInfo? =
            rows[entryPointName]?.let { TrackingInfo(it.campaign, it.variant) }
    }
}
