package com.meltarix.portal.trackandtrace.ui.orders;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.nextIntent;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.AppDriver.waitForPart;
import static com.meltarix.portal.AppDriver.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.main.AccountIdProvider;
import com.meltarix.portal.ui.main.FolderSelectedListenerProvider;
import com.meltarix.portal.ui.search.SearchMailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.web.mobile.android.mail.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class OrdersJobsTest {

    private static final int ORDERS_FOLDER_TYPE = 11;

    /** Opens the orders category as the drawer's folder list does. */
    public static void openOrders(HostActivity host) throws Exception {
        long accountId = ((AccountIdProvider) host.getCurrentMainFragment()).getCurrentAccountId();
        ((FolderSelectedListenerProvider) host.getCurrentMainFragment()).getFolderSelectedListener()
                .onFolderSelected(accountId, FolderHelper.getFolderForType(ORDERS_FOLDER_TYPE, accountId), ORDERS_FOLDER_TYPE);
        waitForPart(host, "Order 4711");
    }

    @Test
    public void ordersListTheServersOrdersTrackTheirShipmentsAndOpenTheirMails() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            openOrders(host);
            assertTrue(AppDriver.show(host, "orders").contains("DHL"));

            click(host, "DHL");
            Intent carrier = nextIntent(host);
            assertEquals(Intent.ACTION_VIEW, carrier.getAction());
            assertEquals("https://tracking.example.com/00340434161094042557", carrier.getDataString());

            click(host, "Order 4711");
            Activity related = next(host);
            assertTrue(related instanceof SearchMailActivity);
            assertTrue(waitFor(related, "Your order 4711 has shipped").contains("Your order 4711 has shipped"));

            // The order's only mail is read: the unread filter leaves it out.
            shadowOf(host).clickMenuItem(R.id.shopping_list_menu_filter_unread);
            assertFalse(waitForTexts(host, "unread orders").stream().anyMatch(t -> t.contains("Order 4711")));
        } finally {
            server.stop();
        }
    }
}
