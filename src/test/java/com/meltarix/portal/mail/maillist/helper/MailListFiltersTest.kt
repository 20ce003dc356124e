/*
 * Checks that MailListFilters keeps a separate filter set for each folder and that its state
 * survives a Parcel round trip. Folders are told apart by the id and the boolean together, and
 * filters added for one folder stay out of the other's set.
 */
package com.meltarix.portal.mail.maillist.helper

import android.app.Application
import android.os.Parcel
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MailListFiltersTest {

    /**
     * Both folders have id 1L and differ only in the boolean. The empty set for smartFolder shows
     * that the flag is part of the key.
     */
    private val inbox = Folder(1L, false)
    private val smartFolder = Folder(1L, true)

    @Test
    fun filtersAreKeptPerFolder() {
        val filters = MailListFilters()
        filters.addFor(inbox, MailFilter.UNREAD)
        filters.addFor(inbox, MailFilter.ATTACHMENTS)
        // Removing UNREAD leaves only ATTACHMENTS for the inbox.
        filters.removeFor(inbox, MailFilter.UNREAD)

        assertEquals(setOf(MailFilter.ATTACHMENTS), filters.getFor(inbox))
        assertTrue(filters.getFor(smartFolder).isEmpty())
    }

    @Test
    fun stateSurvivesParcelling() {
        val filters = MailListFilters()
        filters.addFor(smartFolder, MailFilter.FAVORITE)

        val parcel = Parcel.obtain()
        // setDataPosition(0) rewinds the parcel after writing. Without it, createFromParcel would
        // start reading at the end of the data.
        filters.state.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = MailListFilters(MailListFilterState.createFromParcel(parcel))
        parcel.recycle()

        assertEquals(setOf(MailFilter.FAVORITE), restored.getFor(smartFolder))
        // After restoring, the per-folder split still holds: the inbox still has no filters.
        assertTrue(restored.getFor(inbox).isEmpty())
    }
}
