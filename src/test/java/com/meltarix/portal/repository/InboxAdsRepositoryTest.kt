/*
 * Checks, against an in-memory Room database, which ads InboxAdsRepository streams for an account
 * and inbox. Each test stores ads through the database's DAOs and reads only the first emission of
 * getAllInboxAdFlow. The checks are that hidden ads stay out, that each ad carries only the images
 * stored under its own row id, and that a null account yields an empty list.
 */
package com.meltarix.portal.repository

import android.app.Application
import androidx.room.Room
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.model.MessageType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
class InboxAdsRepositoryTest {

    private lateinit var database: InboxAdRoomDatabase
    private lateinit var repository: InboxAdsRepository

    @Before
    fun setUp() {
        // Kept in memory, so every test starts from an empty database that tearDown's close throws
        // away. Main-thread queries are allowed so that DAO calls made directly from the test
        // thread pass Room's thread check.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), InboxAdRoomDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        repository = InboxAdsRepository(database)
    }

    @After
    fun tearDown() {
        database.close()
    }

    /**
     * Builds an ad where only the uuid and hidden flag vary. The first argument is 0L for every
     * ad, and the ids that the insert returns are what the images below point at.
     */
    private fun ad(uuid: String, hidden: Boolean = false) = InboxAdData(
        0L, uuid, 1, "sender", "subject", "preview", "promo", MessageType.EMAIL_AD, "content", "optout",
        emptyMap(), 0L, "icon", "avatar", emptyList(), emptyList(), emptyList(), false, false, "account", 0L,
        false, hidden, 0L, "campaign", "banner", "inbox", 0L, false, 0f, ""
    )

    @Test
    fun eachVisibleAdComesWithItsOwnImages() = runBlocking {
        // The returned ids follow the list order, so ids[0] is "first" and ids[2] is the hidden
        // ad. "second" gets no image at all.
        val ids = database.inboxAdDao().insertInboxAds(listOf(ad("first"), ad("second"), ad("hidden", hidden = true)))
        database.inboxAdImageDao().insertInboxAdImages(
            listOf(InboxAdImage(0L, ids[0], "a.png"), InboxAdImage(0L, ids[0], "b.png"), InboxAdImage(0L, ids[2], "c.png"))
        )

        // Keyed by uuid, so the checks do not depend on the order in which the flow lists the ads.
        val ads = repository.getAllInboxAdFlow("account", "inbox").first().associateBy { it.inboxAdData.uuid }

        // The hidden ad's image c.png must not bring it into the list.
        assertEquals(setOf("first", "second"), ads.keys)
        // Sorted because the order of images within one ad is not relied on.
        assertEquals(listOf("a.png", "b.png"), ads.getValue("first").images.map { it.url }.sorted())
        assertTrue(ads.getValue("second").images.isEmpty())
    }

    @Test
    fun noAccountGivesNoAds() = runBlocking {
        database.inboxAdDao().insertInboxAds(listOf(ad("first")))

        // The ad is stored with account "account", yet a null account gives an empty first
        // emission.
        assertTrue(repository.getAllInboxAdFlow(null, "inbox").first().isEmpty())
    }
}
