/*
 * Runs whole-app scenarios against a local mail server and a services server, drives the UI, and
 * checks the tracking requests that the server stores. assertPixel waits until some stored request
 * contains both a section and a label; waitForPixel polls for about five seconds and returns
 * whatever has arrived without failing, which suits checks that a pixel is absent. Labels are
 * URL-encoded, so "%3D" stands for "=". Tests without consent expect tab and reach pixels to be
 * missing; tests using signedInInboxWithConsent expect them to arrive. Each test stops both
 * servers in finally, even when an assertion fails.
 */
package com.meltarix.portal.tracking;

import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.startServices;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meltarix.portal.AppDriver;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import de.web.mobile.android.mail.R;

/**
 * The tracking module's pixels reach the tracking server (the local server on the services' port);
 * pixels sent through the account's tracking consent wait for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class TrackingJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void theInboxPixelReachesTheTrackingServerAndAccountPixelsWaitForConsent() throws Exception {
        MailServer server = startServer();
        MailServer services = startServices(server);
        try {
            HostActivity host = signedInInbox();
            // The first inbox view is reported as pi.maillist.first with the label
            // foldername=inbox.
            assertPixel(server, "section=pi.maillist.first", "foldername%3Dinbox");
            List<String> pixels = server.getStore().trackingPixels();
            // Back in the list from another screen or app, the inbox is tracked again.
            long shown = pixels.stream().filter(p -> p.contains("section=pi.maillist")).count();
            AppDriver.returnTo(host);
            AppDriver.until(() -> server.getStore().trackingPixels().stream().filter(p -> p.contains("section=pi.maillist")).count() > shown);

            // Tab pixels need the account's tracking consent; the TraCo stand-in holds none.
            ((BottomNavigationView) host.findViewById(R.id.bottom_navigation_linear_layout)).setSelectedItemId(1);
            // waitForPixel is used instead of assertPixel because the tab pixel is expected to
            // stay missing; it waits its full polling time and then returns the list.
            pixels = waitForPixel(server, "section=click.hostactivity.tab.news");
            // The message is the list of received requests, so a failure shows what actually
            // arrived.
            assertTrue(pixels.toString(), pixels.stream().noneMatch(p -> p.contains("section=click.hostactivity.tab.news")));
            // Nor is reach measured without it.
            assertTrue(pixels.toString(), pixels.stream().noneMatch(p -> p.startsWith("/tracking/trop")));
        } finally {
            services.stop();
            server.stop();
        }
    }

    @Test
    public void withConsentTheTabAndAppBackgroundPixelsReachTheTrackingServer() throws Exception {
        MailServer server = startServer();
        MailServer services = startServices(server);
        try {
            HostActivity host = AppDriver.signedInInboxWithConsent(server);
            ((BottomNavigationView) host.findViewById(R.id.bottom_navigation_linear_layout)).setSelectedItemId(1);
            // An empty label matches any request, because contains("") is true for every string.
            assertPixel(server, "section=click.hostactivity.tab.news", "");
            BottomNavigationView tabs = host.findViewById(R.id.bottom_navigation_linear_layout);
            tabs.setSelectedItemId(0);
            assertPixel(server, "section=event.maillist.tab.selected", "");
            // Selected three times, the mail tab sends one pixel for a folder change.
            java.util.function.LongSupplier tabPixels = () -> server.getStore().trackingPixels().stream().filter(p -> p.contains("section=event.maillist.tab.selected")).count();
            // The loop selects tabs 1, 0, 1, 0 (1 - i % 2 for i = 0 to 3), so the mail tab is
            // chosen twice more; the expected count is the baseline plus 2.
            long selected = tabPixels.getAsLong() + 2;
            for (int i = 0; i < 4; i++) {
                tabs.setSelectedItemId(1 - i % 2);
                // Runs the main looper for 150 ms between selections so that each tab change is
                // handled before the next one.
                ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            // Waits for exactly the expected count; any extra tab pixel would stop the later
            // checks from matching.
            AppDriver.until(() -> tabPixels.getAsLong() == selected);
            com.meltarix.portal.mail.maillist.view.MailListFragment list = AppDriver.mailList(host.getSupportFragmentManager());
            // The folder id is read through inBackground, off the main thread, for the list's
            // current account and the value 2.
            long sent = AppDriver.inBackground(() -> com.meltarix.portal.injection.ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getFolderId(list.getCurrentAccountId(), 2));
            list.onFolderSelected(com.meltarix.portal.model.Folder.withFolderId(sent, false));
            // Selecting another folder must push the count above the two tab selections.
            AppDriver.until(() -> tabPixels.getAsLong() > selected);
            // The app goes to the background: the process lifecycle reports its stop.
            LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
            process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            assertPixel(server, "section=event.app.background", "");
            // The total is the tab pixels plus the single folder-change pixel; going to the
            // background must not add another event.maillist.tab.selected.
            org.junit.Assert.assertEquals(selected + 1, tabPixels.getAsLong());
        } finally {
            services.stop();
            server.stop();
        }
    }

    /** With consent, the mail list's pull to refresh, a swipe, a delete from the selection and a tap on an attachment's name send their pixels, naming the mails. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void withConsentTheMailListsRefreshSwipeDeleteAndAttachmentTapSendTheirPixels() throws Exception {
        MailServer server = startServer();
        MailServer services = startServices(server);
        try {
            server.getStore().deliverShoppingMail(AppDriver.EMAIL, "Your receipt 815", "receipt.txt");
            HostActivity host = AppDriver.signedInInboxWithConsent(server);
            AppDriver.pullToRefresh(host);
            assertPixel(server, "section=event.maillist.pulltorefresh", "foldername%3Dinbox");
            AppDriver.waitFor(host, "Meeting notes");
            AppDriver.swipe(host, "Meeting notes");
            assertPixel(server, "section=event.maillist.delete.swipe", "count%3D1");
            AppDriver.selectAndRun(host, "Lunch on Friday?", R.id.delete);
            assertPixel(server, "section=click.maillist.delete", "count%3D1");
            // Finds the list row for that subject and its inline attachment view; the first child
            // is the attachment's name that gets tapped.
            android.view.ViewGroup names = com.meltarix.portal.ui.maildetails.MailViewJobsTest.rowOf(host.getWindow().getDecorView(),
                    "Your receipt 815").findViewById(R.id.inlineAttachmentsView);
            names.getChildAt(0).performClick();
            assertPixel(server, "section=click.maillist.attachment.preview.open", "foldername%3Dinbox");
        } finally {
            services.stop();
            server.stop();
        }
    }

    /** With consent, a mail opened from the list sends the mail view's pixel. */
    @Test
    public void withConsentAMailOpenedSendsTheMailViewPixel() throws Exception {
        MailServer server = startServer();
        MailServer services = startServices(server);
        try {
            HostActivity host = AppDriver.signedInInboxWithConsent(server);
            AppDriver.waitFor(host, "Meeting notes");
            com.meltarix.portal.ui.maildetails.MailViewJobsTest.rowOf(host.getWindow().getDecorView(), "Meeting notes").performClick();
            AppDriver.next(host);
            assertPixel(server, "section=pi.mailview", "");
        } finally {
            services.stop();
            server.stop();
        }
    }

    /**
     * Offered One Inbox and never having used it, the account's inbox switch blinks its green dot; the switch's pixel
     * names the dot, which is gone once the categories are on.
     */
    @Test
    public void withConsentTheCategoriesSwitchPixelNamesItsGreenDot() throws Exception {
        MailServer server = startServer();
        MailServer services = startServices(server);
        try {
            server.getStore().putConfig("mail-app-config", "features", "{\"trafficControlEnabled\": true, \"oneInbox\": true}");
            server.getStore().setPermission(AppDriver.EMAIL, "SI_SMART_INBOX", "VALID");
            HostActivity host = AppDriver.signedInInboxWithConsent(server);
            com.meltarix.portal.account.Account account = com.meltarix.portal.injection.ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
            host.getSharedPreferences("DoAdditionalService", android.content.Context.MODE_PRIVATE).edit()
                    .putLong("nextTimeStampAdditionalServiceCalls_" + account.getUuid(), 0).commit();
            org.robolectric.Robolectric.buildActivity(HostActivity.class).setup();
            AppDriver.until(account::isOneInboxActive);
            // A further host, started once One Inbox is active, is the one whose switch shows the
            // green dot.
            HostActivity next = org.robolectric.Robolectric.buildActivity(HostActivity.class).setup().get();
            android.view.View greenDot = next.findViewById(com.meltarix.portal.mail.maillist.R.id.greenDot);
            AppDriver.until(greenDot::isShown);
            android.widget.CompoundButton toggle = next.findViewById(com.meltarix.portal.mail.maillist.R.id.sortByCategoriesSwitch);
            // The switch is pressed before it is checked, as it would be during a tap.
            toggle.setPressed(true);
            toggle.setChecked(true);
            assertPixel(server, "section=click.maillist.oneinbox.enable", "contentposition%3Dgreen_dot");
            // After the categories are turned on, the green dot must disappear.
            AppDriver.until(() -> !greenDot.isShown());
        } finally {
            services.stop();
            server.stop();
        }
    }

    /**
     * Fails through AppDriver.until if no stored request ever contains both strings; the second
     * lambda provides the list of requests as the failure message.
     */
    private static void assertPixel(MailServer server, String section, String label) throws Exception {
        AppDriver.until(() -> server.getStore().trackingPixels().stream().anyMatch(p -> p.contains(section) && p.contains(label)),
                () -> server.getStore().trackingPixels().toString());
    }

    /**
     * Makes up to 100 rounds of a 50 ms sleep plus idling the main looper, about five seconds. It
     * stops early as soon as a request containing part arrives and returns the latest list in
     * either case.
     */
    private static List<String> waitForPixel(MailServer server, String part) throws Exception {
        List<String> pixels = server.getStore().trackingPixels();
        for (int i = 0; i < 100 && pixels.stream().noneMatch(p -> p.contains(part)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            pixels = server.getStore().trackingPixels();
        }
        return pixels;
    }
}
