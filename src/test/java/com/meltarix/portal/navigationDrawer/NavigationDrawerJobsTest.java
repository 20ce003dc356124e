package com.meltarix.portal.navigationDrawer;

import static com.meltarix.portal.AppDriver.clickComposeLabel;
import static com.meltarix.portal.AppDriver.clickComposeBeside;
import static com.meltarix.portal.AppDriver.clickToolbarNavigation;
import static com.meltarix.portal.AppDriver.runFrames;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.AppDriver.waitForCompose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.helper.IntentBuilder;
import com.meltarix.portal.ui.MainScreenJobsTest;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.preferences.AboutActivity;
import com.meltarix.portal.ui.settings.SettingsActivity;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/**
 * The mail drawer, opened with the burger of the signed-in inbox: switching folders, an empty folder,
 * switching accounts, refreshing folders from the server and the folder settings entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class NavigationDrawerJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void showAllFoldersThenChoosingOneShowsItsMails() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = openDrawer();
            assertFalse(waitForCompose(host, "Show all folders").contains("Projekte"));
            assertTrue(clickComposeLabel(host, "Show all folders"));
            waitForCompose(host, "Projekte");
            assertTrue(clickComposeLabel(host, "Projekte"));
            runFrames(host, 1000);
            List<String> texts = waitFor(host, "Project plan draft");
            assertTrue(texts.contains("Project plan draft"));
            assertFalse(texts.contains("Meeting notes"));
            assertFalse(host.isDrawerOpened());

            // Back leads from the folder to the inbox; only there does it leave the app.
            long inbox = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getFolderId(ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getId(), 0));
            host.getOnBackPressedDispatcher().onBackPressed();
            AppDriver.until(() -> AppDriver.mailList(host.getSupportFragmentManager()).getCurrentFolder().getFolderId() == inbox);
            assertFalse(host.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void favouritesListTheFlaggedMailsFromTheServer() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = openDrawer();
            waitForCompose(host, "Favourites");
            assertTrue(clickComposeLabel(host, "Favourites"));
            // The inbox's rows stay until the favourites' come in.
            AppDriver.until(() -> AppDriver.texts(host).contains("Lunch on Friday?") && !AppDriver.texts(host).contains("Meeting notes"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anEmptyFolderShowsTheEmptyView() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = openDrawer();
            waitForCompose(host, "Trash");
            assertTrue(clickComposeLabel(host, "Trash"));
            runFrames(host, 1000);
            String emptyTitle = host.getString(R.string.empty_list_trash_title);
            List<String> texts = waitFor(host, emptyTitle);
            assertTrue(texts.contains(emptyTitle));
            assertFalse(texts.contains("Meeting notes"));
        } finally {
            server.stop();
        }
    }

    /**
     * A second account, signed in on the sign-in screen that adding an account opens (the drawer has no
     * entry of its own while accounts exist), is listed in the drawer's account picker; choosing the
     * first account there shows its inbox again.
     */
    @Test
    public void choosingTheOtherAccountInTheDrawerShowsItsInbox() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity first = signedInInbox();
            Activity host = AppDriver.addedAccount(first, "jonas.weber@web.de", "blue-lantern");
            assertTrue(waitFor(host, "Band rehearsal moved").contains("Band rehearsal moved"));
            clickToolbarNavigation(host);
            waitForCompose(host, "jonas.weber@web.de");
            assertTrue(clickComposeBeside(host, "jonas.weber@web.de"));
            waitForCompose(host, AppDriver.EMAIL);
            assertTrue(clickComposeLabel(host, AppDriver.EMAIL));
            runFrames(host, 1000);
            List<String> texts = waitFor(host, "Meeting notes");
            assertTrue(texts.contains("Meeting notes"));
            assertFalse(texts.contains("Band rehearsal moved"));
            // The app starts again with the account chosen last.
            assertEquals(ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(AppDriver.EMAIL).getId(),
                    ComponentProvider.getApplicationComponent().getPreferences().getLastUsedAccountId(-333L));
            // Purchases and account-bound pixels go to it too, not to the account signed in last.
            assertEquals(ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(AppDriver.EMAIL).getId(),
                    ComponentProvider.getApplicationComponent().getPreferences().getLastEnteredAccountId());
            // A notification of the other account that names none of its folders (one gone since) shows its inbox, and
            // a turn of the phone keeps it there; the drawer's late folder load of the first account chooses nothing.
            com.meltarix.portal.account.Account jonas = ComponentProvider.getApplicationComponent().getPreferences().getAccountByName("jonas.weber@web.de");
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(host, IntentBuilder.createIntentOpenFromIntentOrWidget(
                    host, jonas.getId(), -1L, true, false));
            texts = waitFor(host, "Band rehearsal moved");
            assertTrue(texts.toString(), texts.contains("Band rehearsal moved"));
            Activity turned = AppDriver.rotated(host);
            waitFor(turned, "Band rehearsal moved");
            runFrames(turned, 1000);
            texts = AppDriver.texts(turned);
            assertTrue(texts.toString(), texts.contains("Band rehearsal moved"));
            assertFalse(texts.contains("Meeting notes"));
        } finally {
            server.stop();
        }
    }

    /**
     * A notification of the account not used last starts the app anew on it: a folder chosen in the drawer then is
     * that account's.
     */
    @Test
    public void aFolderChosenAfterANotificationStartedTheAppIsOfItsAccount() throws Exception {
        MailServer server = startServer();
        try {
            Activity other = AppDriver.addedAccount(signedInInbox(), "jonas.weber@web.de", "blue-lantern");
            waitFor(other, "Band rehearsal moved");
            com.meltarix.portal.account.Account first = ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(AppDriver.EMAIL);
            Intent notification = IntentBuilder.createIntentOpenFromIntentOrWidget(
                    other, first.getId(), MainScreenJobsTest.folderId(first, "Projekte"), true, false);
            // The screens before are gone, as when the app no longer runs.
            other.startActivity(notification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            Activity host = AppDriver.next(other);
            waitFor(host, "Project plan draft");
            clickToolbarNavigation(host);
            waitForCompose(host, "Trash");
            assertTrue(clickComposeLabel(host, "Trash"));
            runFrames(host, 1000);
            String emptyTitle = host.getString(R.string.empty_list_trash_title);
            List<String> texts = waitFor(host, emptyTitle);
            assertTrue(texts.toString(), texts.contains(emptyTitle));
            assertFalse(texts.contains("Band rehearsal moved"));
            assertEquals(first.getId(), AppDriver.mailList(((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager()).getCurrentAccountId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void refreshingTheFoldersShowsAFolderMadeElsewhere() throws Exception {
        MailServer server = startServer();
        try {
            // The config turns the spam setting on: for this brand the refresh asks for it first.
            server.getStore().putConfig("mail-app-config", "spamSettings", "{}");
            HostActivity host = openDrawer();
            server.getStore().addFolder(AppDriver.EMAIL, "Reisen");
            waitForCompose(host, "Show all folders");
            assertTrue(clickComposeLabel(host, "Show all folders"));
            assertTrue(clickComposeLabel(host, "Refresh folders"));
            assertTrue(waitForCompose(host, "Reisen").contains("Reisen"));
            // A refresh that finds nothing new ends too: its button comes back.
            AppDriver.until(() -> clickComposeLabel(host, "Refresh folders"));
            runFrames(host, 100);
            AppDriver.until(() -> clickComposeLabel(host, "Refresh folders"));
            // So does one while the server is out of reach, and the app does not end (the spam setting fails, too).
            List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            // The app's coroutines (an earlier test's WorkManager threads may still end here too).
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                if (thread.getName().startsWith("DefaultDispatcher")) {
                    crashes.add(e);
                }
            });
            try {
                server.stop();
                runFrames(host, 100);
                AppDriver.until(() -> clickComposeLabel(host, "Refresh folders"));
                runFrames(host, 100);
                AppDriver.until(() -> clickComposeLabel(host, "Refresh folders"));
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(previous);
            }
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theFolderSettingsButtonOpensFolderManagementForTheAccount() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = openDrawer();
            waitForCompose(host, "Folder settings");
            assertTrue(clickComposeLabel(host, "Folder settings"));
            Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(FolderManagementActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getId(),
                    started.getLongExtra("FolderManagementActivity.accountId", -1));
        } finally {
            server.stop();
        }
    }

    /** The drawer's foot opens the settings overview (every account's settings, PIN, help) and About. */
    @Test
    public void theDrawersFootOpensTheSettingsAndAbout() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = openDrawer();
            waitForCompose(host, "Settings");
            assertTrue(clickComposeLabel(host, "Settings"));
            assertEquals(SettingsActivity.class.getName(), AppDriver.nextIntent(host).getComponent().getClassName());
            assertTrue(clickComposeLabel(host, "About"));
            assertEquals(AboutActivity.class.getName(), AppDriver.nextIntent(host).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** With a PIN set, the drawer locks the app. */
    @Test
    public void withAPinSetTheDrawerLocksTheApp() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            com.meltarix.portal.injection.ComponentProvider.getApplicationComponent().getPinlockMananger().enableLocking("1234");
            AppDriver.returnTo(host);
            clickToolbarNavigation(host);
            waitForCompose(host, "Lock app");
            assertTrue(clickComposeLabel(host, "Lock app"));
            assertTrue(AppDriver.next(host) instanceof com.meltarix.portal.ui.pinlock.LockScreenActivity);
        } finally {
            server.stop();
        }
    }

    /** The drawer's own account opens that account's settings. */
    @Test
    public void theCurrentAccountInTheDrawerOpensItsSettings() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = openDrawer();
            waitForCompose(host, AppDriver.EMAIL);
            assertTrue(clickComposeLabel(host, AppDriver.EMAIL));
            Intent settings = AppDriver.nextIntent(host);
            assertEquals(com.meltarix.portal.ui.preferences.AccountSettingsActivity.class.getName(), settings.getComponent().getClassName());
            assertEquals(ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(AppDriver.EMAIL).getUuid(),
                    settings.getStringExtra("ACCOUNT_UUID"));
        } finally {
            server.stop();
        }
    }

    /** With the catalogue offering the drawer's entry point, the drawer shows the purchase row; it opens the purchase screen. */
    @Test
    public void thePurchaseRowOpensThePurchaseScreenForTheDrawer() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().putConfig("mail-iap-config", "entryPoints", "[{\"id\": \"mail_navdrawer\", \"products\": [\"premium\"]}]");
            HostActivity host = signedInInbox();
            com.meltarix.portal.injection.ApplicationComponent component = ComponentProvider.getApplicationComponent();
            // the id purchases are made under, as PurchaseScreenJobsTest loads it
            new com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor(component.getMailCommunicatorProvider(),
                    component.getPreferences()).requestObfuscatedUserId(component.getPreferences().getAccounts()[0], true);
            AppDriver.waitForWork(host, "DownloadIAPConfigWorker");
            // Back in the app, the drawer finds the entry point in the catalogue.
            AppDriver.returnTo(host);
            clickToolbarNavigation(host);
            String row = host.getString(R.string.navigation_drawer_iap_banner_title);
            waitFor(host, row);
            AppDriver.clickText(host, row);
            Activity screen = AppDriver.next(host);
            assertEquals("mail_navdrawer", screen.getIntent().<com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData>getParcelableExtra(
                    com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract.EXTRA_ENTRY_POINT_DATA).getEntryPoint());
            assertTrue(waitFor(screen, "€2.99").contains("€2.99"));
            assertFalse(component.getPayMailManager().isPayMailCustomer());
        } finally {
            server.stop();
        }
    }

    /** Offline, the action on the unread General mail "Meeting notes" lowers General's drawer count from 2 to 1. */
    private static void lowerGeneralCountOffline(MailServer server, int action) throws Exception {
        server.getStore().setPermission(AppDriver.EMAIL, "SI_SMART_INBOX", "VALID");
        HostActivity host = openDrawer();
        AppDriver.until(() -> "2".equals(countOf(host, "General")), () -> AppDriver.composeTexts(host).toString());
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) host.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppDriver.selectAndRun(host, "Meeting notes", action);
        AppDriver.until(() -> "1".equals(countOf(host, "General")), () -> AppDriver.composeTexts(host).toString());
    }

    /** Deleting an unread mail of a smart folder lowers the folder's count in the drawer at once, before the server knows. */
    @Test
    public void deletingAnUnreadMailOfASmartFolderLowersItsCountAtOnce() throws Exception {
        MailServer server = startServer();
        try {
            lowerGeneralCountOffline(server, R.id.delete);
            assertEquals("INBOX", server.getStore().folderOfMail(AppDriver.EMAIL, "M1"));
        } finally {
            server.stop();
        }
    }

    /** Reading an unread mail of a smart folder lowers the folder's count in the drawer at once, before the server knows. */
    @Test
    public void readingAnUnreadMailOfASmartFolderLowersItsCountAtOnce() throws Exception {
        MailServer server = startServer();
        try {
            lowerGeneralCountOffline(server, R.id.toggle_read);
            assertFalse(server.getStore().isMailRead(AppDriver.EMAIL, "M1"));
        } finally {
            server.stop();
        }
    }

    private static String countOf(HostActivity host, String folder) {
        runFrames(host, 50);
        List<String> texts = AppDriver.composeTexts(host);
        int at = texts.indexOf(folder);
        return at >= 0 && at + 1 < texts.size() ? texts.get(at + 1) : null;
    }

    private static HostActivity openDrawer() throws Exception {
        HostActivity host = signedInInbox();
        clickToolbarNavigation(host);
        return host;
    }
}
