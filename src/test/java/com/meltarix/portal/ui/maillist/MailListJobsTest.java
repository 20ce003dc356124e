package com.meltarix.portal.ui.maillist;

import static com.meltarix.portal.AppDriver.clickText;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.texts;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.helper.IntentBuilder;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.MainScreenJobsTest;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.maildetails.MailViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The mail list of the signed-in account: opening a mail and scrolling to its end for the next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class MailListJobsTest {

    @Test
    public void tappingAMailOpensItInTheMailView() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            clickText(host, "Meeting notes");
            Intent started = null;
            for (int i = 0; i < 100 && (started == null || !MailViewActivity.class.getName().equals(started.getComponent().getClassName())); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                started = shadowOf(host).getNextStartedActivity();
            }
            assertNotNull(started);
            assertEquals(MailViewActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** Scrolling near the end of a folder's list loads its next page from the server. */
    @Test
    public void scrollingToTheEndOfAFolderLoadsItsNextPage() throws Exception {
        MailServer server = startServer();
        try {
            long now = System.currentTimeMillis();
            for (int i = 1; i <= 30; i++) {
                server.getStore().deliver(AppDriver.EMAIL, "F101", "Archive <archive@example.net>", "Old report " + i, now - i * 60_000L);
            }
            HostActivity host = signedInInbox();
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(host, IntentBuilder.createIntentOpenFromIntentOrWidget(
                    host, account.getId(), MainScreenJobsTest.folderId(account, "Archiv 2026"), false, false));
            waitFor(host, "Old report 1");
            RecyclerView list = host.findViewById(com.meltarix.portal.mail.maillist.R.id.mail_list_view);
            int firstPage = list.getAdapter().getItemCount();
            for (int i = 0; i < 100 && list.getAdapter().getItemCount() == firstPage; i++) {
                list.scrollBy(0, 400);
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            assertTrue(list.getAdapter().getItemCount() > firstPage);
        } finally {
            server.stop();
        }
    }
}
