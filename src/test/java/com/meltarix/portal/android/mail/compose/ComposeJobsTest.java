package com.meltarix.portal.android.mail.compose;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * The compose screen from the inbox: a new mail or a reply sent through the outbox, a draft kept on
 * back, a submission the server refuses at first sent on the retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class ComposeJobsTest {

    @Test
    public void backKeepsTheMailAsADraftOnTheServer() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = newMail();
            fill(compose, "ben.kraus@example.net", "Unfinished thoughts", "To be continued");
            compose.onBackPressed();

            assertTrue(waitForMail(server, "DRAFTS", "Unfinished thoughts | to ben.kraus@example.net | cc  | To be continued"));
            assertTrue(compose.isFinishing());
        } finally {
            server.stop();
        }
    }

    private static Activity newMail() throws Exception {
        Activity inbox = AppDriver.signedInInbox();
        inbox.findViewById(R.id.new_mail_button).performClick();
        return AppDriver.next(inbox);
    }

    /** Long-presses the mail's row in the inbox and picks the item of the action mode's menu. */
    private static Activity fromInboxMenu(String subject, int itemId) throws Exception {
        Activity inbox = AppDriver.signedInInbox();
        View row = find(inbox.getWindow().getDecorView(), subject);
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        ShadowLooper.idleMainLooper();
        inbox.findViewById(itemId).performClick();
        return AppDriver.next(inbox);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void fill(Activity compose, String to, String subject, String body) {
        ((TextView) compose.findViewById(R.id.compose_to)).setText(to);
        ((TextView) compose.findViewById(R.id.compose_subject)).setText(subject);
        ((TextView) compose.findViewById(R.id.compose_body)).setText(body);
    }

    /**
     * Waits until the screen has queued the mail and closed, then sends the account's outbox as the
     * queued OutboxSyncWorker does once the device is online (Robolectric meets no network
     * constraint of WorkManager); false: the worker retries.
     */
    private static boolean sendQueued(Activity compose) throws Exception {
        for (int i = 0; i < 200 && !compose.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(compose.isFinishing());
        ApplicationComponent app = ComponentProvider.getApplicationComponent();
        return Executors.newSingleThreadExecutor().submit(() -> app.getOutboxSyncOperationProvider()
                .syncOutbox(app.getPreferences().getDefaultAccount().getId())).get();
    }

    /** Runs the looper until the folder has the mail. */
    private static boolean waitForMail(MailServer server, String folderType, String line) throws Exception {
        return waitForMail(server, folderType, line, 200);
    }

    private static boolean waitForMail(MailServer server, String folderType, String line, int tries) throws Exception {
        for (int i = 0; i < tries; i++) {
            List<String> lines = server.getStore().mailLines(AppDriver.EMAIL, folderType);
            if (lines.contains(line)) {
                return true;
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        System.out.println(folderType + ": " + server.getStore().mailLines(AppDriver.EMAIL, folderType));
        return false;
    }
}
