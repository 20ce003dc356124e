/*
 * Tests for the mail list adapter, run under Robolectric. The first test builds a real
 * `MailListAdapter`, passes two mails through `updateMails` and checks the laid-out rows, the key
 * provider's position lookup, a bound row's subject and where taps on that row go. The `actions`
 * object records each tap and long tap in `clicked` and `longClicked`, which the first test reads
 * after clicking. The second test calls `withSectionHeaders` directly on mails dated today, two
 * days back, 40 days back and 400 days back, with no adapter involved.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.app.Application
import android.text.format.DateUtils
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListSectionHeader
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts
import com.meltarix.portal.mail.maillist.selection.MailListItemKeyProvider
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.ui.utils.MailTimeFormatter
import com.meltarix.portal.util.withSectionHeaders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MailListAdapterTest {

    /**
     * Filled by `actions.itemClicked` in call order, so an assertion can name exactly which items
     * were tapped and how often.
     */
    private val clicked = mutableListOf<MailListItem>()
    private val longClicked = mutableListOf<MailListItem>()

    /**
     * Handed to the adapter as its click target: taps and long taps are recorded with their item,
     * and the position argument is ignored.
     */
    private val actions = object : MailListItemActions {
        override fun itemClicked(item: MailListItem, position: Int) {
            clicked.add(item)
        }

        override fun itemLongClicked(item: MailListItem, position: Int) {
            longClicked.add(item)
        }

        override fun inboxAdDisplayed(item: MailListItem) = Unit
    }

    /**
     * Every mail gets account 1 and folder 7, the same folder id that the update below names. The
     * uuid follows the id, so id 11 gives "uuid-11". `internalDate` defaults to the current time,
     * which puts such a mail under the Today header.
     */
    private fun mail(id: Long, from: String, subject: String, internalDate: Long = System.currentTimeMillis()) = MailListMailItem(
        id = id, accountId = 1L, folderId = 7L, mailType = "mail", uuid = "uuid-$id", from = from, to = "me@example.com",
        internalDate = internalDate, isStarred = false, syncStatus = 0, sealUri = null,
        trustedLogo = null, trustedLogoId = null, trustedCheckId = null, subject = subject, preview = "Hello",
    )

    @Test
    fun inboxMailsShowAsRowsUnderTheirHeaderWithAFooter() {
        val app = RuntimeEnvironment.getApplication()
        val context = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        // A dynamic proxy whose handler returns false for every method called on it, so the
        // adapter runs with that module answering false throughout.
        val moduleAdapter = Proxy.newProxyInstance(
            MailListModuleAdapter::class.java.classLoader, arrayOf(MailListModuleAdapter::class.java),
        ) { _, _, _ -> false } as MailListModuleAdapter
        // Real collaborators built on the test application, with `Dispatchers.Unconfined` as the
        // background dispatcher; the assertions read `currentList` straight after `updateMails`,
        // with no waiting in between.
        val adapter = MailListAdapter(
            mailListItemActions = actions,
            contactBadgeHelper = ContactBadgeHelper(AddressWrapper(), Contacts(app, AddressWrapper()), ContactBadgeCharacterExtractor(), app),
            mailTimeFormatter = MailTimeFormatter(app),
            viewModelScope = MainScope(),
            glideRequestManager = Glide.with(app),
            mailListModuleAdapter = moduleAdapter,
            backgroundDispatcher = Dispatchers.Unconfined,
        )
        val first = mail(11L, "Ann <ann@example.com>", "Lunch")
        val second = mail(12L, "Bob <bob@example.com>", "Report")

        // Two mails of folder 7, an empty fourth list and a no-op completion callback, with the
        // One Inbox list switched off.
        adapter.updateMails(
            MailListAdapterUpdate(listOf(first, second), MailListAdapterFolderUpdate(7L, 0, 0), false, emptyList(), 0),
            folderHasOneInboxMailListEnabled = false,
        ) {}

        val rows = adapter.currentList
        // Four rows: one header, the two mails and one footer.
        assertEquals(4, rows.size)
        // Both mails are dated now, so they share the Today header at position 0.
        assertEquals(MailListSectionHeader.Today, rows[0])
        assertEquals(listOf(first, second), rows.subList(1, 3))
        assertEquals(true, rows[3] is MailListFooterItem)
        // Mail id 12 is found at adapter position 2: the header sits at 0, the first mail at 1 and
        // the second mail at 2.
        assertEquals(2, MailListItemKeyProvider(adapter).getPosition(12L))

        val parent = FrameLayout(context)
        // The view type is taken from position 2, so the created holder is a mail row that can
        // show `second`.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2))
        adapter.onBindViewHolder(holder, 2)
        assertEquals("Report", holder.itemView.findViewById<TextView>(R.id.txtSubject)?.text.toString())
        // Each call must reach `actions` exactly once with the bound item and not with its
        // position's neighbours, as the two list assertions below require.
        holder.itemView.performClick()
        holder.itemView.performLongClick()
        assertEquals(listOf<MailListItem>(second), clicked)
        assertEquals(listOf<MailListItem>(second), longClicked)
    }

    /** Mails of today, of the last seven days (same year) and older each get one header, placed above the first of them. */
    @Test
    fun eachDateSectionGetsOneHeaderAboveItsFirstMail() {
        // 86,400,000 ms. Two days back is 172,800,000 ms before `now`.
        val day = DateUtils.DAY_IN_MILLIS
        val now = System.currentTimeMillis()
        val today = mail(1L, "Ann <ann@example.com>", "Today")
        // Two days back lies within the last seven days, so it gets its own header unless it falls
        // into the previous year.
        val recent = mail(2L, "Bob <bob@example.com>", "Two days ago", now - 2 * day)
        // Both 40 and 400 days back are older than seven days, so one Older header goes above the
        // first of them and none between them.
        val old = listOf(mail(3L, "Cy <cy@example.com>", "Last month", now - 40 * day), mail(4L, "Cy <cy@example.com>", "Last year", now - 400 * day))

        // Called on a plain list in date order, newest first, just as the adapter's rows above
        // came out.
        val rows = (listOf(today, recent) + old).withSectionHeaders()

        // In a year's first two days, two days ago was last year: that mail counts as older.
        val recentThisYear = Calendar.getInstance().apply { timeInMillis = recent.internalDate }.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
        // Same year: Today, today's mail, Last7Days, the recent mail, Older, then both old mails
        // (eight rows). Otherwise the recent mail opens the Older group, giving seven rows with
        // two headers.
        val expected = if (recentThisYear) listOf(MailListSectionHeader.Today, today, MailListSectionHeader.Last7Days, recent, MailListSectionHeader.Older) + old
        else listOf(MailListSectionHeader.Today, today, MailListSectionHeader.Older, recent) + old
        assertEquals(expected, rows)
    }
}
