/*
 * Drives the app's orders category end to end under Robolectric against a local MailServer. Each
 * test starts the server, seeds orders or mails into its store, signs into the inbox, opens the
 * orders and acts on rows as a user would, then checks both the screen and the server's store.
 * Data seeded before signedInInbox is there on the first load; data added later shows only after
 * pullToRefresh. The private helpers find rows by the text they show, swipe rows with synthetic
 * touch events, and poll with short sleeps while idling the main looper so that work posted there
 * can finish. Each test stops its server in a finally block.
 */
package com.meltarix.portal.trackandtrace.ui.orders;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.pullToRefresh;
import static com.meltarix.portal.AppDriver.nextIntent;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.texts;
import static com.meltarix.portal.AppDriver.until;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.AppDriver.waitForPart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.main.AccountIdProvider;
import com.meltarix.portal.ui.main.FolderSelectedListenerProvider;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.maildetails.MailViewMoreJobsTest;
import com.meltarix.portal.ui.search.SearchMailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import de.web.mobile.android.mail.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class OrdersJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    /**
     * The folder type the orders category is looked up by, both when opening it and when reading
     * its virtual folder.
     */
    private static final int ORDERS_FOLDER_TYPE = 11;

    /** Opens the orders category as the drawer's folder list does. */
    public static void openOrders(HostActivity host) throws Exception {
        // Goes through the main fragment's folder listener as a folder pick does. It then waits
        // until the seeded order's text shows, so callers start from a loaded list.
        long accountId = ((AccountIdProvider) host.getCurrentMainFragment()).getCurrentAccountId();
        ((FolderSelectedListenerProvider) host.getCurrentMainFragment()).getFolderSelectedListener()
                .onFolderSelected(accountId, FolderHelper.getFolderForType(ORDERS_FOLDER_TYPE, accountId), ORDERS_FOLDER_TYPE);
        waitForPart(host, "Order 4711");
    }

    @Test
    @Config(shadows = MailViewMoreJobsTest.ShadowUpActivity.class)
    public void ordersListTheServersOrdersTrackTheirShipmentsAndOpenTheirMails() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            openOrders(host);
            // The seeded order's carrier label is among the texts the screen shows.
            assertTrue(AppDriver.show(host, "orders").contains("DHL"));

            // Tapping the carrier fires a view intent with the shipment's tracking URL instead of
            // opening another activity of the app.
            click(host, "DHL");
            Intent carrier = nextIntent(host);
            assertEquals(Intent.ACTION_VIEW, carrier.getAction());
            assertEquals("https://tracking.example.com/00340434161094042557", carrier.getDataString());

            // Tapping the order itself opens the mail search listing the order's related mails,
            // under its own title.
            click(host, "Order 4711");
            Activity related = next(host);
            assertTrue(related instanceof SearchMailActivity);
            assertTrue(waitFor(related, "Your order 4711 has shipped").contains("Your order 4711 has shipped"));
            assertEquals(host.getString(R.string.my_orders_related_mails),
                    String.valueOf(((SearchMailActivity) related).getSupportActionBar().getTitle()));
            // A mail opened there belongs to the order's mails: up leads back to them.
            android.widget.ListView results = related.findViewById(R.id.search_results);
            // Clicks the first search result by position to open that mail.
            results.performItemClick(results.getChildAt(0), 0, 0);
            Activity mailView = next(related);
            // Going up from a mail opened out of the related mails targets the search activity,
            // not the host.
            AppDriver.clickToolbarNavigation(mailView);
            assertEquals(SearchMailActivity.class.getName(), nextIntent(mailView).getComponent().getClassName());

            // The order's only mail is read: the unread filter leaves it out.
            shadowOf(host).clickMenuItem(R.id.shopping_list_menu_filter_unread);
            // The order is still shown before the filter, so its disappearance is what proves the
            // filter took effect.
            until(() -> texts(host).stream().noneMatch(t -> t.contains("Order 4711")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void pullToRefreshBringsInANewOrderWhoseMailsAreNotYetThere() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            openOrders(host);
            // Added only after the list has loaded, so only the refresh below can bring it in. It
            // has no mailUUIDs.
            server.getStore().addOrder(AppDriver.EMAIL, "{\"genericOrderId\": \"O2\", \"type\": \"order\", \"source\": \"shop.example.com\","
                    + " \"description\": \"Order 4712\", \"creationTime\": 1765900000000, \"modificationTime\": 1765900000000}");

            pullToRefresh(host);
            assertTrue(waitForPart(host, "Order 4712").stream().anyMatch(t -> t.contains("Order 4712")));
            // No mail of the new order has come in: tapping it says so instead of opening a search.
            click(host, "Order 4712");
            String none = host.getString(R.string.my_orders_no_related_mails);
            assertTrue(waitFor(host, none).contains(none));
        } finally {
            server.stop();
        }
    }

    /** The related mails of an order that the server no longer finds: the search says nothing was found. */
    @Test
    public void relatedMailsTheServerDoesNotFindAreSaidToBeNotFound() throws Exception {
        MailServer server = startServer();
        try {
            // The order lists one mail that the store does not have, so the related-mail search
            // opens but finds nothing.
            server.getStore().addOrder(AppDriver.EMAIL, "{\"genericOrderId\": \"O4\", \"type\": \"order\", \"source\": \"shop.example.com\","
                    + " \"description\": \"Order 4714\", \"creationTime\": 1765900000000, \"modificationTime\": 1765900000000,"
                    + " \"mailUUIDs\": [\"../../Mail/M404\"]}");
            HostActivity host = signedInInbox();
            openOrders(host);
            // openOrders only waits for the seeded order, so this waits for the added one as well.
            waitForPart(host, "Order 4714");
            click(host, "Order 4714");
            Activity related = next(host);
            String nothingFound = host.getString(R.string.empty_list_search_nothing_found_text);
            assertTrue(waitFor(related, nothingFound).contains(nothingFound));
        } finally {
            server.stop();
        }
    }

    /** Scrolling past the first page loads the next orders, also after a refresh, which keeps only the first page. */
    @Test
    public void theOrdersPastTheFirstPageLoadAgainAfterARefresh() throws Exception {
        MailServer server = startServer();
        try {
            // Forty orders where P0 is the newest and each next one is 60,000 ms older. P39 is
            // therefore the oldest and comes last, so reaching it means the list loaded the pages
            // after the first.
            for (int i = 0; i < 40; i++) {
                server.getStore().addOrder(AppDriver.EMAIL, "{\"genericOrderId\": \"P" + i + "\", \"type\": \"order\","
                        + " \"source\": \"shop.example.com\", \"description\": \"Parcel " + i + "\","
                        + " \"creationTime\": " + (1765000000000L - i * 60000L) + ", \"modificationTime\": 1765000000000}");
            }
            HostActivity host = signedInInbox();
            openOrders(host);
            RecyclerView rows = host.findViewById(R.id.shopping_list);
            assertTrue(scrolledTo(host, "Parcel 39"));
            // The length with every page loaded; the refreshed list must grow past this.
            int all = rows.getAdapter().getItemCount();

            // A newer order: the refresh's first page takes it and leaves the oldest behind, so only the pages loaded
            // again after the refresh make the list longer than before (the short list may be replaced before it shows).
            server.getStore().addOrder(AppDriver.EMAIL, "{\"genericOrderId\": \"P40\", \"type\": \"order\","
                    + " \"source\": \"shop.example.com\", \"description\": \"Parcel 40\","
                    + " \"creationTime\": 1765000060000, \"modificationTime\": 1765000060000}");
            // P40's creation time of 1765000060000 is 60,000 ms after P0's 1765000000000, so P40
            // heads the refreshed first page.
            pullToRefresh(host);
            // Only a count above the earlier one shows that pages were loaded again after the
            // refresh.
            until(() -> rows.getAdapter().getItemCount() > all);
            // The oldest order must still be reachable by scrolling after the refresh.
            assertTrue(scrolledTo(host, "Parcel 39"));
        } finally {
            server.stop();
        }
    }

    /** The unread badge of an order follows the server's count: its mail read, a refresh clears it. */
    @Test
    public void anOrdersUnreadBadgeGoesOnceItsMailIsRead() throws Exception {
        MailServer server = startServer();
        try {
            // deliver returns the new mail's id, which the order's mailUUIDs reference as
            // ../../Mail/<id>.
            String mail = server.getStore().deliver(AppDriver.EMAIL, "INBOX", "Shop <orders@shop.example.com>", "Your order 4713", "Paid.");
            server.getStore().addOrder(AppDriver.EMAIL, "{\"genericOrderId\": \"O3\", \"type\": \"order\", \"source\": \"shop.example.com\","
                    + " \"description\": \"Order 4713\", \"creationTime\": 1765900000000, \"modificationTime\": 1765900000000,"
                    + " \"mailUUIDs\": [\"../../Mail/" + mail + "\"]}");
            HostActivity host = signedInInbox();
            openOrders(host);
            waitForPart(host, "Order 4713");
            // The badge starts visible because the linked mail is unread.
            View badge = row(host, "Order 4713").findViewById(R.id.unread_mail_count);
            assertEquals(View.VISIBLE, badge.getVisibility());

            click(host, "Order 4713");
            Activity related = next(host);
            waitFor(related, "Your order 4713");
            android.widget.ListView results = related.findViewById(R.id.search_results);
            results.performItemClick(results.getChildAt(0), 0, 0);
            next(related);
            // Waits until opening the mail has marked it read on the server, before the refresh.
            until(() -> server.getStore().isMailRead(AppDriver.EMAIL, mail));

            pullToRefresh(host);
            // The badge follows the server's count, so it clears only once the refresh has fetched
            // it again.
            until(() -> row(host, "Order 4713").findViewById(R.id.unread_mail_count).getVisibility() == View.GONE);
            assertEquals(View.GONE, row(host, "Order 4713").findViewById(R.id.unread_mail_count).getVisibility());
        } finally {
            server.stop();
        }
    }

    /** Reading an order's shopping mail lowers the order's unread badge at once, without a refresh. */
    @Test
    public void readingAnOrdersMailClearsItsBadgeAtOnce() throws Exception {
        MailServer server = startServer();
        try {
            // A shopping mail shows as its own row in the same list as the order that links it.
            String mail = server.getStore().deliverShoppingMail(AppDriver.EMAIL, "Your receipt 815", "receipt.txt");
            server.getStore().addOrder(AppDriver.EMAIL, "{\"genericOrderId\": \"O3\", \"type\": \"order\", \"source\": \"shop.example.com\","
                    + " \"description\": \"Order 4713\", \"creationTime\": 1800000000000, \"modificationTime\": 1800000000000,"
                    + " \"mailUUIDs\": [\"../../Mail/" + mail + "\"]}");
            HostActivity host = signedInInbox();
            openOrders(host);
            waitForPart(host, "Order 4713");
            assertEquals(View.VISIBLE, row(host, "Order 4713").findViewById(R.id.unread_mail_count).getVisibility());

            // Opening the receipt's row is what must clear the order's badge, with no refresh in
            // between.
            row(host, "Your receipt 815").performClick();
            waitFor(next(host), "Your receipt 815");
            until(() -> row(host, "Order 4713").findViewById(R.id.unread_mail_count).getVisibility() == View.GONE);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theAttachmentFilterLeavesOutOrdersWithoutAttachments() throws Exception {
        MailServer server = startServer();
        try {
            // An order whose mail is unread and has no attachment: only the attachment filter leaves it out.
            String mail = server.getStore().deliver(AppDriver.EMAIL, "INBOX", "Shop <orders@shop.example.com>", "Your order 4713", "Paid.");
            server.getStore().addOrder(AppDriver.EMAIL, "{\"genericOrderId\": \"O3\", \"type\": \"order\", \"source\": \"shop.example.com\","
                    + " \"description\": \"Order 4713\", \"creationTime\": 1765900000000, \"modificationTime\": 1765900000000,"
                    + " \"mailUUIDs\": [\"../../Mail/" + mail + "\"]}");
            HostActivity host = signedInInbox();
            openOrders(host);
            waitForPart(host, "Order 4713");
            // The filter stands in the toolbar, where its icon shows whether a filter is on.
            androidx.appcompat.widget.Toolbar toolbar = host.findViewById(R.id.toolbar);
            // requiresActionButton is true, so the filter shows in the toolbar itself and not in
            // the overflow menu.
            assertTrue(((MenuItemImpl) toolbar.getMenu().findItem(R.id.shopping_list_menu_filter)).requiresActionButton());
            shadowOf(host).clickMenuItem(R.id.shopping_list_menu_filter_attachments);
            // The attachment filter must remove both the seeded order and this one.
            waitUntil(() -> texts(host).stream().noneMatch(t -> t.contains("Order 4711") || t.contains("Order 4713")));
            // waitUntil gives up silently, so this assert is what fails if the orders stay.
            assertFalse(texts(host).stream().anyMatch(t -> t.contains("Order 4711") || t.contains("Order 4713")));
            // No order is left: the orders' empty state shows instead of the list.
            String none = host.getString(R.string.empty_list_orders_title);
            // With no order left, the orders' empty-state title replaces the list.
            assertTrue(waitFor(host, none).contains(none));
        } finally {
            server.stop();
        }
    }

    @Test
    public void searchFromTheOrdersOpensTheMailSearch() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            openOrders(host);
            // The search entry of the orders menu opens the mail search activity.
            shadowOf(host).clickMenuItem(R.id.shopping_list_menu_search);
            assertTrue(next(host) instanceof SearchMailActivity);
        } finally {
            server.stop();
        }
    }

    @Test
    public void starringAShoppingMailFlagsItOnTheServer() throws Exception {
        MailServer server = startServer();
        try {
            String mail = server.getStore().deliverShoppingMail(AppDriver.EMAIL, "Your receipt 815", "receipt.txt");
            HostActivity host = signedInInbox();
            openOrders(host);
            waitForPart(host, "Your receipt 815");
            // Tapping the star icon flags the mail on the server, and the store is polled until it
            // shows the flag.
            row(host, "Your receipt 815").findViewById(R.id.imgStarredIcon).performClick();
            waitUntil(() -> server.getStore().isMailFlagged(AppDriver.EMAIL, mail));
            assertTrue(server.getStore().isMailFlagged(AppDriver.EMAIL, mail));
            // The row's star shows it set: another picture than an unset star's.
            AppDriver.until(() -> {
                android.graphics.drawable.StateListDrawable star = (android.graphics.drawable.StateListDrawable)
                        ((android.widget.ImageView) row(host, "Your receipt 815").findViewById(R.id.imgStarredIcon)).getDrawable();
                // Finds the drawable index for the activated state. For the row to show a set
                // star, it must differ from the default state's index and be the current drawable.
                int set = star.findStateDrawableIndex(new int[] {android.R.attr.state_activated});
                return set != star.findStateDrawableIndex(new int[0]) && star.getCurrent() == star.getStateDrawable(set);
            });
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSwipedOrderGoesToTheTrashAndRestoreBringsItBackAlsoAfterATurn() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            openOrders(host);
            // M2 is the mail behind Order 4711. The swipe moves it to TRASH and offers Restore
            // together with a deleted count.
            swipeLeft(host, "Order 4711");
            waitUntil(() -> "TRASH".equals(server.getStore().folderOfMail(AppDriver.EMAIL, "M2")) && texts(host).contains("Restore"));
            assertTrue(texts(host).contains("1 deleted"));
            // The swiped order leaves the list while the offer shows.
            assertFalse(texts(host).stream().anyMatch(t -> t.contains("Order 4711")));

            // The offer outlives a turn of the phone (the tracker reads the shown folder's type off the main thread as the
            // main fragment goes), and Restore brings back the order with its mail.
            HostActivity turned = AppDriver.rotated(host);
            // rotated gives the recreated activity, and the Restore offer must show there too.
            waitUntil(() -> texts(turned).contains("Restore"));
            AppDriver.clickText(turned, "Restore");
            // Restore moves the mail back to INBOX, after which the order shows again in the
            // turned activity.
            waitUntil(() -> "INBOX".equals(server.getStore().folderOfMail(AppDriver.EMAIL, "M2")));
            assertTrue(waitForPart(turned, "Order 4711").stream().anyMatch(t -> t.contains("Order 4711")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aShoppingMailsAttachmentOpensTheGallery() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().deliverShoppingMail(AppDriver.EMAIL, "Your receipt 815", "receipt.txt");
            HostActivity host = signedInInbox();
            openOrders(host);
            waitForPart(host, "receipt");
            // Clicks the attachment by its name inside the row's inline attachment view.
            click(row(host, "Your receipt 815").findViewById(R.id.inlineAttachmentsView), "receipt");
            Activity gallery = next(host);
            assertTrue(gallery instanceof AttachmentGalleryActivity);
            Intent viewer = nextIntent(gallery);
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            // Reads the file that the viewer intent points to through the content resolver. It
            // must hold the text the attachment was delivered with.
            try (java.io.InputStream in = gallery.getContentResolver().openInputStream(viewer.getData())) {
                assertEquals("Receipt", new String(in.readAllBytes(), "UTF-8"));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The row opens the mail view with the order header (smart inbox granted); the mail read there turns its row read
     * through the mail store's shopping-mail updates.
     */
    @Test
    public void tappingAShoppingMailOpensItWithItsOrderAndItsRowTurnsRead() throws Exception {
        MailServer server = startServer();
        try {
            // Turns on the smart-inbox config and permission so that the mail view shows the order
            // header.
            server.getStore().putConfig("mail-app-config", "smartInbox", "{}");
            server.getStore().setPermission(AppDriver.EMAIL, "SI_SMART_INBOX", "VALID");
            server.getStore().deliverShoppingMail(AppDriver.EMAIL, "Your receipt 815", "receipt.txt");
            HostActivity host = signedInInbox();
            openOrders(host);
            waitForPart(host, "Your receipt 815");
            // An unread row shows its sender in bold.
            assertTrue(bold(host, "Your receipt 815"));

            row(host, "Your receipt 815").performClick();
            Activity mailView = next(host);
            assertTrue(mailView instanceof MailViewActivity);
            assertTrue(waitFor(mailView, "Your receipt 815").contains("Your receipt 815"));
            assertTrue(waitFor(mailView, "shop.example.com").contains("shop.example.com"));
            // The row loses its bold once the mail is read, with no refresh.
            until(() -> !bold(host, "Your receipt 815"));
        } finally {
            server.stop();
        }
    }

    /** With the analytics consent, opening the orders sends the orders category's pixel to the tracking server. */
    @Test
    public void withConsentOpeningTheOrdersSendsItsCategoryPixel() throws Exception {
        MailServer server = startServer();
        // A second server for services, started from the first. Both are stopped, services first.
        MailServer services = AppDriver.startServices(server);
        try {
            HostActivity host = AppDriver.signedInInboxWithConsent(server);
            openOrders(host);
            // Polls the tracking pixels the store received for the category section.
            // smartcategory%3Dtnt is the URL-encoded form of smartcategory=tnt.
            until(() -> server.getStore().trackingPixels().stream()
                    .anyMatch(p -> p.contains("section=pi.smartinbox.category") && p.contains("smartcategory%3Dtnt")));
        } finally {
            services.stop();
            server.stop();
        }
    }

    /** On pause the orders category's last visit moves up to its newest mail. */
    @Test
    public void leavingTheOrdersRecordsTheVisitAtTheNewestOrderMail() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            openOrders(host);
            long accountId = ((AccountIdProvider) host.getCurrentMainFragment()).getCurrentAccountId();
            com.meltarix.portal.model.Folder orders = FolderHelper.getFolderForType(ORDERS_FOLDER_TYPE, accountId);
            VirtualFolderRepository folders = ComponentProvider.getApplicationComponent().getVirtualFolderRepository();
            // Both values are read through AppDriver.inBackground, off the main thread. The newest
            // orders mail time is the value the last visit should reach.
            long newest = AppDriver.inBackground(() -> folders.getMostRecentMailTimeStampForFolder(accountId, orders));
            Callable<Long> lastVisit = () -> AppDriver.inBackground(() -> folders.getVirtualFolder(orders).getLastVisit());
            // Before the pause, the last visit is older than the newest mail, so the check below
            // can see it move.
            assertTrue(lastVisit.call() < newest);

            // Pauses the host directly, as leaving the screen would.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(host);
            waitUntil(() -> lastVisit.call() == newest);
            assertEquals(newest, (long) lastVisit.call());
        } finally {
            server.stop();
        }
    }

    /** Scrolls the orders to their end, as far as they load, until one shows the text. */
    private static boolean scrolledTo(HostActivity host, String part) throws Exception {
        RecyclerView rows = host.findViewById(R.id.shopping_list);
        // Up to 300 rounds of 50 ms. Each jump to the last row can make the list load its next
        // page, and idling the main looper binds the new rows before the texts are checked.
        for (int i = 0; i < 300; i++) {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
            if (texts(host).stream().anyMatch(t -> t.contains(part))) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    private static boolean bold(HostActivity host, String subject) {
        // A bold sender marks an unread row; a null typeface counts as not bold.
        android.graphics.Typeface from = ((android.widget.TextView) row(host, subject).findViewById(R.id.txtFrom)).getTypeface();
        return from != null && (from.getStyle() & android.graphics.Typeface.BOLD) != 0;
    }

    /**
     * Searches only the rows that are currently laid out, not the whole adapter. If none matches,
     * it throws with every shown text in the message.
     */
    private static View row(HostActivity host, String part) {
        RecyclerView rows = host.findViewById(R.id.shopping_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (shows(row, part)) {
                return row;
            }
        }
        throw new AssertionError("No row " + part + " in " + texts(host));
    }

    /**
     * Depth-first over the view tree: returns true as soon as any TextView at or below the view
     * contains the part.
     */
    private static boolean shows(View view, String part) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(part)) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), part)) {
                return true;
            }
        }
        return false;
    }

    /** Drags the row to the left over the list's width, as a finger does, again when a late list update put it back. */
    private static void swipeLeft(HostActivity host, String text) throws Exception {
        // At most three swipes, each made only while the text still shows. After each swipe it
        // polls up to 100 times 50 ms for the row to go before trying again.
        for (int attempt = 0; attempt < 3 && texts(host).stream().anyMatch(t -> t.contains(text)); attempt++) {
            // Lets pending main-thread work run first, so that the row being dragged is the
            // current one.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            swipeLeftOnce(row(host, text));
            for (int i = 0; i < 100 && texts(host).stream().anyMatch(t -> t.contains(text)); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        }
    }

    private static void swipeLeftOnce(View row) {
        RecyclerView rows = (RecyclerView) row.getParent();
        // The gesture runs along the row's vertical middle and starts 10 px inside the list's
        // right edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = rows.getWidth() - 10;
        long time = android.os.SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each a tenth of the list's width further left. On a 1080 px list,
        // the last move and the UP at 120 ms both land at 1070 - 1080 = -10.
        for (int step = 1; step <= 10; step++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x - step * rows.getWidth() / 10f, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x - rows.getWidth(), y, 0));
        // Idles the main looper so the swipe's callbacks and the removal can run.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Polls up to 300 times with 50 ms between tries, about 15 s, idling the main looper each
     * time. It returns without failing when the tries run out, so callers assert afterwards.
     */
    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
