/*
 * End-to-end Robolectric tests that drive the app through AppDriver against a local MailServer
 * stub, covering security-verification pushes. A security push with a confirmation id is delivered
 * to MailFirebaseMessagingService and posts a notification. Tapping it opens the confirmation
 * screen, and the answer the user taps is checked in the server's store under that id. The
 * subscription tests deliver FCM tokens, simulate an app update or an account removal, then poll
 * the server's "securitypush" receivers. Each test starts its own server and stops it in a finally
 * block, so a failed assertion does not leave it running for the next test.
 */
package com.meltarix.portal.android.securityverification;

import static com.meltarix.portal.AppDriver.EMAIL;
import static com.meltarix.portal.AppDriver.inBackground;
import static com.meltarix.portal.AppDriver.clickCompose;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.tap;
import static com.meltarix.portal.AppDriver.until;
import static com.meltarix.portal.AppDriver.waitForCompose;
import static com.meltarix.portal.AppDriver.waitForNotification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.meltarix.portal.AppDriver;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Set;

/**
 * A suspicious-login push: the notification opens the confirmation screen, whose answers reach the
 * security-verification service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class SecurityPushJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    /**
     * Full confirm path: the safe answer reaches the server as "CONFIRM", and the follow-up button
     * closes the screen and starts HostActivity.
     */
    @Test
    public void confirmingTheLoginAnswersTheServerThenGoesToTheInbox() throws Exception {
        MailServer server = startServer();
        try {
            // The confirmation id is the key the server store files the answer under, which the
            // assertion below reads back.
            Activity screen = securityScreen(signedInInbox(), "c-confirm");
            clickCompose(screen, screen.getString(R.string.action_safe));
            // waitForCompose returns once the confirmed title is on screen, which means the answer
            // round trip has finished before the store is read.
            assertTrue(waitForCompose(screen, screen.getString(R.string.title_confirmed)).contains(screen.getString(R.string.title_confirmed)));
            // securityAnswers maps each confirmation id to the answer the server received for this
            // account.
            assertEquals("CONFIRM", server.getStore().securityAnswers(EMAIL).get("c-confirm"));
            clickCompose(screen, screen.getString(R.string.action_go_inbox));
            // isFinishing shows the screen closed itself rather than staying on the back stack.
            assertTrue(screen.isFinishing());
            // nextIntent is the intent the screen started, so this checks the inbox activity was
            // the target.
            assertEquals(HostActivity.class.getName(), AppDriver.nextIntent(screen).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void blockingTheLoginAnswersTheServer() throws Exception {
        MailServer server = startServer();
        try {
            Activity screen = securityScreen(signedInInbox(), "c-block");
            clickCompose(screen, screen.getString(R.string.action_disallow));
            assertTrue(waitForCompose(screen, screen.getString(R.string.title_blocked)).contains(screen.getString(R.string.title_blocked)));
            // A block answer is stored as "BLOCK" under its own confirmation id, separate from the
            // confirm test's id.
            assertEquals("BLOCK", server.getStore().securityAnswers(EMAIL).get("c-block"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void changingThePasswordAfterBlockingOpensThePasswordPage() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity inbox = signedInInbox();
            // The brand's one-time-token sign-in URL, a brand setting pointing at this machine.
            inbox.getSharedPreferences("AndroidMail.Main", 0).edit().putString("webde.ottLoginUrl", "http://localhost:8080/auth/ott").commit();
            // commit() writes synchronously, so the URL is in preferences before the push and the
            // screen that may read it.
            Activity screen = securityScreen(inbox, "c-block");
            clickCompose(screen, screen.getString(R.string.action_disallow));
            // The change-password button only appears after the block answer has been shown, so
            // the test waits for it before tapping.
            waitForCompose(screen, screen.getString(R.string.action_change_password));
            clickCompose(screen, screen.getString(R.string.action_change_password));
            // Polls until a WebView exists in the screen's view tree and has been asked to load
            // something; either can lag behind the tap.
            until(() -> webView(screen.getWindow().getDecorView()) != null && shadowOf(webView(screen.getWindow().getDecorView())).getLastLoadedUrl() != null);
            // The expected URL is the authorize endpoint on the same host, not the one-time-token
            // URL written to preferences above.
            assertEquals("http://localhost:8080/auth/authorize", shadowOf(webView(screen.getWindow().getDecorView())).getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first search for the first WebView under the given view, returning null when there is
     * none. A WebView is itself a ViewGroup, so its children are searched first and it returns
     * itself only when none of them holds a WebView. Views that are not groups skip the loop and
     * are checked directly.
     */
    private static WebView webView(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof WebView ? (WebView) view : null;
    }

    @Test
    @Config(shadows = AppDriver.PlayServicesPresent.class)
    public void signingInSubscribesTheAccountToSecurityPushes() throws Exception {
        MailServer server = startServer();
        try {
            subscribedInbox(server);
            // Set equality checks that exactly one receiver exists, the token with a "urn:fcm:"
            // prefix, so no duplicate or stray subscription slipped in.
            assertEquals(Set.of("urn:fcm:token-1"), server.getStore().pushReceivers(EMAIL, "securitypush"));
        } finally {
            server.stop();
        }
    }

    /** FCM hands the first token only after the sign-in (push starts with it): the account is subscribed then. */
    @Test
    @Config(shadows = AppDriver.PlayServicesPresent.class)
    public void aTokenThatComesAfterTheSignInSubscribesTheAccount() throws Exception {
        MailServer server = startServer();
        try {
            signedInInbox();
            // The service is set up only after sign-in, so the token arrives for an account that
            // already exists.
            MailFirebaseMessagingService service = Robolectric.setupService(MailFirebaseMessagingService.class);
            // The lambda returns null only so it fits inBackground's value-returning callback.
            inBackground(() -> {
                service.onNewToken("token-1");
                return null;
            });
            // The subscription happens asynchronously after onNewToken, so the server is polled
            // rather than checked once.
            until(() -> server.getStore().pushReceivers(EMAIL, "securitypush").contains("urn:fcm:token-1"));
        } finally {
            server.stop();
        }
    }

    /** After an app update the receiver renews an expired subscription with the token stored since. */
    @Test
    @Config(shadows = AppDriver.PlayServicesPresent.class)
    public void anAppUpdateRenewsAnExpiredSecurityPushSubscription() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity inbox = subscribedInbox(server);
            // The account's uuid prefixes the subscription-expiry key in the security-push
            // preferences.
            String uuid = ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(EMAIL).getUuid();
            // token-2 is stored locally without calling onNewToken, so the server only learns it
            // when the subscription is renewed.
            new FirebasePushPreferences().storePushToken("token-2");
            // 55 days later the stored subscription has expired.
            inbox.getSharedPreferences("security_pushes_prefs_name", Context.MODE_PRIVATE).edit()
                    .putLong(uuid + "_key_subscription_expired_time", System.currentTimeMillis() - 1).commit();
            // setPackage confines the broadcast to this app's receivers, as the system does for
            // MY_PACKAGE_REPLACED.
            inbox.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(inbox.getPackageName()));
            until(() -> server.getStore().pushReceivers(EMAIL, "securitypush").contains("urn:fcm:token-2"));
        } finally {
            server.stop();
        }
    }

    /** Removing the account in the system settings ends its security-push subscription on the server. */
    @Test
    @Config(shadows = AppDriver.PlayServicesPresent.class)
    public void removingTheAccountUnsubscribesItsMailAndSecurityPushes() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity inbox = subscribedInbox(server);
            // Waits until a mail-push subscription exists as well, so the empty checks below prove
            // removal and not a subscription that never happened.
            until(() -> !server.getStore().pushReceivers(EMAIL, "mailpush").isEmpty());
            android.accounts.Account account = new android.accounts.Account(EMAIL, inbox.getPackageName());
            AccountManager.get(inbox).removeAccountExplicitly(account);
            // The extras name the removed account by name and type; the type here is the app's
            // package name, matching the account created above.
            inbox.sendBroadcast(new Intent(AccountManager.ACTION_ACCOUNT_REMOVED).setPackage(inbox.getPackageName())
                    .putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name).putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type));
            // Both receiver sets must empty, so removal ends security pushes and mail pushes
            // alike.
            until(() -> server.getStore().pushReceivers(EMAIL, "securitypush").isEmpty());
            until(() -> server.getStore().pushReceivers(EMAIL, "mailpush").isEmpty());
        } finally {
            server.stop();
        }
    }

    /** FCM hands the app token-1 at the first start, before anyone signs in; the user signs in and the account is subscribed with it. */
    private static HostActivity subscribedInbox(MailServer server) throws Exception {
        // The token is delivered before signedInInbox, so no account exists yet when FCM hands it
        // over.
        MailFirebaseMessagingService service = Robolectric.setupService(MailFirebaseMessagingService.class);
        inBackground(() -> {
            service.onNewToken("token-1");
            return null;
        });
        HostActivity inbox = signedInInbox();
        // Returns only after the server holds token-1 for "securitypush", so callers start from a
        // subscribed account.
        until(() -> server.getStore().pushReceivers(EMAIL, "securitypush").contains("urn:fcm:token-1"));
        return inbox;
    }

    /** The app opened from the launcher instead of the notification leaves the question for the user's answer. */
    @Test
    public void theNotificationOutlivesTheAppOpenedFromTheLauncher() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity inbox = signedInInbox();
            // The push is delivered while the first inbox is open, and its notification must be
            // posted before the second start.
            securityPush("c-later");
            waitForNotification(inbox, inbox.getString(R.string.security_notification_title));
            // A fresh HostActivity is built and set up the way a launcher start would, not through
            // the notification's intent.
            HostActivity opened = Robolectric.buildActivity(HostActivity.class).setup().get();
            AppDriver.waitFor(opened, "Meeting notes");
            // Lets 500 frames run so any work the new start triggers has time to act on the
            // notification before it is looked up again.
            AppDriver.runFrames(opened, 500);
            // The notification is found again after the launcher start, and tapping it still opens
            // the warning for this account.
            Activity screen = tap(waitForNotification(opened, opened.getString(R.string.security_notification_title)));
            assertTrue(waitForCompose(screen, screen.getString(R.string.body_warning, EMAIL)).contains(screen.getString(R.string.body_warning, EMAIL)));
        } finally {
            server.stop();
        }
    }

    /**
     * Builds a data-only RemoteMessage of type SECURITY whose clientId is the signed-in account's
     * uuid, and delivers it straight to a freshly set up service on the calling thread.
     */
    private static void securityPush(String confirmationId) {
        String uuid = ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(EMAIL).getUuid();
        Robolectric.setupService(MailFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("push@local")
                .addData("type", "SECURITY").addData("clientId", uuid).addData("confirmationId", confirmationId).build());
    }

    /** The push arrives for the signed-in account; the user taps its notification. */
    private static Activity securityScreen(HostActivity inbox, String confirmationId) throws Exception {
        // Each call sets up a new messaging service, so pushes for different confirmation ids do
        // not share service state.
        securityPush(confirmationId);
        // tap returns the activity the notification's intent opened.
        Activity screen = tap(waitForNotification(inbox, inbox.getString(R.string.security_notification_title)));
        // The login's details come from the server; the user answers once the screen shows them.
        waitForCompose(screen, screen.getString(R.string.body_warning, EMAIL));
        return screen;
    }
}
