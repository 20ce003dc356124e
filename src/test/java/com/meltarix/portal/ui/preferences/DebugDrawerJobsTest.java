package com.meltarix.portal.ui.preferences;

import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.CheckBox;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceFragmentCompat;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import de.web.mobile.android.mail.R;

/**
 * The debug build's drawer on the general settings: it lists its modules and they act.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class DebugDrawerJobsTest {

    @Test
    public void theDebugDrawerListsItsModulesAndTheyAct() throws Exception {
        MailServer server = startServer();
        try {
            signedInInbox();
            // The debug build's application is debuggable.
            RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            Activity general = openGeneralSettings();
            ((DrawerLayout) general.findViewById(R.id.general_settings_drawer)).openDrawer(GravityCompat.END, false);
            ShadowLooper.idleMainLooper();
            List<String> texts = texts(general);
            assertTrue(texts.toString(), texts.contains("Interstitial ad") && texts.contains("Smart inbox wizard config"));

            ((CheckBox) general.findViewById(R.id.debug_interstitial_ad)).performClick();
            assertTrue(general.getSharedPreferences("debug.advertisement", Context.MODE_PRIVATE).getBoolean("debug_interstitial_ad", false));

            general.findViewById(R.id.start_smart_wizard_config).performClick();
            assertEquals(DebugSmartInboxWizardConfigActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    private static Activity openGeneralSettings() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        fragment.findPreference("settings_general").performClick();
        return next(settings);
    }
}
