/*
 * Runs the app end to end against the local mail server. signedInInbox signs in, and the app
 * fetches the remote config in the background. The tests then poll until its effects show up in
 * FeatureManager, ConfigHandler, AdvertisementConfigBlock and the traffic-control preferences.
 * Each test stops the server in finally, so a failed assertion does not leave it running.
 */
package com.meltarix.portal.cocosconfig;

import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.util.TimeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * The remote config (CoCoS) the app downloads after signing in, from the local server's lookup
 * (seed.json "cocos"), and what its values switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppDriver.AuthenticatingAccountManager.class, AppDriver.PlayServicesPresent.class})
public class RemoteConfigJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    // Polls up to 200 times, idling the main looper and sleeping 50 ms each round, so it waits
    // about ten seconds at most. It returns the last reading, so on timeout the caller gets false
    // rather than an exception.
    private static boolean waitForFeature(FeatureEnum feature) throws InterruptedException {
        FeatureManager featureManager = ComponentProvider.getApplicationComponent().getFeatureManager();
        for (int i = 0; i < 200 && !featureManager.isFeatureEnabled(feature); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return featureManager.isFeatureEnabled(feature);
    }

    @Test
    public void signingInDownloadsTheConfigAndUsesItsValues() throws Exception {
        MailServer server = startServer();
        try {
            // Inbox ads on, but not Google's.
            server.getStore().putConfig("mail-app-config", "advertisement", "{\"inboxAd\": {\"enabled\": true}, \"banner\": {}, \"interstitial\": {\"enabled\": false}}");
            HostActivity host = signedInInbox();

            // The test waits for TRAFFIC_CONTROL as its sign that the downloaded config has been
            // applied before it reads the other values.
            assertTrue(waitForFeature(FeatureEnum.TRAFFIC_CONTROL));
            assertEquals("http://localhost:8080/registration", new ConfigHandler().getRegistrationUrl(host));
            assertFalse(ComponentProvider.getApplicationComponent().getFeatureManager().isFeatureEnabled(FeatureEnum.GOOGLE_INBOX_AD));
            assertTrue(new com.meltarix.portal.manager.AdvertisementConfigBlock(host.getSharedPreferences(
                    "ForceUpdateLibTools.AppSpecificConfig", android.content.Context.MODE_PRIVATE), host).isInboxAdEnabled());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aReduceRequestsHintOfTheServerSlowsTheMailSyncDown() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            assertTrue(waitForFeature(FeatureEnum.TRAFFIC_CONTROL));
            // The hint is set only after the config is in, so it applies to the mail request that
            // the push below triggers.
            server.getStore().trafficHint = "REDUCE-REQUESTS";
            String uuid = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getUuid();
            // The push names the default account and the folder uid that getMailFolder returns for
            // it with 0, so the app syncs that folder.
            String inbox = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getMailFolder(uuid, 0).getUid());

            AppDriver.push(Map.of("type", "MAIL", "clientId", uuid, "folderId", inbox));

            TrafficControlPreferencesWrapper trafficControl = new TrafficControlPreferencesWrapper(
                    host.getSharedPreferences("TrafficControlPreferences", Context.MODE_PRIVATE), new TimeProvider());
            // Uses the same polling bound as waitForFeature. A waiting time above zero shows that
            // the hint was recorded for MAIL requests.
            for (int i = 0; i < 200 && trafficControl.getWaitingTime(TrafficControlInterceptor.RequestType.MAIL) == 0; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertTrue(trafficControl.getWaitingTime(TrafficControlInterceptor.RequestType.MAIL) > 0);
        } finally {
            server.stop();
        }
    }
}
