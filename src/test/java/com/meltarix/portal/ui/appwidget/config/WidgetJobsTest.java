package com.meltarix.portal.ui.appwidget.config;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.clickToolbarNavigation;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import de.web.mobile.android.mail.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class WidgetJobsTest {

    @Test
    public void theFolderChosenInTheWidgetSetUpIsStoredAndATapOnTheWidgetOpensIt() throws Exception {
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

            // Updated (as the system does it), the widget opens the app at its folder.
            long chosen = controller.getConfiguration(widgetId).getFolderId();
            long opened = -1;
            host.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(host, AppWidgetProvider.class)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
            for (int i = 0; i < 200 && opened != chosen; i++) {
                ShadowLooper.idleMainLooper();
                shadowOf(manager).getViewFor(widgetId).performClick();
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started != null && started.hasExtra("MailListFragment.Folder")) {
                    assertEquals(HostActivity.class.getName(), started.getComponent().getClassName());
                    opened = started.<com.meltarix.portal.model.Folder>getParcelableExtra("MailListFragment.Folder").getFolderId();
                }
                Thread.sleep(50);
            }
            assertEquals(chosen, opened);

            // The set-up's up arrow leaves it as back does: the widget stays cancelled.
            Activity cancelled = Robolectric.buildActivity(AppWidgetConfigurationActivity.class, configure).setup().get();
            clickToolbarNavigation(cancelled);
            assertTrue(cancelled.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        } finally {
            server.stop();
        }
    }
}
