/*
 * Tests that MailAppMonProxy only passes events to AppMon while the APPMON feature is on, and that
 * each kind of event lands in its own stream. AppMon is built against a local configuration with
 * three stream names and a global attribute. What it sends is read back from log lines tagged
 * "AppMon", each message parsed as JSON with stream, name and attributes. The feature state comes
 * from a FeatureManager whose source answers only for APPMON.
 */
package com.meltarix.portal.appmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.appmon.AppMonConfiguration;
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailAppMonProxyTest {

    private AppMon appMon;

    @Before
    public void setUp() {
        // ShadowLog keeps entries across tests, so it is cleared to count only this test's lines.
        ShadowLog.clear();
        // The three stream names are events, errors and performance, in that order, and the map
        // holds global attributes expected in every event.
        AppMonConfiguration configuration = new AppMonConfiguration(URI.create("http://localhost/"),
            "app-events", "app-errors", "app-performance", "appmon-mail",
            Collections.singletonMap("app", "mail"));
        appMon = new AppMon.Builder().build(RuntimeEnvironment.getApplication(), configuration,
            new OkHttpClient());
    }

    @Test
    public void nothingIsSentWhileAppMonitoringIsOff() {
        MailAppMonProxy proxy = new MailAppMonProxy(appMon, featureManager(false));

        proxy.sendEvent(AppMonEvents.HOST_ACTIVITY_RESUMED);
        proxy.sendEvent(AppMonEvents.CONFIG_DOWNLOAD_FAILED, "timeout");

        // With the feature off, neither the plain event nor the event with a reason produces any
        // AppMon log line.
        assertTrue(ShadowLog.getLogsForTag("AppMon").isEmpty());
    }

    @Test
    public void eachEventGoesToItsStreamWithTheGlobalAttributes() throws Exception {
        MailAppMonProxy proxy = new MailAppMonProxy(appMon, featureManager(true));

        proxy.sendEvent(AppMonEvents.HOST_ACTIVITY_RESUMED);
        proxy.sendEvent(AppMonEvents.CONFIG_DOWNLOAD_FAILED, "timeout");
        proxy.sendEvent(new SingleDurationEvent("activity_screentime_mainactivity", 42L));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppMon");
        // One line per event, in the order sent, which the index-based checks below rely on.
        assertEquals(3, logs.size());
        JSONObject monitoring = new JSONObject(logs.get(0).msg);
        assertEquals("app-events", monitoring.getString("stream"));
        assertEquals("host_activity_resumed", monitoring.getString("name"));
        // The global attribute from the configuration is merged into the event's own attributes.
        assertEquals("mail", monitoring.getJSONObject("attributes").getString("app"));
        JSONObject error = new JSONObject(logs.get(1).msg);
        assertEquals("app-errors", error.getString("stream"));
        // The string argument of sendEvent is carried as the "reason" attribute on the error
        // stream.
        assertEquals("timeout", error.getJSONObject("attributes").getString("reason"));
        JSONObject duration = new JSONObject(logs.get(2).msg);
        assertEquals("app-performance", duration.getString("stream"));
        // A SingleDurationEvent goes to the performance stream, with its value as the "duration"
        // attribute.
        assertEquals(42L, duration.getJSONObject("attributes").getLong("duration"));
    }

    private static FeatureManager featureManager(boolean appMonOn) {
        // Feature's only method here reports whether it is on, so the lambda fixes the answer to
        // appMonOn.
        FeatureManager.Feature appMonFeature = () -> appMonOn;
        return new FeatureManager(new FeatureManager.FeatureSource() {
            @Override
            public FeatureManager.Feature getFeature(FeatureEnum featureEnum) {
                // Any feature other than APPMON comes back null.
                return featureEnum == FeatureEnum.APPMON ? appMonFeature : null;
            }

            @Override
            public Account getAccount(long accountId) {
                return null;
            }
        });
    }
}
