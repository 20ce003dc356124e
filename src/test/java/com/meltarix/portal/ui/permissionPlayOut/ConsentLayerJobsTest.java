package com.meltarix.portal.ui.permissionPlayOut;

import static com.meltarix.portal.AppDriver.inBackground;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitForWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;


/**
 * The consent layer (permission play-out) at the app's start: the remote config switches it on, TraCo
 * on the local server forces a layer for the account, the layer loads the server's consent page, and
 * the page's answer is stored on the server and, once the layer closes, in the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class ConsentLayerJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    private static final String LAYER = "tgp";

    /** A page that never asks to be shown: the layer gives up after the config's time, and the inbox is free again. */
    @Test
    public void aLayerWhosePageNeverShowsGoesAfterItsTime() throws Exception {
        MailServer server = startServer();
        try {
            PermissionPlayOutDialogFragment layer = layerAtStart(server);
            HostActivity host = (HostActivity) layer.requireActivity();
            ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
            AppDriver.until(() -> host.getSupportFragmentManager().findFragmentByTag(PermissionPlayOutDialogFragment.TAG) == null);
            assertNull(host.getSupportFragmentManager().findFragmentByTag(PermissionPlayOutProgressFragment.TAG));
        } finally {
            server.stop();
        }
    }

    /**
     * Signs in with the layer switched on and forced; the check runs on each return to the app. The
     * token's time limit is raised so that a slow machine doesn't count the layer as shown without it,
     * and no interval holds back the check on return when the start's own check got no layer.
     */
    private static PermissionPlayOutDialogFragment layerAtStart(MailServer server) throws Exception {
        server.getStore().putConfig("mail-app-config", "permissionPlayOut", "{\"enabled\": true, \"mode\": \"ALL\","
                + " \"get_access_token_max_time\": 30000, \"init_to_show_max_time\": 30000, \"check_interval\": 0, \"show_interval\": 0}");
        server.getStore().forceLayer(AppDriver.EMAIL, LAYER);
        HostActivity host = signedInInbox();
        FeatureManager features = ComponentProvider.getApplicationComponent().getFeatureManager();
        PermissionPlayOutLogicFragment logic =
                (PermissionPlayOutLogicFragment) host.getSupportFragmentManager().findFragmentByTag("PermissionPlayOutLogicFragment");
        // The start's own check ends first (a running check makes the next one a no-op), unless it shows the layer.
        for (int i = 0; i < 600 && (!features.isFeatureEnabled(FeatureEnum.PERMISSION_PLAY_OUT) || logic.isPPPinProgress()
                && host.getSupportFragmentManager().findFragmentByTag(PermissionPlayOutDialogFragment.TAG) == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        PermissionPlayOutDialogFragment layer = null;
        for (int i = 0; i < 1200 && (layer == null || layer.getView() == null); i++) {
            // The user comes back to the app (again every 10 s while no layer shows: a check still running ignores it).
            // Through the activity's controller, so that its fragments (the layer's logic) resume too.
            if (i % 200 == 0 && layer == null) {
                AppDriver.returnTo(host);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            layer = (PermissionPlayOutDialogFragment) host.getSupportFragmentManager().findFragmentByTag(PermissionPlayOutDialogFragment.TAG);
        }
        assertNotNull("no consent layer", layer);
        return layer;
    }

    /** The page's bridge (MaM_Mail_App); under Robolectric the page runs no script, so the test calls it as the page does. */
    private static PermissionPlayOutWebInterface bridge(PermissionPlayOutDialogFragment layer) {
        WebView page = layer.requireView().findViewById(R.id.permission_play_out_web_view);
        assertEquals("http://localhost:8080/upp/index_android.html", shadowOf(page).getLastLoadedUrl());
        return (PermissionPlayOutWebInterface) shadowOf(page).getJavascriptInterface("MaM_Mail_App");
    }

    /** The stored state of the account's smart inbox permission in the app's permission DB, null for none. */
    private static String smartInboxPermission(Context context, String accountUuid) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("permissions.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT state FROM permissions WHERE accountUuid = ? AND type = ?", new String[]{accountUuid, "SI_SMART_INBOX"})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Test
    public void theStartShowsTheForcedLayerAndTheAnswerIsStored() throws Exception {
        MailServer server = startServer();
        try {
            PermissionPlayOutDialogFragment layer = layerAtStart(server);
            HostActivity host = (HostActivity) layer.requireActivity();
            PermissionPlayOutWebInterface app = bridge(layer);
            assertEquals(LAYER, app.getForcePermissionLayer());
            inBackground(() -> {
                app.permissionClientReady();
                app.showWebView(LAYER);
                return null;
            });
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, layer.requireView().getVisibility());
            assertNull(host.getSupportFragmentManager().findFragmentByTag(PermissionPlayOutProgressFragment.TAG));

            // The sign-in's own consent reload runs first: only one the close enqueues can bring in the answer.
            long accountId = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getId();
            java.util.UUID signInReload = AppDriver.waitForWork(host, "TracoUpdateWorker_" + accountId, i -> i.getState().isFinished()).getId();

            // The user agrees: the page stores the answer with the app's token, then closes the layer.
            HttpURLConnection put = (HttpURLConnection) new URL("http://localhost:8080/upp/consent").openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            put.setRequestProperty("Authorization", "Bearer " + app.getAccessToken());
            try (OutputStream out = put.getOutputStream()) {
                out.write(("{\"consents\": {\"analytics\": true, \"personalisation\": true},"
                        + " \"permissions\": [{\"name\": \"SI_SMART_INBOX\", \"state\": \"VALID\"}]}").getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(204, put.getResponseCode());
            assertEquals(Map.of("analytics", true, "personalisation", true), server.getStore().consents(AppDriver.EMAIL));
            inBackground(() -> {
                app.closeWebView(LAYER);
                return null;
            });

            ShadowLooper.idleMainLooper();

            // The close enqueued the reloads; they run as WorkManager runs them once online.
            String uuid = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getUuid();
            WorkManager work = WorkManager.getInstance(host);
            assertEquals(1, work.getWorkInfosForUniqueWork("PacsRequestWorker_" + accountId).get().size());
            assertEquals(1, work.getWorkInfosForUniqueWork("SmartInboxPermissionsReloadWorker_" + accountId).get().size());
            assertEquals(1, work.getWorkInfosForUniqueWork("TracoUpdateWorker_" + accountId).get().size());
            assertEquals(WorkInfo.State.SUCCEEDED, AppDriver.waitForWork(host, "TracoUpdateWorker_" + accountId,
                    i -> !i.getId().equals(signInReload) && i.getState().isFinished()).getState());
            assertEquals(WorkInfo.State.SUCCEEDED, waitForWork(host, "SmartInboxPermissionsReloadWorker_" + accountId));
            TracoUserConsentStorage consents = new TracoUserConsentStorage(host);
            assertNull(host.getSupportFragmentManager().findFragmentByTag(PermissionPlayOutDialogFragment.TAG));
            assertTrue(consents.isOptedIn(uuid, TracoUserConsentStorage.FLAG_PERSONALISATION));
            assertEquals("VALID", smartInboxPermission(host, uuid));
        } finally {
            server.stop();
        }
    }

    @Test
    public void backClosesTheShownLayerAndKeepsTheInbox() throws Exception {
        MailServer server = startServer();
        try {
            PermissionPlayOutDialogFragment layer = layerAtStart(server);
            HostActivity host = (HostActivity) layer.requireActivity();
            PermissionPlayOutWebInterface app = bridge(layer);
            inBackground(() -> {
                app.showWebView(LAYER);
                return null;
            });
            ShadowLooper.idleMainLooper();

            host.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();

            assertNull(host.getSupportFragmentManager().findFragmentByTag(PermissionPlayOutDialogFragment.TAG));
            assertFalse(host.isFinishing());
            assertTrue(AppDriver.texts(host).contains("Meeting notes"));
        } finally {
            server.stop();
        }
    }
}
