package com.meltarix.portal.navigationDrawer;

import static com.meltarix.portal.AppDriver.clickComposeLabel;
import static com.meltarix.portal.AppDriver.clickComposeBeside;
import static com.meltarix.portal.AppDriver.clickToolbarNavigation;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.runFrames;
import static com.meltarix.portal.AppDriver.signIn;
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

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.android.mail.login.tracking.Source;
import com.meltarix.portal.helper.Interactions;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The mail drawer, opened with the burger of the signed-in inbox: refreshing folders from the server
 * and the folder settings entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class NavigationDrawerJobsTest {

    @Test
    public void refreshingTheFoldersShowsAFolderMadeElsewhere() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = openDrawer();
            server.getStore().addFolder(AppDriver.EMAIL, "Reisen");
            waitForCompose(host, "Show all folders");
            assertTrue(clickComposeLabel(host, "Show all folders"));
            assertTrue(clickComposeLabel(host, "Refresh folders"));
            assertTrue(waitForCompose(host, "Reisen").contains("Reisen"));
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

    private static HostActivity openDrawer() throws Exception {
        HostActivity host = signedInInbox();
        clickToolbarNavigation(host);
        return host;
    }
}
