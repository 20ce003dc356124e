package com.meltarix.portal.ui.maildetails;

import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.ui.maildetails.MailViewJobsTest.openMail;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.stubs.mailserver.MailServer;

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
            assertTrue(waitFor(mailView, "Contracts").contains("Contracts"));
        } finally {
            server.stop();
        }
    }
}
