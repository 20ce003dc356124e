package com.meltarix.portal.ui.appwidget.config;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import de.web.mobile.android.mail.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class WidgetJobsTest {

    @Test
    public void theFolderChosenInTheWidgetSetUpIsStored() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            AppWidgetManager manager = AppWidgetManager.getInstance(host);
            int widgetId = shadowOf(manager).createWidget(AppWidgetProvider.class, R.layout.app_widget);
            // The launcher opens the set-up screen the widget's provider info names when the widget is placed.
            Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                    .setClass(host, AppWidgetConfigurationActivity.class)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            Activity config = Robolectric.buildActivity(AppWidgetConfigurationActivity.class, configure).setup().get();
            waitFor(config, "Spam");
            click(config, "Spam");
            assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());

            // The set-up stores the chosen folder for the widget (in the background).
            AppWidgetController controller = new AppWidgetController();
            for (int i = 0; i < 200 && controller.getConfiguration(widgetId) == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertNotNull(controller.getConfiguration(widgetId));
        } finally {
            server.stop();
        }
    }
}
