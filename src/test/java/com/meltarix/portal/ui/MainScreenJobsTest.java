package com.meltarix.portal.ui;

import static com.meltarix.portal.AppDriver.clickToolbarNavigation;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.AppDriver.waitForCompose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.test.platform.app.InstrumentationRegistry;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.helper.IntentBuilder;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.ui.main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The main screen as the launcher, a notification or a widget starts it: the mail tab with its
 * drawer, and intents that name a folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class MainScreenJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void theMailTabsBurgerOpensTheDrawerWithTheAccountsFolders() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            assertTrue(host.getCurrentMainFragment() instanceof MainFragment);
            assertFalse(host.isDrawerOpened());
            clickToolbarNavigation(host);
            assertTrue(host.isDrawerOpened());
            assertTrue(waitForCompose(host, "Inbox").contains("Inbox"));
        } finally {
            server.stop();
        }
    }

    /** The running screen gets the intent (single top) and its mail module opens the folder named in it. */
    @Test
    public void anIntentNamingAFolderOpensItOnTheRunningScreen() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
            long projects = folderId(account, "Projekte");
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(host,
                    IntentBuilder.createIntentOpenFromIntentOrWidget(host, account.getId(), projects, true, false));
            List<String> texts = waitFor(host, "Project plan draft");
            assertTrue(texts.contains("Project plan draft"));
            assertFalse(texts.contains("Meeting notes"));
        } finally {
            server.stop();
        }
    }

    /**
     * Each start of the main screen runs the per-account follow-up: it stores the server's identities
     * (those the compose screen offers) every time, the daily checks once a day.
     */
    @Test
    public void eachStartStoresTheServersIdentitiesAndTheDailyChecksRunOnceADay() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
            SharedPreferences identities = host.getSharedPreferences("compose_identities", Context.MODE_PRIVATE);
            SharedPreferences daily = host.getSharedPreferences("DoAdditionalService", Context.MODE_PRIVATE);
            String identitiesKey = "identities_" + account.getId();
            String nextCheck = "nextTimeStampAdditionalServiceCalls_" + account.getUuid();
            waitForPrefs(identities, identitiesKey);
            waitForPrefs(daily, nextCheck);
            String stored = identities.getString(identitiesKey, "");
            assertTrue(stored.contains(AppDriver.EMAIL) && stored.contains("\"localFallback\":false"));
            long next = daily.getLong(nextCheck, 0);
            assertTrue(next > System.currentTimeMillis() + TimeUnit.HOURS.toMillis(23));

            // A second start the same day: the identities come again, the daily checks don't.
            identities.edit().clear().commit();
            Robolectric.buildActivity(HostActivity.class).setup();
            waitForPrefs(identities, identitiesKey);
            assertTrue(identities.getString(identitiesKey, "").contains(AppDriver.EMAIL));
            Thread.sleep(500);
            assertEquals(next, daily.getLong(nextCheck, 0));
        } finally {
            server.stop();
        }
    }

    /**
     * A launcher start opens the smart inbox wizard for a signed-in account without track & trace whose smart
     * inbox permission is not granted, when the remote config has the smart inbox block and the wizard's config
     * (both downloaded at sign-in) shows it on app start.
     */
    @Test
    public void aLauncherStartOpensTheSmartInboxWizard() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().putConfig("mail-app-config", "smartInbox", "{}");
            Activity host = AppDriver.startApp();
            AppDriver.goOnline(host);
            AppDriver.signIn(host, "jonas.weber@web.de", "blue-lantern");
            while (!(host instanceof HostActivity)) {
                host = next(host);
            }
            // The daily checks loaded the permissions (smart inbox not granted).
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
            waitForPrefs(host.getSharedPreferences("DoAdditionalService", Context.MODE_PRIVATE),
                    "nextTimeStampAdditionalServiceCalls_" + account.getUuid());
            ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class, new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setClass(host, HostActivity.class)).setup();
            Activity launched = controller.get();
            Activity wizard = next(launched);
            assertTrue(wizard instanceof OnboardingActivity);
            assertEquals("onboarding_appstart", wizard.getIntent().getStringExtra("info.layer.pcl.campaign"));
            assertTrue(waitFor(wizard, "Your smart inbox").contains("Your smart inbox"));

            // Turning the phone re-creates the screen with the same launcher intent: the wizard doesn't open again.
            controller.recreate();
            for (int i = 0; i < 40; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    private static void waitForPrefs(SharedPreferences prefs, String key) throws Exception {
        for (int i = 0; i < 600 && !prefs.contains(key); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The local id of the account's folder of that name; the database is read off the main thread, as the app does. */
    public static long folderId(Account account, String name) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            for (MailFolder folder : ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getAllFoldersSortedBySortingPath(account.getUuid(), false)) {
                if (name.equals(folder.getName())) {
                    return folder.getId();
                }
            }
            return -1L;
        }).get();
    }
}
