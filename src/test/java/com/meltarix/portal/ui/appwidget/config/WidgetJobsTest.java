package com.meltarix.portal.ui.appwidget.config;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.clickToolbarNavigation;
import static com.meltarix.portal.AppDriver.inBackground;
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
import com.meltarix.portal.injection.ComponentProvider;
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

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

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
            org.robolectric.android.controller.ActivityController<AppWidgetConfigurationActivity> setUp =
                    Robolectric.buildActivity(AppWidgetConfigurationActivity.class, configure).setup();
            waitFor(setUp.get(), "Spam");
            // The folders outlive a turn of the phone.
            Activity config = setUp.recreate().get();
            assertTrue(waitFor(config, "Spam").contains("Spam"));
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
            assertEquals(5, (int) inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository().getMailFolder(chosen).getType()));
            assertEquals(chosen, openedFolder(host, manager, widgetId, chosen));

            // The set-up's up arrow leaves it as back does: the widget stays cancelled.
            Activity cancelled = Robolectric.buildActivity(AppWidgetConfigurationActivity.class, configure).setup().get();
            clickToolbarNavigation(cancelled);
            assertTrue(cancelled.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        } finally {
            server.stop();
        }
    }

    /** A widget whose folder's account was removed (its set-up is all that is left) opens the default account's inbox. */
    @Test
    public void aWidgetOfARemovedAccountOpensTheDefaultAccountsInbox() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            AppWidgetManager manager = AppWidgetManager.getInstance(host);
            int widgetId = shadowOf(manager).createWidget(AppWidgetProvider.class, R.layout.app_widget);
            inBackground(() -> {
                new AppWidgetController().saveConfiguration(widgetId, 404L, 40404L, "removed");
                return null;
            });
            String uuid = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getUuid();
            long inbox = inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository().getMailFolder(uuid, 0).getId());
            assertEquals(inbox, openedFolder(host, manager, widgetId, inbox));
        } finally {
            server.stop();
        }
    }

    /** Updates the widget as the system does and taps it until the app opens at the folder; the folder opened, -1 for none. */
    private static long openedFolder(HostActivity host, AppWidgetManager manager, int widgetId, long expected) throws Exception {
        long opened = -1;
        host.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(host, AppWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
        // The update reads the database off the main thread: the views it makes replace the placed widget's a moment later.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 200 && opened != expected; i++) {
            ShadowLooper.idleMainLooper();
            shadowOf(manager).getViewFor(widgetId).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.hasExtra("MailListFragment.Folder")) {
                assertEquals(HostActivity.class.getName(), started.getComponent().getClassName());
                opened = started.<com.meltarix.portal.model.Folder>getParcelableExtra("MailListFragment.Folder").getFolderId();
            }
            Thread.sleep(50);
        }
        return opened;
    }
}
