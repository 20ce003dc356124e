/*
 * Exercises push handling end to end: a local mail server is started, an account signs in, mail is
 * delivered on the server, and a push map is handed to the app as the messaging service would
 * receive it. notified() and listed() wait in bounded loops that idle the main looper, checking
 * the notifications and the mail list. The tests cover a mail push with its notification and tap
 * targets, a push of unknown type, a push while offline, and token renewal with push switched on
 * and off. Each test stops the server in finally, so a failed assertion still frees it.
 */
package com.meltarix.portal.push;

import static com.meltarix.portal.AppDriver.EMAIL;
import static com.meltarix.portal.AppDriver.inBackground;
import static com.meltarix.portal.AppDriver.push;
import static com.meltarix.portal.AppDriver.returnTo;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * Pushes as FCM hands them to the app's messaging service, for the account signed in against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppDriver.AuthenticatingAccountManager.class, AppDriver.PlayServicesPresent.class})
public class PushJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    // This subject identifies the delivered mail in notifications and in the list.
    private static final String SUBJECT = "Tickets for Saturday";

    // The account is read again from the component on each call, not cached.
    private static Account account() {
        return ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
    }

    /** The folder id a mail push carries: the folder's remote uid (folder type 0 is the inbox). */
    private static String inboxUid() throws Exception {
        return inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                .getMailFolder(account().getUuid(), 0).getUid());
    }

    // This scans every posted notification, up to 200 rounds of 50 ms (about 10 s), and returns
    // false if none ever matches.
    private static boolean notified(Context context, String text) throws Exception {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 200; i++) {
            for (Notification notification : shadowOf(manager).getAllNotifications()) {
                // Title and text are joined with a space, so the searched text may sit in either
                // of them.
                if ((shadowOf(notification).getContentTitle() + " " + shadowOf(notification).getContentText()).contains(text)) {
                    return true;
                }
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return false;
    }

    /** Whether the list shows the mail at its top: a new mail comes in above the rows in view, so the user scrolls up. */
    private static boolean listed(HostActivity host, String subject) throws Exception {
        // This waits up to 600 rounds of 50 ms, about 30 s, because a sync that only starts after
        // the push can take longer than the notification does.
        RecyclerView list = host.findViewById(R.id.mail_list_view);
        for (int i = 0; i < 600; i++) {
            // The scroll is repeated in each round because new rows arrive above the ones in view
            // and would otherwise stay out of sight.
            list.scrollToPosition(0);
            ShadowLooper.idleMainLooper();
            // The subject is looked up only after idling, once the scrolled list has been laid
            // out.
            if (texts(host).contains(subject)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void mailPushSyncsTheFolderAndNotifiesOfTheNewMail() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            server.getStore().deliver(EMAIL, "INBOX", "Dora Lang <dora@example.net>", SUBJECT, "Two tickets, row 5.");
            // A second mail makes the notification use the plural form for two new mails.
            server.getStore().deliver(EMAIL, "INBOX", "Ben Kraus <ben.kraus@example.net>", "Seats", "Row 6.");

            // A mail push names the account by its uuid as clientId and the folder by its remote
            // uid.
            push(Map.of("type", "MAIL", "clientId", account().getUuid(), "folderId", inboxUid()));

            // The quantity 2 picks the plural and is also the number formatted into the title.
            assertTrue(notified(host, host.getResources().getQuantityString(R.plurals.notification_new_mails_title, 2, 2)));
            assertTrue(listed(host, SUBJECT));
            // With several new mails a tap opens this account's mail list at the newest mail's folder.
            NotificationManager manager = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification is found by the account uuid as tag and id 1, and the intent saved
            // in its content intent is read back.
            android.content.Intent tap = shadowOf(shadowOf(manager).getNotification(account().getUuid(), 1).contentIntent).getSavedIntent();
            // The default of -1 makes a missing extra fail against the account id.
            assertEquals(account().getId(), tap.getLongExtra("MailListFragment.AccountId", -1));
            long inboxId = inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getMailFolder(account().getUuid(), 0).getId());
            // The tap carries the folder's local id, not the remote uid the push named.
            assertEquals(inboxId, tap.<com.meltarix.portal.model.Folder>getParcelableExtra("MailListFragment.Folder").getFolderId());
            // The user comes back to the list (from the launcher): its new mail is seen, the notification goes.
            returnTo(host);
            // Once the user is back in the list, no notification is left under that tag and id.
            assertNull(shadowOf(manager).getNotification(account().getUuid(), 1));
        } finally {
            server.stop();
        }
    }

    /** A notification of one new mail opens that mail; back leads to its list. */
    @Test
    public void theNotificationOfOneNewMailOpensItAndBackShowsTheList() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            server.getStore().deliver(EMAIL, "INBOX", "Dora Lang <dora@example.net>", SUBJECT, "Two tickets, row 5.");
            push(Map.of("type", "MAIL", "clientId", account().getUuid(), "folderId", inboxUid()));
            assertTrue(notified(host, SUBJECT));

            NotificationManager manager = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
            android.app.Activity mailView = AppDriver.tap(shadowOf(manager).getNotification(account().getUuid(), 1));
            assertTrue(AppDriver.mailBody(mailView).contains("Two tickets, row 5."));
            // Back from the mail view must start the host activity that shows the list, which
            // next() returns.
            mailView.onBackPressed();
            assertTrue(listed((HostActivity) AppDriver.next(mailView), SUBJECT));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPushNoModuleClaimsRefreshesAllAccounts() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            server.getStore().deliver(EMAIL, "INBOX", "Dora Lang <dora@example.net>", SUBJECT, "Two tickets, row 5.");

            // This push names no account or folder, yet the mail still appears, so every account
            // is refreshed.
            push(Map.of("type", "UNKNOWN"));

            assertTrue(listed(host, SUBJECT));
        } finally {
            server.stop();
        }
    }

    /** A push that finds the device offline says so; a tap opens the account the push was for, not the last used one (nor a widget's folder). */
    @Test
    public void aPushWhileOfflineIsNotifiedAndItsTapOpensItsAccount() throws Exception {
        MailServer server = startServer();
        try {
            // A second account is added, and its inbox is what the screen shows from now on; the
            // push below is for the first account.
            HostActivity other = AppDriver.addedAccount(signedInInbox(), "jonas.weber@web.de", "blue-lantern");
            // Waiting for the second account's mail ensures its sync has finished before the push.
            AppDriver.waitFor(other, "Band rehearsal moved");
            Account anna = ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(EMAIL);
            String inbox = inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getMailFolder(anna.getUuid(), 0).getUid());
            android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) other.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
            // Clearing the active network info makes the device read as offline; the saved value
            // is restored at 342, after the notification has come.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            push(Map.of("type", "MAIL", "clientId", anna.getUuid(), "folderId", inbox));
            // The offline notification is found by the first account's address.
            Notification offline = AppDriver.waitForNotification(other, EMAIL);
            shadowOf(connectivity).setActiveNetworkInfo(online);
            // A home-screen widget (ids count from 1, as account ids do) set to the account's Spam is updated meanwhile.
            android.appwidget.AppWidgetManager widgets = android.appwidget.AppWidgetManager.getInstance(other);
            int widgetId = shadowOf(widgets).createWidget(com.meltarix.portal.ui.appwidget.AppWidgetProvider.class, R.layout.app_widget);
            // The widget id is the same number as the first account's id, which is the case the
            // javadoc describes.
            assertEquals(anna.getId(), widgetId);
            inBackground(() -> {
                com.meltarix.portal.database.orm.MailFolder spam = ComponentProvider.getApplicationComponent().getFolderRepository().getMailFolder(anna.getUuid(), 5);
                // The configuration ties the widget to the account and to the Spam folder, by both
                // its local id and its remote uid.
                new com.meltarix.portal.ui.appwidget.config.data.AppWidgetController().saveConfiguration(widgetId, anna.getId(), spam.getId(), spam.getUid());
                return null;
            });
            // The update is sent explicitly to the widget provider class and names only this
            // widget.
            other.sendBroadcast(new android.content.Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setClass(other, com.meltarix.portal.ui.appwidget.AppWidgetProvider.class)
                    .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
            AppDriver.runFrames(other, 1000);

            HostActivity opened = (HostActivity) AppDriver.tap(offline);
            // "Meeting notes" is a mail in the first account's inbox, so the tap has opened the
            // pushed account's inbox and not the second account or the widget's Spam folder.
            assertTrue(AppDriver.waitFor(opened, "Meeting notes").contains("Meeting notes"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aNewTokenRegistersTheAccountForPushAgain() throws Exception {
        MailServer server = startServer();
        try {
            signedInInbox();
            // The service is created through Robolectric's service lifecycle, as the system would
            // create it.
            MailFirebaseMessagingService service = Robolectric.setupService(MailFirebaseMessagingService.class);

            inBackground(() -> {
                service.onNewToken("token-2");
                return null;
            });

            // The server stores the token with a "urn:fcm:" prefix; on failure the message shows
            // all receivers.
            assertTrue(server.getStore().pushReceivers(EMAIL, "mailpush").toString(),
                    server.getStore().pushReceivers(EMAIL, "mailpush").contains("urn:fcm:token-2"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aNewTokenLeavesAnAccountWhosePushIsSwitchedOffUnregistered() throws Exception {
        MailServer server = startServer();
        try {
            signedInInbox();
            MailFirebaseMessagingService service = Robolectric.setupService(MailFirebaseMessagingService.class);

            inBackground(() -> {
                // Push is switched off for the account before the new token arrives.
                new PushController().setPushEnabled(account(), false);
                service.onNewToken("token-2");
                return null;
            });

            // The receiver set is empty, so neither the new token nor any other is registered for
            // the account.
            assertEquals(java.util.Set.of(), server.getStore().pushReceivers(EMAIL, "mailpush"));
        } finally {
            server.stop();
        }
    }
}
