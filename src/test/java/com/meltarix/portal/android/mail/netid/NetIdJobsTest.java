package com.meltarix.portal.android.mail.netid;

import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.android.mail.netid.ui.NetIdActivity;
import com.meltarix.portal.android.mail.netid.ui.NetIdState;
import com.meltarix.portal.android.mail.netid.ui.NetIdViewModel;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The netID login screen, asked for by another app with a login request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class NetIdJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    /**
     * The login screen shows the headline and text of the remote config, the text with the account's name; the broker's
     * answer to the follow request takes the user back to the partner with a new code and the request's state.
     */
    @Test
    public void theLoginScreenShowsTheTextsOfTheConfig() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().putConfig("mail-app-config", "features", "{\"netId\": true}");
            HostActivity host = signedInInbox();
            // Another app's request, resolved by the package manager from the manifest.
            Intent request = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://broker.netid.de/authorize?redirect_uri=https%3A%2F%2Fclient.example%2Fdone&state=s1"));
            ResolveInfo target = host.getPackageManager().resolveActivity(request, 0);
            assertEquals(NetIdActivity.class.getName(), target.activityInfo.name);
            assertTrue(target.activityInfo.exported);
            // Created and resumed, not drawn: the screen's progress animation never settles under Robolectric.
            ComponentActivity netId = Robolectric.buildActivity(Class.forName(target.activityInfo.name)
                    .asSubclass(ComponentActivity.class), request).create().start().resume().get();
            NetIdState state = new ViewModelProvider(netId).get(NetIdViewModel.class).getState().getValue();
            assertTrue(String.valueOf(state), state instanceof NetIdState.LoadingScreenState);
            assertEquals("Log in with netID", ((NetIdState.LoadingScreenState) state).getTitle());
            assertTrue(((NetIdState.LoadingScreenState) state).getSubTitle().startsWith("You are logged in as "));
            Intent back = null;
            for (int i = 0; i < 100 && back == null; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                back = shadowOf(netId).getNextStartedActivity();
            }
            Uri partner = back.getData();
            assertEquals("client.example", partner.getHost());
            assertEquals("s1", partner.getQueryParameter("state"));
            assertTrue(partner.getQueryParameter("code").length() > 0);
            assertTrue(netId.isFinishing());
        } finally {
            server.stop();
        }
    }
}
