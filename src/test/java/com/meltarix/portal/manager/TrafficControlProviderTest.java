/*
 * Tests `TrafficControlProvider`'s waiting times, its delay for each request type and its debug
 * headers. The provider reads time from a `TimeProvider` pinned to `NOW` and shares it with the
 * preference wrapper. State lives in the "TrafficControlPreferences" file, which the test also
 * writes to directly. Monitoring is built on an `AppMon` pointed at localhost and a
 * `FeatureManager` whose source returns null for every feature and account.
 */
package com.meltarix.portal.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.appmon.AppMonConfiguration;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor.RequestType;
import com.meltarix.portal.util.TimeProvider;

import java.net.URI;
import java.util.Collections;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrafficControlProviderTest {

    /**
     * A fixed clock, so delays worked out from saved times come out the same on every run.
     */
    private static final long NOW = 1_000_000L;

    private SharedPreferences trafficPreferences;
    private TrafficControlProvider provider;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Kept in a field because the header test writes its debug keys straight into this file.
        trafficPreferences = context.getSharedPreferences("TrafficControlPreferences", Context.MODE_PRIVATE);
        SharedPreferences configPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        TimeProvider timeProvider = new TimeProvider() {
            @Override
            public long getCurrentTimeMillis() {
                return NOW;
            }
        };
        AppMonConfiguration configuration = new AppMonConfiguration(URI.create("http://localhost/"),
            "events", "errors", "performance", "mail", Collections.emptyMap());
        AppMon appMon = new AppMon.Builder().build(context, configuration, new OkHttpClient());
        // Returns null for every feature and account lookup.
        FeatureManager featureManager = new FeatureManager(new FeatureManager.FeatureSource() {
            @Override
            public FeatureManager.Feature getFeature(com.meltarix.portal.featuretoggle.FeatureEnum featureEnum) {
                return null;
            }

            @Override
            public com.meltarix.portal.account.Account getAccount(long accountId) {
                return null;
            }
        });
        provider = new TrafficControlProvider(
            new TrafficControlPreferencesWrapper(trafficPreferences, timeProvider),
            timeProvider,
            new TrafficControlConfigBlock(configPreferences),
            new MailAppMonProxy(appMon, featureManager));
    }

    @Test
    public void warnRaisesTheWaitingTimeStepwiseUpToTheWarnTimeoutAndCleanAnswersLowerIt() {
        // Defaults: step up 2000, step down 1000, warn timeout 30000.
        assertEquals(2_000L, provider.incrementWaitingTimeIfNeeded(RequestType.MAIL));
        // Starting from 0, each increment adds the 2,000 step: 0 → 2,000 → 4,000. BODY was never
        // raised, so its delay stays 0 and waiting times are kept per request type.
        assertEquals(4_000L, provider.incrementWaitingTimeIfNeeded(RequestType.MAIL));
        assertEquals(0L, provider.calculateDelayForRequestType(RequestType.BODY));

        provider.decrementWaiting(RequestType.MAIL);
        // One step down of 1,000 gives 4,000 − 1,000 = 3,000. With no next-request time saved, the
        // delay equals the waiting time.
        assertEquals(3_000L, provider.calculateDelayForRequestType(RequestType.MAIL));

        provider.setWaitingTime(RequestType.MAIL, 29_500L);
        // 29,500 + 2,000 = 31,500 is capped at the 30,000 warn timeout, and a further increment
        // stays at 30,000.
        assertEquals(30_000L, provider.incrementWaitingTimeIfNeeded(RequestType.MAIL));
        assertEquals(30_000L, provider.incrementWaitingTimeIfNeeded(RequestType.MAIL));

        provider.setWaitingTime(RequestType.MAIL, 500L);
        // 500 − 1,000 would be −500; the waiting time stops at 0 instead.
        provider.decrementWaiting(RequestType.MAIL);
        assertEquals(0L, provider.calculateDelayForRequestType(RequestType.MAIL));
    }

    @Test
    public void aBlockDelaysUntilTheSavedNextRequestTime() {
        provider.saveNextRequestTime(RequestType.BODY, 60_000L);
        provider.setWaitingTime(RequestType.BODY, 2_000L);

        // The saved next-request time decides the delay (60,000) over BODY's 2,000 waiting time,
        // and MAIL is not held by it.
        assertEquals(60_000L, provider.calculateDelayForRequestType(RequestType.BODY));
        assertEquals(0L, provider.calculateDelayForRequestType(RequestType.MAIL));
    }

    @Test
    public void debugDrawerSettingsGiveTheHeaders() {
        // With no debug settings stored, the internal header is empty.
        assertEquals("", provider.getInternalHeader());
        // `apply` updates the in-memory preferences at once, so the provider reads the new values
        // right away even though the disk write happens later.
        trafficPreferences.edit()
            .putInt("TrafficControlSelectedMode", 2)
            .putString("PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER", "test")
            .apply();

        // Mode 2 gives the header value "block", and the stored test header string is returned
        // unchanged.
        assertEquals("block", provider.getInternalHeader());
        assertEquals("test", provider.getHeader());
    }
}
