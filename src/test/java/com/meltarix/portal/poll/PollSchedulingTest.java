/*
 * Drives the app through sign-in against the local mail server and waits until WorkManager has run
 * the first poll and queued the next one. The process name is set first, before sign-in schedules
 * any work, and validated() then reports a network that meets WorkManager's network constraint. A
 * bounded loop then checks the account's last automatic check time and the unique work
 * "PollWorker", idling the main looper between checks.
 */
package com.meltarix.portal.poll;

import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;

/**
 * The poll the app schedules with WorkManager once an account is signed in, run as WorkManager runs it:
 * the new account is due at once, and its poll schedules the next one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class PollSchedulingTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    /** The network is validated as well, which WorkManager's network constraint asks for. */
    private static void validated(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Each registered callback is told of the new capabilities directly, so anything tracking
        // the network sees the change without a system event.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }
    }

    @Test
    public void signingInSchedulesThePollAndTheDuePollRuns() throws Exception {
        // WorkManager runs work in the app's own process only; Robolectric names no process
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        ShadowApplication.setProcessName(packageName);
        // The application info gets the same name as the shadow, so both places a process name can
        // be read from agree.
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = packageName;
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            // The host activity serves as the Context, and the network is made valid only once the
            // account is signed in.
            validated(host);
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
            // get() blocks on the future and returns a snapshot list; it is empty until the unique
            // work has been enqueued.
            List<WorkInfo> polls = WorkManager.getInstance(host).getWorkInfosForUniqueWork("PollWorker").get();
            // This runs at most 300 rounds of 50 ms, about 15 s, and stops once the poll has
            // stored a check time and the first work info is ENQUEUED again, which means the next
            // poll is scheduled.
            for (int i = 0; i < 300 && (account.getmLastAutomaticCheckTime() == 0 || polls.isEmpty()
                    || polls.get(0).getState() != WorkInfo.State.ENQUEUED); i++) {
                // Idling runs what was posted to the main thread, and the sleep gives worker
                // threads time to progress.
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                // The list is queried again in each round because an earlier result does not
                // follow later state changes.
                polls = WorkManager.getInstance(host).getWorkInfosForUniqueWork("PollWorker").get();
            }
            // On failure the message lists the work infos found.
            assertTrue(String.valueOf(polls), account.getmLastAutomaticCheckTime() > 0 && polls.get(0).getState() == WorkInfo.State.ENQUEUED);
        } finally {
            server.stop();
        }
    }
}
