package com.meltarix.portal.mail.maillist.view;

import static com.meltarix.portal.AppDriver.clickComposeLabel;
import static com.meltarix.portal.AppDriver.clickToolbarNavigation;
import static com.meltarix.portal.AppDriver.runFrames;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.AppDriver.waitForCompose;
import static org.junit.Assert.assertTrue;

import android.text.format.DateUtils;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The drafts folder, opened from the drawer: the server's drafts are downloaded by the draft sync and listed.
 * (A draft opened and sent: ComposeJobsTest; a draft swiped away: MailListActionsTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class, qualifiers = "w411dp-h891dp")
public class DraftsJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void theDraftsFolderListsTheServersDrafts() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = openDrafts();
            List<String> texts = waitFor(host, "Budget");
            assertTrue(texts.contains("Budget"));
            assertTrue(texts.contains("ben.kraus@example.net"));
            assertTrue(texts.contains("Ben, about the budget"));
            // The draft's date is the server's, not that of its download.
            long stored = java.time.Instant.parse("2026-12-16T20:00:00Z").toEpochMilli();
            assertTrue(texts.contains(DateUtils.formatDateTime(host, stored, DateUtils.FORMAT_SHOW_DATE)));
        } finally {
            server.stop();
        }
    }

    /** Signs in and opens the drafts folder through the drawer's full folder list. */
    public static HostActivity openDrafts() throws Exception {
        HostActivity host = signedInInbox();
        clickToolbarNavigation(host);
        waitForCompose(host, "Show all folders");
        assertTrue(clickComposeLabel(host, "Show all folders"));
        waitForCompose(host, "Drafts");
        assertTrue(clickComposeLabel(host, "Drafts"));
        runFrames(host, 1000);
        return host;
    }
}
