/*
 * Checks the debug drawer's modules on the general settings against a local mail server, after a
 * sign-in. The tests cover the module list, the interstitial-ad checkbox and wizard-config button,
 * the in-app-purchase switch, the buttons that start the FAQ, remote-config and onboarding-wizard
 * downloads, and the app-settings switch and export. Each test starts the server, signs in through
 * signedInInbox, reaches the drawer through AppDriver.debugDrawer, and stops the server in
 * finally.
 */
package com.meltarix.portal.ui.preferences;

import static com.meltarix.portal.AppDriver.debugDrawer;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.texts;
import static com.meltarix.portal.AppDriver.until;
import static com.meltarix.portal.AppDriver.waitForWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.widget.CheckBox;

import androidx.room.Room;
import androidx.work.WorkInfo;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.db.FAQDatabase;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import de.web.mobile.android.mail.R;

/**
 * The debug build's drawer on the general settings: it lists its modules and they act.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class DebugDrawerJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void theDebugDrawerListsItsModulesAndTheyAct() throws Exception {
        MailServer server = startServer();
        try {
            signedInInbox();
            Activity general = debugDrawer();
            List<String> texts = texts(general);
            // Using the joined texts as the message shows everything on screen when a module title
            // is missing.
            assertTrue(texts.toString(), texts.contains("Interstitial ad") && texts.contains("Smart inbox wizard config"));

            ((CheckBox) general.findViewById(R.id.debug_interstitial_ad)).performClick();
            // The checkbox writes to its own debug.advertisement preferences, and the false
            // default makes a missing key fail the check.
            assertTrue(general.getSharedPreferences("debug.advertisement", Context.MODE_PRIVATE).getBoolean("debug_interstitial_ad", false));

            general.findViewById(R.id.start_smart_wizard_config).performClick();
            // The button starts the wizard-config activity, and the test checks the next activity
            // started on the application by its class name.
            assertEquals(DebugSmartInboxWizardConfigActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** The jobs module's buttons: the FAQ download stores the server's FAQs, the config command its remote config, the wizard's its settings. */
    /** The in-app-purchase switch turns the purchase offers on where the config has them off. */
    @Test
    public void theInAppPurchaseSwitchTurnsTheOffersOn() throws Exception {
        MailServer server = startServer();
        try {
            // A features block that sets only traffic control leaves the purchase offers off, so
            // the test starts from the disabled state asserted next.
            server.getStore().putConfig("mail-app-config", "features", "{\"trafficControlEnabled\": true}");
            signedInInbox();
            FeatureManager features = ComponentProvider.getApplicationComponent().getFeatureManager();
            assertFalse(features.isFeatureEnabled(FeatureEnum.IAP_UPSELLING));
            Activity general = debugDrawer();
            general.findViewById(R.id.debug_iap_enabled_switch).performClick();
            // The same FeatureManager reports the offers on right after the tap, with no new
            // sign-in or restart.
            assertTrue(features.isFeatureEnabled(FeatureEnum.IAP_UPSELLING));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theJobButtonsDownloadTheFaqsAndTheRemoteConfig() throws Exception {
        MailServer server = startServer();
        try {
            signedInInbox();
            // The sign-in downloaded both (no FAQs then); the server has new ones now.
            server.getStore().putConfig("mail-faq-config", "faqs", "[{\"title\": \"How do I sort my inbox?\", \"link\": \"http://localhost:8080/help/sort\"}]");
            // An empty smartInbox block is what the config download needs to switch smart actions
            // on, as the poll below waits for.
            server.getStore().putConfig("mail-app-config", "smartInbox", "{}");
            Activity general = debugDrawer();
            general.findViewById(R.id.start_faq_config).performClick();
            assertEquals(WorkInfo.State.SUCCEEDED, waitForWork(general, "DownloadFAQConfigWorker"));
            // Opens the FAQ database by its file name, allowing main-thread queries because the
            // test reads it directly on its own thread.
            assertEquals("How do I sort my inbox?", Room.databaseBuilder(general, FAQDatabase.class, "faq_database")
                    .allowMainThreadQueries().build().faqDao().getAll().get(0).getTitle());

            FeatureManager features = ComponentProvider.getApplicationComponent().getFeatureManager();
            general.findViewById(R.id.start_config_dl_job).performClick();
            // Polls until the fresh remote config has switched smart actions on.
            until(() -> features.isFeatureEnabled(FeatureEnum.SMART_ACTIONS));

            // The wizard's config: the server no longer shows it at the app's start.
            server.getStore().putConfig("mail-onboarding-wizard-config", "showOnAppStart", "false");
            general.findViewById(R.id.start_onboarding_wizard_config_dl_job).performClick();
            assertEquals(WorkInfo.State.SUCCEEDED, waitForWork(general, "DownloadOnboardingWizardConfigWorker"));
            // The true default makes the check fail unless the download wrote false.
            assertEquals(false, general.getSharedPreferences("onboarding-wizard-config", Context.MODE_PRIVATE)
                    .getBoolean("onboarding_wizard_show_on_app_start", true));
        } finally {
            server.stop();
        }
    }

    /** The app settings module stores its switches and exports the databases and preferences to Downloads/mail_dump. */
    @Test
    public void theAppSettingsSwitchesAreStoredAndTheExportCopiesDatabasesAndPreferences() throws Exception {
        MailServer server = startServer();
        try {
            signedInInbox();
            Activity general = debugDrawer();
            general.findViewById(R.id.debug_tracking_toast_switch).performClick();
            // The tracking-toast switch writes to the app's main preferences, and the false
            // default makes a missing key fail the check.
            assertTrue(ComponentProvider.getApplicationComponent().getPreferences().getPreferences().getBoolean("debug_tracking_toasts", false));

            general.findViewById(R.id.export_all_db_prefs).performClick();
            // The export goes to a mail_dump folder under the public Downloads directory.
            File dump = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "mail_dump");
            // The mail database and the app's preferences (where the switch went).
            assertTrue(new File(dump, "mail_room.db").isFile() && new File(dump, "AndroidMail.Main.xml").isFile());
        } finally {
            server.stop();
        }
    }
}
