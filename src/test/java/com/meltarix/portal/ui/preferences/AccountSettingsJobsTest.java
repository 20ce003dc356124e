package com.meltarix.portal.ui.preferences;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class, qualifiers = "h2000dp")
public class AccountSettingsJobsTest {

    @Test
    public void accountSettingsShowTheMailStorageFromTheServer() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            host.startActivity(new Intent(host, SettingsActivity.class));
            Activity settings = next(host);
            // The settings screen asks the server for every account's quota in the background; the
            // account screen reads it once, when its bar is first shown.
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(AppDriver.EMAIL);
            for (int i = 0; i < 600 && account.getMailaccountQuota().getMailStorageFullPercentage() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            click(settings, AppDriver.EMAIL);
            Activity accountSettings = next(settings);
            // The local server offers 1 GB of which the seed mails use a few KB.
            assertTrue(waitFor(accountSettings, "Total space: 1 GB").contains("Total space: 1 GB"));
            assertTrue(AppDriver.texts(accountSettings).stream().anyMatch(t -> t.startsWith("Available: 102") && t.endsWith(" MB")));
        } finally {
            server.stop();
        }
    }
}
