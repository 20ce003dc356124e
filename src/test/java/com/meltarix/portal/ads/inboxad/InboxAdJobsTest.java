package com.meltarix.portal.ads.inboxad;

import static com.meltarix.portal.AppDriver.EMAIL;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.nextIntent;
import static com.meltarix.portal.AppDriver.pullToRefresh;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.startServices;
import static com.meltarix.portal.AppDriver.texts;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder;
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModel;
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate;
import com.meltarix.portal.mail.maillist.view.MailListFragment;
import com.meltarix.portal.mail.maillist.view.adapter.GoogleInboxAdViewHolder;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.maildetails.MailViewActivity;
import com.meltarix.portal.ui.maildetails.MailViewJobsTest;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutWebInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import de.web.mobile.android.mail.R;

/**
 * Inbox ads: on a sync the app downloads the ads the ad server (SmAdi, the local server) targets at
 * the account and puts them into the inbox as rows; deleting an ad row sends its delete pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class, qualifiers = "w411dp-h891dp")
public class InboxAdJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    private static final String AD = "Autumn trips at early-bird prices";

    private MailServer server;
    private MailServer services;
    private HostActivity host;

    /** The ad server targets its campaign at the account. */
    @Before
    public void targetAnAd() throws Exception {
        server = startServer();
        services = startServices(server);
        server.getStore().targetInboxAd(EMAIL, "c-1001");
    }

    /** After sign-in a new mail comes in and the user pulls to refresh: the sync brings the ad. */
    private void syncWithTheAd() throws Exception {
        host = signedInInbox();
        refreshWithTheAd();
    }

    private void refreshWithTheAd() throws Exception {
        server.getStore().deliver(EMAIL, "INBOX", "Ben Kraus <ben.kraus@example.net>", "Fresh news", "Hello Anna");
        pullToRefresh(host);
        // New rows come in above the rows in view (the list is longer than the screen): the user scrolls up to them.
        RecyclerView rows = list().requireView().findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
        for (int i = 0; i < 600 && !texts(host).contains(AD); i++) {
            rows.scrollToPosition(0);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @After
    public void stopServers() {
        services.stop();
        server.stop();
    }

    @Test
    public void theInboxShowsTheAdRowAfterASync() throws Exception {
        syncWithTheAd();
        assertTrue(texts(host).toString(), texts(host).contains(AD) && texts(host).contains("Reisewelt"));
    }

    /** The next mail's notification names the mail only: the ad row in the inbox is no new mail. */
    @Test
    public void theNewMailNotificationLeavesOutTheAdRow() throws Exception {
        syncWithTheAd();
        server.getStore().deliver(EMAIL, "INBOX", "Carla Diaz <carla@example.net>", "Second news", "Hi Anna");
        pullToRefresh(host);
        NotificationManager manager = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        Supplier<List<String>> notified = () -> shadowOf(manager).getAllNotifications().stream()
                .map(n -> shadowOf(n).getContentTitle() + " " + shadowOf(n).getContentText())
                .filter(text -> text.contains("Carla Diaz")).collect(Collectors.toList());
        waitUntil(() -> !notified.get().isEmpty());
        assertFalse(notified.get().isEmpty());
        assertTrue(notified.get().toString(), notified.get().stream().noneMatch(text -> text.contains("Reisewelt")));
        // The ad row sits below the sign-in time here: the query the notification reads leaves it out at any time.
        assertTrue(AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getMailRepository().getNewMailsInSyncedFolder(
                ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getId(), 0L))
                .stream().noneMatch(mail -> AD.equals(mail.getSubject())));
    }

    @Test
    public void deletingTheAdRowSendsItsDeletePixelAndHidesIt() throws Exception {
        syncWithTheAd();
        row(AD).performLongClick();
        ShadowLooper.idleMainLooper();
        Field actionMode = MailListFragment.class.getDeclaredField("actionMode");
        actionMode.setAccessible(true);
        ((ActionMode) actionMode.get(list())).getMenu().performIdentifierAction(R.id.delete, 0);
        waitUntil(() -> server.getStore().trackingPixels().contains("/tracking/inboxad/delete?campaign=c-1001") && !texts(host).contains(AD));
        assertTrue(server.getStore().trackingPixels().toString(),
                server.getStore().trackingPixels().contains("/tracking/inboxad/delete?campaign=c-1001"));
        assertFalse(texts(host).contains(AD));
        // The next sync leaves the deleted ad out.
        server.getStore().deliver(EMAIL, "INBOX", "Carla Diaz <carla@example.net>", "Second news", "Hi Anna");
        pullToRefresh(host);
        RecyclerView rows = list().requireView().findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
        waitUntil(() -> {
            rows.scrollToPosition(0);
            return texts(host).contains("Second news");
        });
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(texts(host).contains("Second news"));
        assertFalse(texts(host).contains(AD));
    }

    /** An account without smart-inbox categories lists its ads among its mails too. */
    @Test
    public void anAccountWithoutCategoriesShowsTheAdRow() throws Exception {
        server.getStore().targetInboxAd("jonas.weber@web.de", "c-1001");
        host = AppDriver.signedInInbox("jonas.weber@web.de", "blue-lantern", "Band rehearsal moved");
        server.getStore().deliver("jonas.weber@web.de", "INBOX", "Ben Kraus <ben.kraus@example.net>", "Fresh news", "Hello Jonas");
        pullToRefresh(host);
        waitUntil(() -> texts(host).contains(AD));
        assertTrue(texts(host).toString(), texts(host).contains(AD));
    }

    /** The shown ad row sends the ad's display pixel to the ad's tracking host. */
    @Test
    public void theShownAdRowSendsItsViewPixel() throws Exception {
        syncWithTheAd();
        waitUntil(() -> server.getStore().trackingPixels().contains("/tracking/inboxad/display?campaign=c-1001"));
        assertTrue(server.getStore().trackingPixels().toString(),
                server.getStore().trackingPixels().contains("/tracking/inboxad/display?campaign=c-1001"));
    }

    /** With the analytics consent (loaded from TraCo after sign-in), the shown ad row sends the list's inbox-ad view pixel, and a tap on it the click pixel. */
    @Test
    public void withConsentTheShownAdRowSendsTheInboxAdViewAndClickPixels() throws Exception {
        host = AppDriver.signedInInboxWithConsent(server);
        refreshWithTheAd();
        BooleanSupplier sent = () -> server.getStore().trackingPixels().stream().anyMatch(p ->
                p.contains("section=event.maillist.inboxad.adition_email.view") && p.contains("adcampaignid%3Dc-1001_b-2001"));
        waitUntil(sent);
        assertTrue(server.getStore().trackingPixels().toString(), sent.getAsBoolean());
        row(AD).performClick();
        BooleanSupplier clicked = () -> server.getStore().trackingPixels().stream().anyMatch(p ->
                p.contains("section=event.maillist.inboxad.adition_email.click") && p.contains("adcampaignid%3Dc-1001_b-2001"));
        waitUntil(clicked);
        assertTrue(server.getStore().trackingPixels().toString(), clicked.getAsBoolean());
    }

    /** A tap on the ad row opens the ad in the mail view: its sender and subject, its page as the body, no reply, star or headers. */
    @Test
    public void tappingTheAdRowOpensTheAdInTheMailView() throws Exception {
        syncWithTheAd();
        row(AD).performClick();
        Activity mailView = next(host);
        assertTrue(mailView instanceof MailViewActivity);
        assertTrue(waitFor(mailView, AD).contains("Reisewelt"));
        waitUntil(() -> AppDriver.shownBodyUrl(mailView) != null);
        assertTrue(AppDriver.shownBodyUrl(mailView), String.valueOf(AppDriver.shownBodyUrl(mailView)).endsWith("/ads/autumn-trips"));
        MenuItem star = ((MailViewActivity) mailView).getToolbar().getMenu().findItem(R.id.star);
        assertTrue(star == null || !star.isVisible());
        View page = AppDriver.shownPage(mailView);
        assertFalse(page.findViewById(R.id.fab_reply).isShown());
        // An ad has no mail headers to show.
        page.findViewById(R.id.show_details).performClick();
        assertFalse(page.findViewById(R.id.layMailRfcHeadersButton).isShown());
    }

    /**
     * The mail view marks the ad read as it does a mail: the ad is no mail of the server's, so it stays in the inbox
     * (the server's "not found" would delete its row) and the inbox's unread count, which the server counts, stays.
     */
    @Test
    public void anAdReadInTheMailViewStaysInTheInboxAndLeavesTheUnreadCount() throws Exception {
        syncWithTheAd();
        long unread = inboxUnread();
        row(AD).performClick();
        waitFor(next(host), AD);
        waitUntil(() -> !Boolean.TRUE.equals(adUnread()));
        for (int i = 0; i < 60 && adUnread() != null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Boolean.FALSE, adUnread());
        assertEquals(unread, inboxUnread());
    }

    /** Whether the ad's row is unread, null when the row is gone. */
    private static Boolean adUnread() {
        try (android.database.Cursor row = ComponentProvider.getApplicationComponent().getMailDatabase().getOpenHelper()
                .getReadableDatabase().query("SELECT isUnread FROM mail WHERE subject = ?", new Object[] {AD})) {
            return row.moveToFirst() ? row.getInt(0) != 0 : null;
        }
    }

    private static long inboxUnread() throws Exception {
        return AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository().getMailFolder(
                ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getId(), 0).getUnreadCount());
    }

    /** With the analytics consent, deleting the ad in the mail view (confirmed) sends the inbox-ad delete pixel. */
    @Test
    public void withConsentDeletingTheAdInTheMailViewSendsItsDeletePixel() throws Exception {
        host = AppDriver.signedInInboxWithConsent(server);
        refreshWithTheAd();
        row(AD).performClick();
        Activity mailView = next(host);
        waitFor(mailView, AD);
        MailViewJobsTest.menu(mailView, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BooleanSupplier sent = () -> server.getStore().trackingPixels().stream().map(Uri::parse).anyMatch(p ->
                "event.maillist.inboxad.adition_email.delete".equals(p.getQueryParameter("section"))
                        && String.valueOf(p.getQueryParameter("label")).contains("adcampaignid=c-1001_b-2001"));
        waitUntil(sent);
        assertTrue(server.getStore().trackingPixels().toString(), sent.getAsBoolean());
    }

    /** Targets the account with the campaign, syncs its ad into the inbox and taps the ad's row once the list shows it. */
    private void tapAdRow(String campaign, String subject) throws Exception {
        server.getStore().targetInboxAd(EMAIL, campaign);
        syncWithTheAd();
        waitUntil(() -> texts(host).contains(subject));
        row(subject).performClick();
    }

    /** A tap on a lead-gen ad row opens the consent layer with the ad's layer, for the ad's campaign and close delay. */
    @Test
    public void tappingALeadGenAdRowOpensItsConsentLayer() throws Exception {
        tapAdRow("c-1004", "Your say on green energy");
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag(PermissionPlayOutDialogFragment.TAG) != null);
        PermissionPlayOutDialogFragment layer = (PermissionPlayOutDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(PermissionPlayOutDialogFragment.TAG);
        assertNotNull("no consent layer", layer);
        assertEquals(R.id.host_container, layer.getId());
        WebView page = layer.requireView().findViewById(R.id.permission_play_out_web_view);
        assertEquals("http://localhost:8080/upp/index_android.html", shadowOf(page).getLastLoadedUrl());
        PermissionPlayOutWebInterface app = (PermissionPlayOutWebInterface) shadowOf(page).getJavascriptInterface("MaM_Mail_App");
        assertEquals("leadgen_energy", app.getForcePermissionLayer());
        assertTrue(app.getConsentParameters(), app.getConsentParameters().contains("\"funnelId\":\"c-1004\""));
        assertTrue(app.getConsentParameters(), app.getConsentParameters().contains("\"customer_email\":\"" + EMAIL + "\""));
        assertFalse(app.getConsentParameters(), app.getConsentParameters().contains("\"mobileAppPurchase\":null"));
        // The layer can be closed only after the ad's close button delay.
        assertFalse(layer.requireView().findViewById(R.id.permission_play_out_close).isClickable());
    }

    /**
     * Where the config offers no in-app purchase, the debug drawer's track-free override offers it on the consent layer;
     * picking it opens the purchase screen, the account unpaid.
     */
    @Test
    public void theTrackFreeOverrideOffersTheProductOnTheConsentLayer() throws Exception {
        server.getStore().putConfig("mail-app-config", "features", "{\"trafficControlEnabled\": true}");
        // A debug build, as the debug drawer that sets the switch is one.
        org.robolectric.RuntimeEnvironment.getApplication().getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        com.meltarix.portal.injection.ComponentProvider.getApplicationComponent().getPreferences().getPreferences().edit()
                .putBoolean("debug_iap_trackfree_override", true).commit();
        tapAdRow("c-1004", "Your say on green energy");
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag(PermissionPlayOutDialogFragment.TAG) != null);
        PermissionPlayOutDialogFragment layer = (PermissionPlayOutDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(PermissionPlayOutDialogFragment.TAG);
        WebView page = layer.requireView().findViewById(R.id.permission_play_out_web_view);
        PermissionPlayOutWebInterface app = (PermissionPlayOutWebInterface) shadowOf(page).getJavascriptInterface("MaM_Mail_App");
        assertTrue(app.getConsentParameters(), app.getConsentParameters().contains("\"mobileAppPurchase\":true"));
        // The id purchases are made under, as ObfuscatedUserIdWorker loads it after sign-in (its network constraint is never met here).
        com.meltarix.portal.injection.ApplicationComponent component = ComponentProvider.getApplicationComponent();
        new com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor(component.getMailCommunicatorProvider(),
                component.getPreferences()).requestObfuscatedUserId(component.getPreferences().getDefaultAccount(), true);
        // The page loads the purchase URL when the user picks the product.
        shadowOf(page).getWebViewClient().onLoadResource(page, "http://localhost:8080/mobile-app-purchase");
        assertEquals(com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity.class, next(host).getClass());
        assertFalse(component.getPayMailManager().isPayMailCustomer());
    }

    /** A tap on an external (chrome-tab) ad row opens the ad's page in a custom tab. */
    @Test
    public void tappingAChromeTabAdRowOpensItsPageInACustomTab() throws Exception {
        tapAdRow("c-1006", "City trips by train");
        Intent tab = AppDriver.nextIntent(host);
        assertEquals("http://localhost:8080/ads/city-trips", String.valueOf(tab.getData()));
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    /** A tap on a news ad row opens the app's news tab on the ad's page. */
    @Test
    public void tappingANewsAdRowOpensItsPageInTheNewsTab() throws Exception {
        tapAdRow("c-1007", "The week in pictures");
        HostActivity news = (HostActivity) next(host);
        WebView page = news.findViewById(R.id.news_webview);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        waitUntil(() -> page.isShown() && "https://web.de/magazine/week-in-pictures".equals(shadowOf(page).getLastLoadedUrl()));
        assertTrue(page.isShown());
        assertEquals("https://web.de/magazine/week-in-pictures", shadowOf(page).getLastLoadedUrl());

        // Back on the page returns to the running screen (single top) and its mail tab, not to a new screen.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, news.getPackageManager().getActivityInfo(news.getComponentName(), 0).launchMode);
        shadowOf(page).pushEntryToHistory("https://web.de/magazine/week-in-pictures"); // the loaded page, as a WebView keeps it
        news.getOnBackPressedDispatcher().onBackPressed();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(news, nextIntent(news));
        waitUntil(() -> news.getCurrentMainFragment() instanceof MainFragment);
        assertTrue(news.getCurrentMainFragment() instanceof MainFragment);
    }

    /** A Google ad row gets no ad here (no ad network): its fallback ad takes the row's place and opens its page. */
    @Test
    public void aGoogleAdRowWithoutAnAdGivesItsPlaceToItsFallback() throws Exception {
        server.getStore().targetInboxAd(EMAIL, "c-1002");
        syncWithTheAd();
        // The row's ad label may be bound a moment after its subject.
        waitUntil(() -> texts(host).containsAll(Arrays.asList("Green power for your home", "Stadtwerke", AD)));
        assertTrue(texts(host).toString(), texts(host).containsAll(Arrays.asList("Green power for your home", "Stadtwerke", AD)));
        RecyclerView rows = list().requireView().findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertFalse(rows.getChildViewHolder(rows.getChildAt(i)) instanceof GoogleInboxAdViewHolder);
        }
        row("Green power for your home").performClick();
        Activity mailView = next(host);
        waitUntil(() -> AppDriver.shownBodyUrl(mailView) != null);
        assertEquals("http://localhost:8080/ads/green-power", AppDriver.shownBodyUrl(mailView));
    }

    /** A Google ad row without a fallback whose load fails sends the no-fill pixel and is not requested again: the list settles. */
    @Test
    public void aFailedGoogleAdRowWithoutAFallbackIsNotLoadedAgainAndAgain() throws Exception {
        server.getStore().targetInboxAd(EMAIL, "c-1005");
        host = AppDriver.signedInInboxWithConsent(server);
        refreshWithTheAd();
        AppDriver.until(() -> server.getStore().trackingPixels().stream().anyMatch(p -> p.contains("section=event.inboxad.google.nofill")));
        LiveData<MailListAdapterUpdate> updates = new ViewModelProvider(list()).get(MailListFragmentViewModel.class).getMailsUpdateLiveData();
        waitUntil(() -> updates.getValue() != null
                && updates.getValue().getNewListItems().stream().anyMatch(item -> item instanceof MailListGoogleInboxAdItemPlaceholder));
        int[] count = {0};
        updates.observeForever(update -> count[0]++);
        // The rest of the sync's updates come first: a second without one (20 s at most) ends them.
        for (int quiet = 0, i = 0; quiet < 20 && i < 400; i++) {
            int before = count[0];
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            quiet = count[0] == before ? quiet + 1 : 0;
        }
        count[0] = 0;
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("list updates in 2 s: " + count[0], count[0] < 5);
    }

    /** The next sync after the ad's expiry removes its row (and asks for new ads only once the refresh timeout passed). */
    @Test
    public void anExpiredAdLeavesTheInboxOnTheNextSync() throws Exception {
        long expiry = System.currentTimeMillis() + 10_000;
        server.getStore().expireInboxAdsAt(expiry);
        syncWithTheAd();
        assertTrue(texts(host).contains(AD));
        while (System.currentTimeMillis() <= expiry) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
        pullToRefresh(host);
        waitUntil(() -> !texts(host).contains(AD));
        assertFalse(texts(host).contains(AD));
    }

    private MailListFragment list() {
        return AppDriver.mailList(host.getSupportFragmentManager());
    }

    private View row(String subject) {
        RecyclerView rows = list().requireView().findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), subject)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + subject + " in " + texts(host));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void waitUntil(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
