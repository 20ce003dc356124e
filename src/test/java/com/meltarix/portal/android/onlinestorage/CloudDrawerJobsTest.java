/*
 * Drives the signed-in app against a local mail server to check the cloud tab's drawer: its
 * storage line and items, the account info screen it opens, and its About and lock entries. Each
 * test starts its own server and stops it in finally; openCloudDrawer runs inside the try, so the
 * server is stopped even when signing in fails. Texts are read from the rendered views, so each
 * check first waits for a text that appears only once the quota has loaded.
 */
package com.meltarix.portal.android.onlinestorage;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.clickToolbarNavigation;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meltarix.portal.AppDriver;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import de.web.mobile.android.mail.R;

/**
 * The cloud tab's drawer and its account info screen, with the quota the local server keeps for the
 * seed account (2 GB, 0.5 GB used).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class CloudDrawerJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void theCloudDrawerShowsTheStorageUsedAndTotalAndItsItems() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = openCloudDrawer();
            // Waits until the quota text is drawn; 2 GB total minus 0.5 GB used gives 1.5 GB
            // available.
            List<String> texts = waitFor(host, "1.5 GB available");
            assertTrue(texts.toString(), texts.contains("1.5 GB available"));
            assertTrue(texts.contains("2 GB total"));
            assertTrue(texts.containsAll(List.of("All files", "Photos", "Shares", "Downloads", "Trash", "Settings", "About")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void tappingTheStorageOpensTheAccountInfoScreenWithTheQuota() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = openCloudDrawer();
            waitFor(host, "1.5 GB available");
            click(host, "1.5 GB available");
            Activity info = next(host);
            assertTrue(info instanceof AccountInfoActivity);
            List<String> texts = waitFor(info, "1.5 GB available");
            assertTrue(texts.toString(), texts.containsAll(List.of(AppDriver.EMAIL, "1.5 GB available", "2 GB total")));
            // 0.5 of 2 GB used fills 25 percent of the bar.
            assertEquals(25, ((ProgressBar) info.findViewById(R.id.progressBar_Space)).getProgress());
        } finally {
            server.stop();
        }
    }

    /** The drawer's About opens the cloud's about screen; with a PIN set, its lock button locks the app. */
    @Test
    public void theCloudDrawersAboutAndLockOpenTheirScreens() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = openCloudDrawer();
            waitFor(host, "About");
            click(host, "About");
            assertEquals(com.meltarix.portal.android.onlinestorage.preferences.about.AboutActivity.class.getName(),
                    AppDriver.nextIntent(host).getComponent().getClassName());

            // Setting a PIN is what makes the drawer's lock button show once the host comes back.
            com.meltarix.portal.injection.ComponentProvider.getApplicationComponent().getPinlockMananger().enableLocking("1234");
            AppDriver.returnTo(host);
            View lock = host.findViewById(R.id.drawer_lock_app);
            // Waits for the button to become visible instead of expecting it to be shown at once.
            AppDriver.until(() -> lock.getVisibility() == View.VISIBLE);
            lock.performClick();
            assertTrue(next(host) instanceof com.meltarix.portal.ui.pinlock.LockScreenActivity);
        } finally {
            server.stop();
        }
    }

    /** Signs in, opens the cloud tab from the bottom navigation and its drawer from the burger. */
    private static HostActivity openCloudDrawer() throws Exception {
        HostActivity host = signedInInbox();
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation_linear_layout)).setSelectedItemId(2);
        clickToolbarNavigation(host);
        return host;
    }
}
