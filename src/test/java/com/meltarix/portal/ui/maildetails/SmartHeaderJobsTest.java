/*
 * Drives the app under Robolectric against a stub mail server to check the smart-inbox header that
 * the mail view shows for a mail filed in a category. Every test starts the server, delivers a
 * mail into the "contracts" category, opens it and stops the server in a finally block, so a
 * failed assertion does not leave it running. The second test also grants the smart-inbox
 * permission and opens the mail from the inbox row. It then taps the header label and checks the
 * up intent and result code. Finally it hands that result back to the main screen and waits for
 * the narrowed list.
 */
package com.meltarix.portal.ui.maildetails;

import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.ui.maildetails.MailViewJobsTest.openMail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The smart-inbox header in the mail view: a smart category's mail shows its label, the label opens the category. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class SmartHeaderJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    /**
     * The mail is delivered before the view is opened, because the open looks the mail up by its
     * subject. The wait on the subject makes callers get a view whose content has already loaded.
     */
    private static Activity openContractMail(MailServer server) throws Exception {
        server.getStore().deliverInCategory(AppDriver.EMAIL, "contracts", "Verträge", "Stadtwerke <billing@power.example>", "Your power contract");
        Activity mailView = openMail("Your power contract");
        waitFor(mailView, "Your power contract");
        return mailView;
    }

    @Test
    public void aContractMailShowsTheContractsHeader() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openContractMail(server);
            // The label checked is the shown "Contracts", not the category name "Verträge" given
            // at delivery.
            assertTrue(waitFor(mailView, "Contracts").contains("Contracts"));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(shadows = MailViewMoreJobsTest.ShadowUpActivity.class)
    public void tappingTheHeaderLabelReturnsToTheCategorysList() throws Exception {
        MailServer server = startServer();
        try {
            // The permission is set before delivery and sign-in, so the first sync already carries
            // it.
            server.getStore().setPermission(AppDriver.EMAIL, "SI_SMART_INBOX", "VALID");
            server.getStore().deliverInCategory(AppDriver.EMAIL, "contracts", "Verträge", "Stadtwerke <billing@power.example>", "Your power contract");
            HostActivity host = AppDriver.signedInInbox();
            waitFor(host, "Your power contract");
            MailViewJobsTest.rowOf(host.getWindow().getDecorView(), "Your power contract").performClick();
            Activity mailView = AppDriver.next(host);
            waitFor(mailView, "Contracts");
            AppDriver.clickText(mailView, "Contracts");
            // The label tap starts an activity aimed at the main screen instead of only finishing
            // the mail view.
            Intent up = AppDriver.nextIntent(mailView);
            assertEquals(HostActivity.class.getName(), up.getComponent().getClassName());
            Folder folder = up.getParcelableExtra("MailListFragment.Folder");
            // The folder is virtual, meaning it is the category and not a real mail folder.
            assertTrue(folder.isVirtual());
            assertEquals(SmartInboxHeaderFragment.SMART_INBOX_CATEGORY_CLICK_RESULT_CODE, org.robolectric.Shadows.shadowOf(mailView).getResultCode());
            // The main screen takes the result and shows the category's mails alone.
            org.robolectric.Shadows.shadowOf(host).receiveResult(mailView.getIntent(),
                    org.robolectric.Shadows.shadowOf(mailView).getResultCode(), org.robolectric.Shadows.shadowOf(mailView).getResultIntent());
            // "Meeting notes" is a mail outside the category, so its absence shows the list holds
            // the category alone.
            AppDriver.until(() -> AppDriver.texts(host).contains("Your power contract") && !AppDriver.texts(host).contains("Meeting notes"));
        } finally {
            server.stop();
        }
    }
}
