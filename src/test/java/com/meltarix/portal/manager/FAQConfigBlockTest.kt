/*
 * Runs `FAQConfigBlock.persist` against an in-memory Room `FAQDatabase` and reads the result back
 * through `faqDao().all`. Each test gets a fresh database in `setUp`, which is closed in
 * `tearDown`.
 */
package com.meltarix.portal.manager

import android.app.Application
import androidx.room.Room
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument
import com.meltarix.portal.cocosconfig.faq.FAQConfigItem
import com.meltarix.portal.helpandfeedback.db.FAQDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FAQConfigBlockTest {

    private lateinit var database: FAQDatabase

    @Before
    fun setUp() {
        // In memory, so nothing outlives `close`. Main-thread queries are allowed because the DAO
        // is called directly from the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FAQDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        database.close()
    }

    @Test
    fun persistReplacesRowsAndSkipsIncompleteOnes() {
        val block = FAQConfigBlock(RuntimeEnvironment.getApplication(), database.faqDao())
        // "Old" is written first only to show that the next persist removes it.
        block.persist(FAQConfigDocument(listOf(FAQConfigItem("Old", "https://help.example/old"))))

        // "No link" has a null action and " " has a blank title; both are skipped while the two
        // complete items are kept.
        block.persist(
            FAQConfigDocument(
                listOf(
                    FAQConfigItem("Spam", "https://help.example/spam"),
                    FAQConfigItem("No link", null),
                    FAQConfigItem(" ", "https://help.example/blank"),
                    FAQConfigItem("Folders", "https://help.example/folders")
                )
            )
        )

        // "Old" is gone, so persist replaces the table rather than appending to it, and the kept
        // rows keep their document order.
        assertEquals(listOf("Spam", "Folders"), database.faqDao().all.map { it.title })
        assertEquals("https://help.example/spam", database.faqDao().all.first().action)

        // A document built from its defaults clears every row.
        block.persist(FAQConfigDocument())
        assertTrue(database.faqDao().all.isEmpty())
    }
}
