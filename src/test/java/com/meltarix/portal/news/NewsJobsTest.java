/*
 * Each test starts the stub MailServer, signs in through AppDriver and stops the server in a
 * finally block, so a failing assertion still releases it. The news WebView is reached through
 * openNewsTab, which drives the main looper until a page has loaded. The news settings are reached
 * through newsSettings, which goes by way of the drawer. Assertions read the Robolectric WebView
 * shadow (loaded URL, headers, reload count) and the server's store (news subscriptions and push
 * receivers). The two switch tests add AppDriver.PlayServicesPresent on top of the class-level
 * account manager shadow.
 */
package com.meltarix.portal.news;

import static com.meltarix.portal.AppDriver.clickComposeText;
import static com.meltarix.portal.AppDriver.EMAIL;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.nextIntent;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meltarix.portal.AppDriver;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.preferences.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Map;

import de.web.mobile.android.mail.R;

/**
 * The news tab after signing in: its page with the account's token, its drawer's sections and its
 * settings, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class NewsJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void theNewsTabLoadsTheNewsPageWithTheAccountsToken() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            ShadowWebView web = openNewsTab(host);
            // The page is exactly the base URL, with no path added, and it is loaded with a
            // non-empty Authorization header.
            assertEquals(host.getString(R.string.news_base_url), web.getLastLoadedUrl());
            assertFalse(web.getLastAdditionalHttpHeaders().get("Authorization").isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSectionChosenInTheNewsDrawerOpensOnTheNewsScreen() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            ShadowWebView web = openNewsTab(host);
            openDrawer(host);
            clickComposeText(host, "Sports");
            // The section's path is appended to the base URL, e.g. base + "sports/". The shadow
            // taken before opening the drawer still sees the load because the same WebView handles
            // it.
            assertEquals(host.getString(R.string.news_base_url) + "sports/", web.getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLinkToAnotherSiteInTheNewsPageOpensInACustomTab() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            ShadowWebView web = openNewsTab(host);
            Uri link = Uri.parse("https://example.net/story");
            // A true result means the WebView does not load the link itself; the check below
            // confirms the page stays on the base URL.
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(host.findViewById(R.id.news_webview), tapOn(link)));
            Intent tab = nextIntent(host);
            assertEquals(link, tab.getData());
            // CustomTabsIntent always carries this extra, which tells its intent apart from a
            // plain view intent for the same Uri.
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
            assertEquals(host.getString(R.string.news_base_url), web.getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theNewsRefreshMenuReloadsTheNewsPage() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            ShadowWebView web = openNewsTab(host);
            // performIdentifierAction is true only when the toolbar menu holds the refresh item
            // and runs its action.
            assertTrue(((Toolbar) host.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.news_menu_refresh, 0));
            // openNewsTab loads the page through a URL load, not a reload, so the one counted
            // reload comes from the menu.
            assertEquals(1, web.getReloadInvocations());
        } finally {
            server.stop();
        }
    }

    /** A breaking-news push badges the News tab; the tab opens its story, and the badge stays gone once seen. */
    @Test
    public void aBreakingNewsBadgeOpensItsStoryAndStaysGoneOnceSeen() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            // A story on the portal's own domain opens in the tab (the page view loads nothing here).
            String story = "https://web.de/magazine/politik/breaking-1";
            AppDriver.push(Map.of("event-url", story));
            AppDriver.returnTo(host);
            BottomNavigationView navigation = host.findViewById(R.id.bottom_navigation_linear_layout);
            // The badge appears asynchronously after the push, so the test polls for it; index 1
            // is the News tab, the same item openNewsTab selects.
            until(() -> navigation.getBadge(1) != null && navigation.getBadge(1).isVisible());
            ShadowWebView web = openNewsTab(host);
            // The second argument reports the URL actually loaded if the wait gives up.
            until(() -> story.equals(web.getLastLoadedUrl()), web::getLastLoadedUrl);
            until(() -> navigation.getBadge(1) == null || !navigation.getBadge(1).isVisible());
            // Leaving the tab and bringing the activity back checks that seeing the story cleared
            // the badge for good, rather than only while the tab was shown.
            navigation.setSelectedItemId(0);
            AppDriver.returnTo(host);
            assertTrue(navigation.getBadge(1) == null || !navigation.getBadge(1).isVisible());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aboutInTheNewsDrawerOpensTheAboutScreen() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            openNewsTab(host);
            openDrawer(host);
            clickComposeText(host, host.getString(R.string.about));
            Activity about = next(host);
            assertTrue(about instanceof AboutActivity);
            assertEquals("Version 7.34", ((TextView) about.findViewById(R.id.about_app_version)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aboutInTheNewsSettingsOpensTheAboutScreen() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            PreferenceFragmentCompat settings = newsSettings(host);
            settings.findPreference("news_settings_about").performClick();
            // The About screen is launched from the settings activity, so the next activity is
            // looked up from there, not from the host.
            assertTrue(next(settings.requireActivity()) instanceof AboutActivity);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theNewsDrawerOpensTheNewsSettingsWhichHideThePushSwitchWithoutPlayServices() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            PreferenceFragmentCompat fragment = newsSettings(host);
            // Breaking-news push needs Google Play services, which this device lacks.
            assertFalse(fragment.findPreference("news_settings_push_enabled").isVisible());
            assertTrue(fragment.findPreference("news_settings_about").isVisible());
        } finally {
            server.stop();
        }
    }

    /**
     * The sign-in wizard subscribed the device to breaking news, its push receiver (FCM's token) registered with the
     * news push service, and so is a renewed token; turning the switch off unsubscribes it on the server.
     */
    @Test
    @Config(shadows = AppDriver.PlayServicesPresent.class)
    public void turningTheNewsPushSwitchOffUnsubscribesOnTheServer() throws Exception {
        MailServer server = startServer();
        try {
            // The token is delivered before sign-in, so the wizard has a receiver to register when
            // it subscribes the device.
            MailFirebaseMessagingService service = Robolectric.setupService(MailFirebaseMessagingService.class);
            AppDriver.inBackground(() -> {
                service.onNewToken("token-1");
                return null;
            });
            SwitchPreference push = newsSettings(signedInInbox()).findPreference("news_settings_push_enabled");
            assertTrue(push.isVisible() && push.isChecked());
            // The first argument prints the subscriptions on failure; a breaking-news subscription
            // is recognised by its ":notification" suffix.
            assertTrue(server.getStore().newsSubscriptions(EMAIL).toString(),
                    server.getStore().newsSubscriptions(EMAIL).stream().anyMatch(s -> s.endsWith(":notification")));
            // The receiver is stored as "urn:fcm:" followed by the token, e.g. "urn:fcm:token-1".
            assertTrue(server.getStore().pushReceivers(EMAIL, "newspush").contains("urn:fcm:token-1"));
            // A renewed token reaches the news push service too.
            AppDriver.inBackground(() -> {
                service.onNewToken("token-2");
                return null;
            });
            // The renewed token reaches the server asynchronously, hence the polling instead of a
            // direct assertion.
            until(() -> server.getStore().pushReceivers(EMAIL, "newspush").contains("urn:fcm:token-2"));
            push.performClick();
            until(() -> server.getStore().newsSubscriptions(EMAIL).isEmpty());
            // Checked only after the server holds no subscriptions, so the switch has settled in
            // its off state.
            assertFalse(push.isChecked());
        } finally {
            server.stop();
        }
    }

    /** Turning the switch on again subscribes the device to breaking news on the server again. */
    @Test
    @Config(shadows = AppDriver.PlayServicesPresent.class)
    public void turningTheNewsPushSwitchOnAgainSubscribesOnTheServer() throws Exception {
        MailServer server = startServer();
        try {
            SwitchPreference push = newsSettings(signedInInbox()).findPreference("news_settings_push_enabled");
            // After sign-in the switch starts on, so this first click turns it off.
            push.performClick();
            // The unsubscription's answer reaches the screen (it resets the news push account) before the user turns the
            // switch on again: an answer that came after the subscription's would turn the switch off.
            until(() -> server.getStore().newsSubscriptions(EMAIL).isEmpty()
                    && new com.meltarix.portal.news.preferences.NewsPreferenceManager().getPushUserAccountId() == 0);
            // The second click turns the switch on again.
            push.performClick();
            // The switch follows the answer.
            until(() -> server.getStore().newsSubscriptions(EMAIL).stream().anyMatch(s -> s.endsWith(":notification")) && push.isChecked(),
                    () -> server.getStore().newsSubscriptions(EMAIL) + ", switch on: " + push.isChecked());
        } finally {
            server.stop();
        }
    }

    /** The news settings, opened from the news drawer. */
    private static PreferenceFragmentCompat newsSettings(HostActivity host) throws Exception {
        openNewsTab(host);
        openDrawer(host);
        clickComposeText(host, host.getString(R.string.settings_action));
        // next returns the activity started from the host; the cast is needed to reach its support
        // action bar and fragment manager.
        AppCompatActivity settings = (AppCompatActivity) next(host);
        // The title check confirms the drawer's settings entry opened the news settings and not
        // the mail settings.
        assertEquals(host.getString(R.string.news_settings_title), settings.getSupportActionBar().getTitle());
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.news_preferences_container);
    }

    /**
     * The loop selects the News tab and then polls up to 200 times. Each round sleeps 50 ms so
     * background work can run, advances the main looper by 200 ms, and looks up the WebView again.
     * It ends once the view exists and has loaded a URL.
     */
    private static ShadowWebView openNewsTab(HostActivity host) throws Exception {
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation_linear_layout)).setSelectedItemId(1);
        WebView webView = null;
        for (int i = 0; i < 200 && (webView == null || shadowOf(webView).getLastLoadedUrl() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            webView = host.findViewById(R.id.news_webview);
        }
        return shadowOf(webView);
    }

    /** A tap on a link in the page, as the WebView reports it to its client. */
    private static WebResourceRequest tapOn(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static void openDrawer(HostActivity host) {
        ((DrawerLayout) host.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        // Idling the main looper lets the drawer open and lay out its items before
        // clickComposeText looks for their text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
