/*
 * Exercises the search screen against the stub mail server under Robolectric. Tests seed mails
 * through server.getStore() and open search from the inbox menu. They then type queries and wait
 * on the texts shown, through AppDriver's waitFor and until. They cover local and server-side
 * results, recent searches and the selection action mode, which is reached by reflection on
 * SearchMailActivity's private actionMode field. They also cover the flow from a result to the
 * mail view and back. storedSearches reads the recent-searches SQLite file directly, so a test can
 * wait until the searches it submitted have been written.
 */
package com.meltarix.portal.ui.search;

import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.texts;
import static com.meltarix.portal.AppDriver.until;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.maildetails.MailViewJobsTest;
import com.meltarix.portal.ui.maildetails.MailViewMoreJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import de.web.mobile.android.mail.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class SearchJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    /** Signs in and opens search from the inbox's toolbar. */
    private static Activity openSearch() throws Exception {
        return openSearch(signedInInbox());
    }

    private static Activity openSearch(HostActivity host) throws Exception {
        // Clicking the toolbar menu item through the shadow runs the activity's options-item
        // handling.
        shadowOf(host).clickMenuItem(R.id.mail_list_menu_search);
        return next(host);
    }

    @Test
    public void searchFindsStoredMailsAndOffersRecentSearches() throws Exception {
        MailServer server = startServer();
        try {
            // This mail has a null subject, which the "(No subject)" check further down relies on.
            server.getStore().deliver(AppDriver.EMAIL, "INBOX", "Dora Lang <dora@example.net>", null, "Row 5.");
            // Both shop mails contain "100", so only a query that treats "%" as a literal matches
            // "Rabatt 100%" alone. As a wildcard, "100%" would also match "100 Jahre Firma".
            server.getStore().deliver(AppDriver.EMAIL, "INBOX", "shop@example.net", "Rabatt 100%", "Heute");
            server.getStore().deliver(AppDriver.EMAIL, "INBOX", "shop@example.net", "100 Jahre Firma", "Feier");
            Activity search = openSearch();
            EditText query = search.findViewById(R.id.search_query);

            query.setText("Lunch");
            // Submitting with the IME search action stores the term as a recent search, which the
            // suggestion tap below depends on.
            query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // No mail with this subject is delivered in this test, so the result comes from the
            // server's store as it was already set up.
            assertTrue(waitFor(search, "Lunch on Friday?").contains("Lunch on Friday?"));
            // The server search ends (its spinner goes) before the field is cleared.
            for (int i = 0; i < 600 && search.findViewById(R.id.search_progress).getVisibility() == View.VISIBLE; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }

            query.setText("");
            // This waits for the recent search "Lunch" to show after the field is cleared.
            waitFor(search, "Lunch");
            // A cleared field leaves no results of the last term.
            until(() -> !texts(search).contains("Lunch on Friday?"));
            assertFalse(texts(search).contains("Lunch on Friday?"));
            // A tap on the recent search searches it again.
            android.widget.ListView suggestions = search.findViewById(R.id.search_suggestions);
            // Row 0 is the recent search "Lunch" submitted above.
            suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
            assertTrue(waitFor(search, "Lunch on Friday?").contains("Lunch on Friday?"));

            // A mail only on the server (folder F100, not yet synced) is found there and stored for the results.
            // While the server searches, the screen does not say that nothing was found, after a turn of the phone neither.
            query.setText("Project plan");
            String nothingFound = search.getString(R.string.empty_list_search_nothing_found_text);
            Activity turned;
            // For about two seconds in total (2 × 20 × 50 ms), the test holds the store's monitor
            // and checks the screen. Any server code that locks the same store waits meanwhile, so
            // the screen is checked while the search is still open.
            synchronized (server.getStore()) {
                for (int i = 0; i < 20; i++) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper();
                    assertFalse(texts(search).contains(nothingFound));
                }
                // Rotating recreates the activity, so the checks below use the new instance.
                turned = AppDriver.rotated(search);
                for (int i = 0; i < 20; i++) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper();
                    assertFalse(texts(turned).contains(nothingFound));
                }
            }
            // The lock is released here, so the server's answer can arrive.
            assertTrue(waitFor(turned, "Project plan draft").contains("Project plan draft"));
            // A mail that names the words in its Cc only is found, as the server's search finds it.
            EditText turnedQuery = turned.findViewById(R.id.search_query);
            // The comma is part of the query as typed.
            turnedQuery.setText("Kraus, Ben");
            assertTrue(waitFor(turned, "Lunch on Friday?").contains("Lunch on Friday?"));
            // A mail without a subject is listed as the mail view names it.
            turnedQuery.setText("Dora");
            assertTrue(waitFor(turned, "(No subject)").contains("(No subject)"));
            // A % in the query is itself, not any text.
            turnedQuery.setText("100%");
            assertTrue(waitFor(turned, "Rabatt 100%").contains("Rabatt 100%"));
            // With "%" taken literally, "100 Jahre Firma" must not be listed.
            assertFalse(texts(turned).contains("100 Jahre Firma"));
        } finally {
            server.stop();
        }
    }

    /** An inbox ad, kept among the mails, is no result: the search finds mails. */
    @Test
    public void searchFindsNoInboxAd() throws Exception {
        MailServer server = startServer();
        try {
            // The stub server is told to serve the inbox ad "c-1001" to this account.
            server.getStore().targetInboxAd(AppDriver.EMAIL, "c-1001");
            HostActivity host = signedInInbox();
            server.getStore().deliver(AppDriver.EMAIL, "INBOX", "Dora Lang <dora@example.net>", "Autumn trips of the club", "Who comes?");
            AppDriver.pullToRefresh(host);
            // The test waits until the ad is stored in the local mail table. That way its absence
            // from the results comes from the search itself, not from a sync that has not
            // finished.
            until(() -> {
                try (android.database.Cursor row = ComponentProvider.getApplicationComponent().getMailDatabase().getOpenHelper()
                        .getReadableDatabase().query("SELECT 1 FROM mail WHERE subject = ?", new Object[] {"Autumn trips at early-bird prices"})) {
                    return row.moveToFirst();
                }
            });
            Activity search = openSearch(host);
            ((EditText) search.findViewById(R.id.search_query)).setText("Autumn trips");
            assertTrue(waitFor(search, "Autumn trips of the club").contains("Autumn trips of the club"));
            // The ad's subject also contains "Autumn trips", so it would match if ads were
            // searched.
            assertFalse(texts(search).contains("Autumn trips at early-bird prices"));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(shadows = MailViewMoreJobsTest.ShadowUpActivity.class)
    public void tappingAResultOpensTheMailWithItsBodyUpReturnsToTheSearchAndADeleteThereLeavesTheResults() throws Exception {
        MailServer server = startServer();
        try {
            Activity search = openSearch();
            ((EditText) search.findViewById(R.id.search_query)).setText("Meeting");
            waitFor(search, "Meeting notes");
            ListView results = search.findViewById(R.id.search_results);
            // Row 0 is the single result "Meeting notes".
            results.performItemClick(results.getChildAt(0), 0, 0);
            Activity mailView = next(search);
            assertTrue(mailView instanceof MailViewActivity);
            assertTrue(AppDriver.mailBody(mailView).contains("the notes of today's meeting are attached."));
            AppDriver.clickToolbarNavigation(mailView);
            // Up from the mail view goes back to the search screen.
            assertEquals(SearchMailActivity.class.getName(), AppDriver.nextIntent(mailView).getComponent().getClassName());
            // Opened again and deleted there, the mail leaves the results once the search shows again.
            AppDriver.returnTo(search);
            results.performItemClick(results.getChildAt(0), 0, 0);
            mailView = next(search);
            AppDriver.mailBody(mailView);
            // The mail is deleted from the mail view's menu, and the confirmation dialog's
            // positive button is pressed.
            MailViewJobsTest.menu(mailView, R.id.delete);
            MailViewJobsTest.positiveButton().performClick();
            // The test waits until the server holds "M1" in the trash before returning to the
            // search.
            until(() -> "TRASH".equals(server.getStore().folderOfMail(AppDriver.EMAIL, "M1")));
            AppDriver.returnTo(search);
            // The deleted mail disappears from the results without a new query.
            until(() -> !texts(search).contains("Meeting notes"));
        } finally {
            server.stop();
        }
    }

    /** A category label tapped in a mail opened from the search hands the category on to the main screen, which shows its list. */
    @Test
    @Config(shadows = MailViewMoreJobsTest.ShadowUpActivity.class)
    public void aLabelTappedInAFoundMailOpensItsCategoryOnTheMainScreen() throws Exception {
        MailServer server = startServer();
        try {
            // The test grants the smart-inbox permission, so the delivered mail carries a
            // category.
            server.getStore().setPermission(AppDriver.EMAIL, "SI_SMART_INBOX", "VALID");
            server.getStore().deliverInCategory(AppDriver.EMAIL, "contracts", "Verträge", "Stadtwerke <billing@power.example>", "Your power contract");
            HostActivity host = signedInInbox();
            // The category mail must show in the inbox before the search starts.
            waitFor(host, "Your power contract");
            Activity search = openSearch(host);
            ((EditText) search.findViewById(R.id.search_query)).setText("power contract");
            waitFor(search, "Your power contract");
            ListView results = search.findViewById(R.id.search_results);
            results.performItemClick(results.getChildAt(0), 0, 0);
            Activity mailView = next(search);
            waitFor(mailView, "Contracts");
            AppDriver.clickText(mailView, "Contracts");
            // The mail view goes up to the search and hands the label back as its result.
            assertEquals(SearchMailActivity.class.getName(), AppDriver.nextIntent(mailView).getComponent().getClassName());
            // Robolectric does not pass results between activities by itself, so the mail view's
            // result is handed to the search by hand.
            shadowOf(search).receiveResult(mailView.getIntent(), shadowOf(mailView).getResultCode(), shadowOf(mailView).getResultIntent());
            // The search screen passes the label on by finishing.
            assertTrue(search.isFinishing());
            shadowOf(host).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
            // "Meeting notes" is missing while the contract mail shows, so the host shows the
            // category's list rather than the inbox.
            until(() -> texts(host).contains("Your power contract") && !texts(host).contains("Meeting notes"));
        } finally {
            server.stop();
        }
    }
    /** Long-pressed results take the mail list's actions: both are marked read, one is moved, and its row names its new folder. */
    @Test
    public void longPressedResultsAreMarkedReadAndMoved() throws Exception {
        MailServer server = startServer();
        try {
            // deliver returns the new mail's id, which the read and move checks use.
            String first = server.getStore().deliver(AppDriver.EMAIL, "INBOX", "shop@example.net", "Invoice 17", "Due.");
            String second = server.getStore().deliver(AppDriver.EMAIL, "INBOX", "shop@example.net", "Invoice 18", "Due.");
            Activity search = openSearch();
            ((EditText) search.findViewById(R.id.search_query)).setText("invoice");
            until(() -> texts(search).containsAll(java.util.List.of("Invoice 17", "Invoice 18")));
            // The server's search has ended (its spinner goes): it writes the found mails as they were on the server.
            until(() -> search.findViewById(R.id.search_progress).getVisibility() != View.VISIBLE);
            ListView results = search.findViewById(R.id.search_results);
            for (int i = 0; i < 2; i++) {
                // The long-click listener is called directly for rows 0 and 1, so both are
                // selected.
                results.getOnItemLongClickListener().onItemLongClick(results, results.getChildAt(i), i, 0);
            }
            // actionMode is private, so reflection reads it to reach the selection menu.
            java.lang.reflect.Field mode = SearchMailActivity.class.getDeclaredField("actionMode");
            mode.setAccessible(true);
            ((androidx.appcompat.view.ActionMode) mode.get(search)).getMenu().performIdentifierAction(R.id.toggle_read, 0);
            // Both mails must be read on the server, not only on the screen.
            until(() -> server.getStore().isMailRead(AppDriver.EMAIL, first) && server.getStore().isMailRead(AppDriver.EMAIL, second));

            // A plain tap in selection mode deselects row 1, so only row 0 is moved.
            results.performItemClick(results.getChildAt(1), 1, 0);
            ((androidx.appcompat.view.ActionMode) mode.get(search)).getMenu().performIdentifierAction(R.id.move, 0);
            ShadowLooper.idleMainLooper();
            // The move action opens a dialog that lists the folders by name.
            ListView folders = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
            for (int i = 0; i < folders.getCount(); i++) {
                if ("Projekte".equals(String.valueOf(folders.getItemAtPosition(i)))) {
                    // Only the row whose text is "Projekte" is clicked.
                    folders.performItemClick(null, i, i);
                }
            }
            // One of the two is moved: the one still selected.
            until(() -> "F100".equals(server.getStore().folderOfMail(AppDriver.EMAIL, first))
                    || "F100".equals(server.getStore().folderOfMail(AppDriver.EMAIL, second)));
            // After the move, the row names its new folder after " · ".
            until(() -> texts(results).stream().anyMatch(t -> t.endsWith(" · Projekte")));
        } finally {
            server.stop();
        }
    }

    /** A long-pressed result shows as selected; marking it as spam ends the selection. */
    @Test
    public void aSelectedResultShowsAsSelectedAndSpamEndsTheSelection() throws Exception {
        MailServer server = startServer();
        try {
            Activity search = openSearch();
            ((EditText) search.findViewById(R.id.search_query)).setText("Meeting");
            waitFor(search, "Meeting notes");
            ListView results = search.findViewById(R.id.search_results);
            // The long-click listener is called directly, as in the move test.
            results.getOnItemLongClickListener().onItemLongClick(results, results.getChildAt(0), 0, 0);
            // The activated state is how a selected row shows.
            until(() -> results.getChildAt(0).isActivated());
            java.lang.reflect.Field mode = SearchMailActivity.class.getDeclaredField("actionMode");
            mode.setAccessible(true);
            ((androidx.appcompat.view.ActionMode) mode.get(search)).getMenu().performIdentifierAction(R.id.mark_as_spam, 0);
            until(() -> "SPAM".equals(server.getStore().folderOfMail(AppDriver.EMAIL, "M1")));
            // After the spam action, the action mode field is null again.
            org.junit.Assert.assertNull(mode.get(search));
            // The row has either left the list or lost its activated state.
            until(() -> results.getChildAt(0) == null || !results.getChildAt(0).isActivated());
        } finally {
            server.stop();
        }
    }

    /** Each result names its folder beside the sender. */
    @Test
    public void eachResultNamesItsFolder() throws Exception {
        MailServer server = startServer();
        try {
            Activity search = openSearch();
            ((EditText) search.findViewById(R.id.search_query)).setText("Project plan");
            waitFor(search, "Project plan draft");
            // The texts that waitFor returns serve as the failure message, so a mismatch shows
            // what was on screen.
            assertTrue(waitFor(search, "Ben Kraus <ben.kraus@example.net> · Projekte").toString(),
                    texts(search).contains("Ben Kraus <ben.kraus@example.net> · Projekte"));
        } finally {
            server.stop();
        }
    }

    /** How many searches the recent searches hold. */
    private static long storedSearches() {
        java.io.File file = org.robolectric.RuntimeEnvironment.getApplication().getDatabasePath("search_suggestions.db");
        // The database file exists only once a search has been stored; before that, the count is
        // 0.
        if (!file.exists()) {
            return 0;
        }
        // The file is opened read-only, and the try block closes it after each count.
        try (android.database.sqlite.SQLiteDatabase database = android.database.sqlite.SQLiteDatabase.openDatabase(
                file.getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY)) {
            return android.database.DatabaseUtils.queryNumEntries(database, "recent_search_suggestions");
        }
    }

    /** Typing narrows the recent searches to those that contain the text. */
    @Test
    public void typingNarrowsTheRecentSearches() throws Exception {
        MailServer server = startServer();
        try {
            Activity search = openSearch();
            EditText query = search.findViewById(R.id.search_query);
            // Both terms are submitted one after the other, each with the IME search action.
            for (String term : new String[] {"Lunch", "Meeting"}) {
                query.setText(term);
                query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
            // The field is cleared once both searches are stored.
            until(() -> storedSearches() == 2);
            query.setText("");
            View suggestions = search.findViewById(R.id.search_suggestions);
            until(() -> texts(suggestions).containsAll(java.util.List.of("Lunch", "Meeting")));
            // "Lun" occurs in "Lunch" only, so "Meeting" must drop out.
            query.setText("Lun");
            until(() -> texts(suggestions).contains("Lunch") && !texts(suggestions).contains("Meeting"));
        } finally {
            server.stop();
        }
    }
}
