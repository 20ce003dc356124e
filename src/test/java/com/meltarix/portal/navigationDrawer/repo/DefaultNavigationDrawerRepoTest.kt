/*
 * Runs DefaultNavigationDrawerRepo against an in-memory Room MailDatabase under Robolectric. The
 * helpers seed folder and virtual-folder rows through the DAOs, and each test reads one of the
 * repo's flows for ACCOUNT. JUnit builds a new instance for every test, so each test gets its own
 * empty database, which tearDown closes.
 */
package com.meltarix.portal.navigationDrawer.repo

import android.app.Application
import androidx.room.Room
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultNavigationDrawerRepoTest {

    /**
     * Robolectric runs the test on the main thread, so without allowMainThreadQueries Room would
     * reject the blocking DAO inserts the helpers make.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MailDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * The repo reads this same database, so rows inserted by the helpers are what its flows emit.
     */
    private val repo = DefaultNavigationDrawerRepo(database, RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        database.close()
    }

    /**
     * Only name, type, unread and sortingPath vary between calls; every other column is fixed, and
     * name fills three of the slots.
     */
    private fun insertFolder(name: String, type: Int, sortingPath: String, unread: Int = 0) {
        database.folderDao().insertOrReplaceList(
            listOf(
                FolderEntity(
                    0L, name, ACCOUNT, 1L, name, name, type, unread, 0, true, -1L, 0L, 0, false,
                    sortingPath, null, null, 0L
                )
            )
        )
    }

    /**
     * The same unread value is passed in two slots, and type is reused in two others.
     */
    private fun insertCategory(type: String, unread: Int) {
        database.virtualFolderDao().insertNonSuspend(
            VirtualFolderEntity(0L, type, ACCOUNT, 1L, type, "query", type, unread, unread, false, 0L, 0L, null, 0L)
        )
    }

    @Test
    fun folderListFollowsTheFolderTable() = runBlocking {
        // Inserted before collecting, so the first emitted list holds exactly this one folder.
        insertFolder("INBOX", 0, "0", unread = 3)

        // A folder stored after the first list makes the flow emit again.
        val (before, after) = withTimeout(TIMEOUT) {
            // The insert runs only while the list has one entry, so it happens once; take(2) ends
            // collection after the re-emitted list, and without it toList would wait until
            // withTimeout failed.
            repo.observeNonSmartInboxFoldersFlow(ACCOUNT)
                .onEach { if (it.size == 1) insertFolder("Projects", 7, "1") }
                .take(2)
                .toList()
        }

        assertEquals(listOf("INBOX"), before.map { it.name })
        assertEquals(3, before[0].unreadCount)
        assertEquals(listOf("INBOX", "Projects"), after.map { it.name })
    }

    @Test
    fun oneInboxPutsTheCategoriesInPlaceOfTheInbox() = runBlocking {
        insertFolder("INBOX", 0, "0")
        insertFolder("Projects", 7, "1")
        insertCategory("newsletter", 2)
        insertCategory("general", 5)

        val folders = withTimeout(TIMEOUT) { repo.observeOneInboxFoldersFlow(ACCOUNT).first() }

        // INBOX is absent: the two category rows come first and Projects, with type 7, comes last.
        assertEquals(listOf(12, 10, 7), folders.map { it.type })
        assertEquals(listOf(true, true, false), folders.map { it.folder.isVirtual })
        // The first entry carries 5 unread, the count given to the "general" category.
        assertEquals(5, folders[0].unreadCount)
    }

    private companion object {
        const val ACCOUNT = "account-uuid"
        /**
         * Milliseconds for withTimeout, so ten seconds.
         */
        const val TIMEOUT = 10_000L
    }
}
