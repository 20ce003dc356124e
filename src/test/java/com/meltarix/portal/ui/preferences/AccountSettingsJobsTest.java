package com.meltarix.portal.ui.preferences;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.AppDriver.waitForNotification;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.android.inapppurchase.ProductsRepo;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.settings.SettingsActivity;

import de.web.mobile.android.mail.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
            Activity settings = settingsWithTheQuota(signedInInbox());
            click(settings, AppDriver.EMAIL);
            Activity accountSettings = next(settings);
            // The local server offers 1 GB of which the seed mails use a few KB.
            assertTrue(waitFor(accountSettings, "Total space: 1 GB").contains("Total space: 1 GB"));
            assertTrue(AppDriver.texts(accountSettings).stream().anyMatch(t -> t.startsWith("Available: 102") && t.endsWith(" MB")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFullMailboxPostsTheUpsellNotificationThatOpensTheUpsell() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().setMailboxLimit(AppDriver.EMAIL, 100);
            HostActivity host = signedInInbox();
            Context context = host.getApplicationContext();
            // The purchase catalogue, as DownloadIAPConfigWorker loads it (its network constraint is never met under Robolectric).
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) ->
                    IapConfigurationDownloader.Companion.create(context, new ProductsRepo(context)).download(cont));
            settingsWithTheQuota(host);
            // Back on the main screen, it checks every account's quota.
            HostActivity main = Robolectric.buildActivity(HostActivity.class).setup().get();
            Notification notification = waitForNotification(main, main.getString(R.string.quota_notification_upsell_title_full));
            assertTrue(shadowOf(notification.contentIntent).getSavedIntent().hasExtra("HostActivity.MAIL_QUOTA_UPSELL_KEY"));
        } finally {
            server.stop();
        }
    }

    /** The settings screen asks the server for every account's quota in the background; waits for it. */
    private static Activity settingsWithTheQuota(HostActivity host) throws Exception {
        host.startActivity(new Intent(host, SettingsActivity.class));
        Activity settings = next(host);
        Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(AppDriver.EMAIL);
        for (int i = 0; i < 600 && account.getMailaccountQuota().getMailStorageFullPercentage() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return settings;
    }
}
