/*
 * Drives the compose screen end to end under Robolectric against a stub mail server, and checks
 * the result in the server's folders, in the app's own mail database or in the views shown. Each
 * test starts the server, reaches the form through the signed-in inbox, a mail view or the drafts
 * list, then fills it and sends it or backs out. Sending takes two steps: the form queues the mail
 * and finishes, and sendQueued then runs the default account's outbox sync on another thread and
 * returns its result. The waiting helpers poll up to 200 times with 50 ms sleeps and idle the main
 * looper between tries, so results posted to the main thread can arrive. Each test stops the
 * server in a finally block.
 */
package com.meltarix.portal.android.mail.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.WorkInfo;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.view.DraftsJobsTest;
import com.meltarix.portal.mail.maillist.view.MailListFragment;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.maildetails.MailViewJobsTest;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The compose screen from the inbox: a new mail sent through the outbox, a draft kept on back, the PIN lock, a
 * submission the server refuses at first sent on the retry, a mail whose sending waits listed in the outbox
 * folder, tapped there for its state and deleted from it; from the drafts folder: a draft sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class ComposeJobsTest {

    /**
     * JUnit applies this rule around every test in the class; what it does before and after each
     * one is defined in AppDriver.Ending.
     */
    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    /**
     * A server line has the form subject | to … | cc … | body, so an empty Cc leaves two spaces
     * between its separators, as in the expected line below.
     */
    @Test
    public void newMailFromTheInboxIsSentThroughTheOutbox() throws Exception {
        // The server is started before any screen exists and is stopped in finally, so a failed
        // assertion still frees it for the next test.
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = newMail();
            fill(compose, "carla@example.net", "Plans for May", "Shall we meet in May?");
            // The click only queues the mail; nothing reaches the server until sendQueued runs the
            // outbox sync.
            compose.findViewById(R.id.compose_send).performClick();

            // sendQueued passes on the sync's boolean result, which is true here because this
            // server accepts every submission.
            assertTrue(sendQueued(compose));
            // waitForMail reads the Sent folder of the first account, AppDriver.EMAIL, and tries
            // the exact line before treating it as a pattern.
            assertTrue(waitForMail(server, "SENT", "Plans for May | to carla@example.net | cc  | Shall we meet in May?"));
        } finally {
            server.stop();
        }
    }

    /** A recipient in Bcc receives the mail outside its To and Cc; only the Sent copy names the Bcc. */
    @Test
    public void aBccRecipientReceivesTheMailOutsideToAndCc() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = newMail();
            fill(compose, "eva.lang@mail.com", "Surprise party", "Keep it quiet");
            ((TextView) compose.findViewById(R.id.compose_cc)).setText("carla@example.net");
            ((TextView) compose.findViewById(R.id.compose_bcc)).setText("jonas.weber@web.de");
            compose.findViewById(R.id.compose_send).performClick();

            assertTrue(sendQueued(compose));
            String delivered = "Surprise party | to eva.lang@mail.com | cc carla@example.net | Keep it quiet";
            // The Sent copy's line ends with a bcc part naming the hidden recipient, and the
            // delivered copies have no such part.
            assertTrue(waitForMail(server, "SENT", delivered + " | bcc jonas.weber@web.de"));
            // The To recipient and the Bcc recipient must each hold exactly one line starting with
            // the subject, and it must equal the line without bcc. Filtering on the subject
            // ignores other mail already in their inboxes.
            for (String recipient : List.of("eva.lang@mail.com", "jonas.weber@web.de")) {
                assertEquals(List.of(delivered), server.getStore().mailLines(recipient, "INBOX").stream()
                        .filter(line -> line.startsWith("Surprise")).collect(java.util.stream.Collectors.toList()));
            }
        } finally {
            server.stop();
        }
    }

    /** Send tapped twice, then Back, before the screen closes: the mail goes out once and leaves no draft. */
    @Test
    public void sendTappedTwiceAndBackSendTheMailOnce() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = newMail();
            fill(compose, "carla@example.net", "Plans for May", "Shall we meet in May?");
            // Nothing idles the looper between the two clicks and the Back press, so all three
            // reach the same open screen.
            compose.findViewById(R.id.compose_send).performClick();
            compose.findViewById(R.id.compose_send).performClick();
            // Back on a screen that is already sending must not also keep the mail as a draft.
            compose.onBackPressed();

            assertTrue(sendQueued(compose));
            // Counting the lines that start with the subject catches a second send, which an
            // exact-line check on the folder would not.
            assertEquals(1, server.getStore().mailLines(AppDriver.EMAIL, "SENT").stream().filter(line -> line.startsWith("Plans for May")).count());
            // Back kept no draft (its body file is written first).
            String[] drafts = new java.io.File(compose.getFilesDir(), "drafts").list((folder, name) -> name.startsWith("draft_"));
            // File.list returns null when the drafts directory does not exist, and that also
            // counts as no draft kept.
            assertTrue(drafts == null || drafts.length == 0);
        } finally {
            server.stop();
        }
    }

    /** The screen the system restores after it ended the process keeps what was typed and still sends it. */
    @Test
    public void aMailTypedBeforeTheProcessEndedIsSentFromTheRestoredScreen() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity typed = newMail();
            fill(typed, "carla@example.net", "Plans for May", "Shall we meet in May?");
            Bundle state = new Bundle();
            // Saving through the instrumentation fills the Bundle with the state the screen would
            // be recreated from.
            InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(typed, state);
            // A new screen with a new view model, as after the process ended.
            Activity compose = Robolectric.buildActivity(ComposeActivityCompose.class, typed.getIntent()).setup(state).get();
            // Checking the subject first shows that the restored form has its fields back before
            // Send reads them.
            assertEquals("Plans for May", text(compose, R.id.compose_subject));
            compose.findViewById(R.id.compose_send).performClick();

            assertTrue(sendQueued(compose));
            assertTrue(waitForMail(server, "SENT", "Plans for May | to carla@example.net | cc  | Shall we meet in May?"));
        } finally {
            server.stop();
        }
    }

    /** A mail sent while the Sent folder shows appears there: the list fetches the folder again. */
    @Test
    public void aMailSentWhileTheSentFolderShowsAppearsInIt() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            HostActivity host = AppDriver.signedInInbox();
            // The helper returns the texts shown once the subject appears, and the test checks
            // that the subject is among them.
            assertTrue(sentWhileSentShows(host).contains("Plans for May"));
            // Its row's preview is the text the app wrote as HTML.
            AppDriver.until(() -> AppDriver.texts(host).stream().anyMatch(text -> text.contains("Let's meet in May?")));
        } finally {
            server.stop();
        }
    }

    /** So does one of the account chosen in the drawer after another was signed in. */
    @Test
    public void aMailSentAfterAnAccountSwitchAppearsInItsSentFolder() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            // addedAccount signs in a second account on top of the first, and that account's inbox
            // is recognised by the subject waited for next.
            HostActivity host = AppDriver.addedAccount(AppDriver.signedInInbox(), "jonas.weber@web.de", "blue-lantern");
            AppDriver.waitFor(host, "Band rehearsal moved");
            // The drawer steps below leave the second account and select the first, whose list is
            // then recognised by its mail Meeting notes.
            AppDriver.clickToolbarNavigation(host);
            AppDriver.waitForCompose(host, "jonas.weber@web.de");
            assertTrue(AppDriver.clickComposeBeside(host, "jonas.weber@web.de"));
            AppDriver.waitForCompose(host, AppDriver.EMAIL);
            assertTrue(AppDriver.clickComposeLabel(host, AppDriver.EMAIL));
            AppDriver.runFrames(host, 1000);
            AppDriver.waitFor(host, "Meeting notes");
            // sentWhileSentShows reads the list's current account, so the Sent folder it opens
            // belongs to the account switched back to.
            assertTrue(sentWhileSentShows(host).contains("Plans for May"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void backKeepsTheMailAsADraftOnTheServer() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = newMail();
            fill(compose, "ben.kraus@example.net", "Unfinished thoughts", "To be continued");
            // Back with filled fields keeps the draft on the server with no sync call from the
            // test, so waitForMail alone waits for it to arrive.
            compose.onBackPressed();

            assertTrue(waitForMail(server, "DRAFTS", "Unfinished thoughts | to ben.kraus@example.net | cc  | To be continued"));
            // The screen finishes once Back has kept the draft.
            assertTrue(compose.isFinishing());
        } finally {
            server.stop();
        }
    }

    /** A recipient's name with umlauts reaches the server readable, and a list typed with semicolons as its addresses. */
    @Test
    public void recipientsTypedWithUmlautsAndSemicolonsReachTheServerWholeWhenSentAndKept() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            // A display name with umlauts, then a semicolon and a bare address. The server line
            // must show both addresses whole, joined by a comma and a space.
            String to = "Jörg Müller <carla@example.net>; ben.kraus@example.net";
            Activity inbox = AppDriver.signedInInbox();
            inbox.findViewById(R.id.new_mail_button).performClick();
            Activity compose = AppDriver.next(inbox);
            fill(compose, to, "Trip", "See you");
            compose.findViewById(R.id.compose_send).performClick();
            assertTrue(sendQueued(compose));
            // The exact expected line shows the semicolon replaced and the umlauts kept readable
            // in the To part.
            assertTrue(waitForMail(server, "SENT", "Trip | to Jörg Müller <carla@example.net>, ben.kraus@example.net | cc  | See you"));

            // returnTo brings the inbox back to the front, so its new-mail button can open a
            // second form for the draft path.
            AppDriver.returnTo(inbox);
            inbox.findViewById(R.id.new_mail_button).performClick();
            Activity draft = AppDriver.next(inbox);
            fill(draft, to, "Trip plans", "Later");
            draft.onBackPressed();
            // The same recipient text, kept through Back as a draft, must reach the server in the
            // same comma-joined form.
            assertTrue(waitForMail(server, "DRAFTS", "Trip plans | to Jörg Müller <carla@example.net>, ben.kraus@example.net | cc  | Later"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theComposeScreenShowsTheLockScreenWhenTheAppComesBackLocked() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = newMail();
            // The app went to the background with a PIN set (PinJobsTest: that locks it).
            PinLockManager pinLock = new PinLockManager(compose);
            pinLock.enableLocking("1234");
            pinLock.setLocked();
            // returnTo resumes the compose screen, and the next activity that screen starts must
            // be the lock screen.
            AppDriver.returnTo(compose);
            assertTrue(AppDriver.next(compose) instanceof LockScreenActivity);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSubmissionTheServerRefusesIsRetriedAndALaterMailGoesOutAtOnce() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            // failSubmissions(1) refuses only the first submission, so the worker's first run
            // fails and its retry goes through.
            server.failSubmissions(1);
            Activity inbox = AppDriver.signedInInbox();
            queue(inbox, "carla@example.net", "Second try", "Sent on the retry");
            // The worker's first run is refused: the mail stays in the outbox and the work waits for its retry.
            String work = "OutboxSyncWorker_" + ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getId();
            // The predicate waits for a run that has already been attempted and has gone back to
            // ENQUEUED, which is the state WorkManager gives a work that waits for its retry.
            assertEquals(WorkInfo.State.ENQUEUED, AppDriver.waitForWork(inbox, work,
                    i -> i.getRunAttemptCount() > 0 && i.getState() == WorkInfo.State.ENQUEUED).getState());
            // Android clears the app's cache meanwhile (storage runs low): the waiting mail is kept.
            try (java.util.stream.Stream<java.nio.file.Path> cached = java.nio.file.Files.walk(inbox.getCacheDir().toPath())) {
                // The reverse order puts each file before the folder that holds it, so every
                // folder is already empty when it is deleted. The cache folder itself is kept.
                cached.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile)
                        .filter(file -> !file.equals(inbox.getCacheDir())).forEach(java.io.File::delete);
            }

            // A mail written meanwhile goes out at once, the waiting one with it.
            queue(inbox, "carla@example.net", "Plans for May", "Shall we meet in May?");
            // No sendQueued call happens here: the enqueued worker itself must send both mails and
            // end in SUCCEEDED.
            assertEquals(WorkInfo.State.SUCCEEDED, AppDriver.waitForWork(inbox, work, i -> i.getState() == WorkInfo.State.SUCCEEDED).getState());
            // The mail refused at first must now be in Sent, next to the one written later.
            assertTrue(waitForMail(server, "SENT", "Second try | to carla@example.net | cc  | Sent on the retry"));
            assertTrue(waitForMail(server, "SENT", "Plans for May | to carla@example.net | cc  | Shall we meet in May?"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSenderNameWithACommaReachesTheRecipientAsOneName() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity inbox = AppDriver.signedInInbox();
            // The default account is the one whose identities the command below updates and whose
            // outbox worker the test waits for.
            com.meltarix.portal.account.Account account = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
            // Saving the name only changes the local account. The command run next passes it on to
            // the identities, as the comment below says.
            account.setName("Berg, Anna");
            account.save(ComponentProvider.getApplicationComponent().getPreferences());
            // As the account settings do after a change: the identities take the name.
            AppDriver.inBackground(() -> {
                // AppDriver.inBackground runs the command off the main thread, and the lambda
                // returns null only to fit its callable shape.
                new ChangeServerSideIdentitiesCommand(account).doCommand();
                return null;
            });
            // The mail goes to the account's own address, so it lands in its inbox as well as in
            // Sent.
            queue(inbox, AppDriver.EMAIL, "Note to self", "Milk");
            // This two-argument waitForWork returns the work's state, which must be SUCCEEDED once
            // the mail is sent.
            assertEquals(WorkInfo.State.SUCCEEDED, AppDriver.waitForWork(inbox, "OutboxSyncWorker_" + account.getId()));

            AppDriver.returnTo(inbox);
            // Pulling to refresh fetches the inbox, so the app's database holds the mail whose
            // sender column is read next.
            AppDriver.pullToRefresh(inbox);
            // valueOf reads the stored sender. The comma must not have split the name into a name
            // and an extra address.
            AppDriver.until(() -> "Berg, Anna".equals(valueOf("SELECT sender FROM mail WHERE subject = ?", "Note to self")));
            // It arrives in the inbox as new mail (the Sent copy is read).
            AppDriver.until(() -> "1".equals(valueOf("SELECT MAX(isUnread) FROM mail WHERE subject = ?", "Note to self")));
            // So does a name that has to be encoded.
            account.setName("Müller, Jürgen");
            account.save(ComponentProvider.getApplicationComponent().getPreferences());
            AppDriver.inBackground(() -> {
                new ChangeServerSideIdentitiesCommand(account).doCommand();
                return null;
            });
            queue(inbox, AppDriver.EMAIL, "Second note", "Eggs");
            // The pattern waits for the server's inbox to hold the mail before the refresh. The
            // space before .* matches the one before the first separator.
            assertTrue(waitForMail(server, "INBOX", "Second note .*"));
            AppDriver.returnTo(inbox);
            AppDriver.pullToRefresh(inbox);
            // The second sender is read the same way, after a new pull to refresh.
            AppDriver.until(() -> "Müller, Jürgen".equals(valueOf("SELECT sender FROM mail WHERE subject = ?", "Second note")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aMailWhoseSendingWaitsShowsInTheOutbox() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            // Five refused submissions outlast the one sync run here, so the mail keeps waiting in
            // the outbox.
            server.failSubmissions(5);
            // The server gets an Outbox folder of type OUTBOX for the account, so the folder list
            // has one to open.
            server.getStore().addFolder(AppDriver.EMAIL, "Outbox", "OUTBOX");
            Activity inbox = AppDriver.signedInInbox();
            inbox.findViewById(R.id.new_mail_button).performClick();
            Activity compose = AppDriver.next(inbox);
            fill(compose, "carla@example.net", "Waiting in the outbox", "Not sent yet");
            compose.findViewById(R.id.compose_send).performClick();
            // sendQueued returns false: the refused submission leaves the mail waiting for a
            // retry.
            assertFalse(sendQueued(compose));

            // The drawer is opened, all folders are shown and the Outbox is chosen by its label.
            // Each click must find its target.
            AppDriver.clickToolbarNavigation(inbox);
            AppDriver.waitForCompose(inbox, "Show all folders");
            assertTrue(AppDriver.clickComposeLabel(inbox, "Show all folders"));
            AppDriver.waitForCompose(inbox, "Outbox");
            assertTrue(AppDriver.clickComposeLabel(inbox, "Outbox"));
            // waitFor returns the texts shown once the subject appears, and the assertion checks
            // that the row is among them.
            assertTrue(AppDriver.waitFor(inbox, "Waiting in the outbox").contains("Waiting in the outbox"));

            // Tapping it tells its sending state and opens no mail. Opening the outbox has the app try it again: it
            // waits, or is being sent while the try runs.
            AppDriver.clickText(inbox, "Waiting in the outbox");
            // Both status texts come from the app's resources, so the check follows whatever the
            // strings say.
            String waiting = inbox.getString(R.string.outbox_pending_status_text);
            String sending = inbox.getString(R.string.outbox_sending_status_text);
            AppDriver.until(() -> AppDriver.texts(inbox).contains(waiting) || AppDriver.texts(inbox).contains(sending));
            // The tap may start no activity, so the shadow has no started activity to return.
            assertNull(org.robolectric.Shadows.shadowOf(inbox).getNextStartedActivity());

            // Selected with a long tap and deleted, it leaves the outbox.
            AppDriver.selectAndRun((FragmentActivity) inbox, "Waiting in the outbox", R.id.delete);
            // until waits for the row to go, because the delete lands through the list after the
            // action runs.
            AppDriver.until(() -> !AppDriver.texts(inbox).contains("Waiting in the outbox"));
            assertFalse(AppDriver.texts(inbox).contains("Waiting in the outbox"));
        } finally {
            server.stop();
        }
    }

    /**
     * Native graphics mode makes Robolectric use its native graphics for this test instead of the
     * legacy mode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReplyFromTheMailViewIsFilledAndSentAndTheMailMarkedReplied() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            // fromMailView opens Meeting notes, waits for Ben Kraus to show and starts a reply
            // from the menu.
            Activity compose = fromMailView("Meeting notes", "Ben Kraus", R.id.reply);
            // Typed while the quoted mail is still downloading: it stays.
            ((TextView) compose.findViewById(R.id.compose_body)).setText("Thanks, Ben!");
            // waitForForm returns as soon as the subject is no longer empty, so To and the quote
            // are read after the form has been filled.
            assertEquals("Re: Meeting notes", waitForForm(compose, R.id.compose_subject));
            assertEquals("Ben Kraus <ben.kraus@example.net>", text(compose, R.id.compose_to));
            assertTrue(text(compose, R.id.compose_quoted_text).contains("the notes of today's meeting are attached."));
            assertTrue(text(compose, R.id.compose_quoted_text).contains("Ben Kraus <ben.kraus@example.net> wrote:"));
            compose.findViewById(R.id.compose_send).performClick();

            assertTrue(sendQueued(compose));
            // The typed text and the quote's header stand on lines of their own.
            assertTrue(waitForMail(server, "SENT", "Re: Meeting notes \\| to .*ben.kraus@example.net.*Thanks, Ben!<br>.*wrote:.*today's meeting.*"));
            // The original mail's line in the inbox must end with a replied marker once the reply
            // has gone out.
            assertTrue(waitForMail(server, "INBOX", "Meeting notes \\| .* \\| replied"));
        } finally {
            server.stop();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aForwardFromTheMailViewIsFilledWithoutRecipients() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            // The store gives M1 an HTML body whose head holds a title and a style rule, the two
            // things the quote must leave out.
            server.getStore().makeNewsletter(AppDriver.EMAIL, "M1", "<html><head><title>Notes page</title><style>p{color:#333}</style>"
                    + "</head><body><p>the notes of today's meeting are attached.</p></body></html>", null, false);
            Activity compose = fromMailView("Meeting notes", "Ben Kraus", R.id.forward);
            // The forward's subject gets the Fwd: prefix in place of Re:.
            assertEquals("Fwd: Meeting notes", waitForForm(compose, R.id.compose_subject));
            assertEquals("", text(compose, R.id.compose_to));
            // The quote is what the mail shows, without its head's title and style.
            String quote = text(compose, R.id.compose_quoted_text);
            // The quote is passed as the assertion message, so a failure shows the whole quoted
            // text.
            assertTrue(quote, quote.contains("the notes of today's meeting are attached.") && !quote.contains("color") && !quote.contains("Notes page"));
        } finally {
            server.stop();
        }
    }

    /** A forward of a mail with two files shows them on the form and delivers both. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aForwardCarriesTheMailsFiles() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            // M1 gets a text file next to its own picture, whiteboard.png, so the forward must
            // carry two files.
            server.getStore().addAttachment(AppDriver.EMAIL, "M1", "agenda.txt", "text/plain", "1. Budget");
            Activity compose = fromMailView("Meeting notes", "Ben Kraus", R.id.forward);
            assertEquals("Fwd: Meeting notes", waitForForm(compose, R.id.compose_subject));
            AppDriver.until(() -> attachmentNames(compose).size() == 2);
            // Sets compare the names regardless of order, because the rows need not follow the
            // server's order.
            assertEquals(java.util.Set.of("whiteboard.png", "agenda.txt"), new java.util.HashSet<>(attachmentNames(compose)));
            ((TextView) compose.findViewById(R.id.compose_to)).setText("jonas.weber@web.de");
            compose.findViewById(R.id.compose_send).performClick();

            assertTrue(sendQueued(compose));
            // The delivered names are read from the recipient's inbox copy of the forward.
            List<String> delivered = server.getStore().attachmentNames("jonas.weber@web.de", "INBOX", "Fwd: Meeting notes");
            assertEquals(delivered.toString(), java.util.Set.of("whiteboard.png", "agenda.txt"), new java.util.HashSet<>(delivered));
            // The set check alone would pass with one file delivered twice. A size of 2 rules that
            // out.
            assertEquals(2, delivered.size());
        } finally {
            server.stop();
        }
    }

    /** Files picked through the attach button are sent; one removed from the form is not. */
    @Test
    public void pickedFilesAreSentAndARemovedOneIsNot() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = newMail();
            fill(compose, "jonas.weber@web.de", "Two files", "See attached");
            // pick writes both files into the cache folder and answers the picker with their file
            // URIs.
            pick(compose, "plan.txt", "offer.txt");
            AppDriver.until(() -> attachmentNames(compose).size() == 2, () -> attachmentNames(compose).toString());
            ViewGroup rows = compose.findViewById(R.id.compose_attachments);
            // The row to remove is found by the position of its name in the list, so this works in
            // whichever order the rows appear.
            rows.getChildAt(attachmentNames(compose).indexOf("offer.txt")).findViewById(R.id.compose_attachment_remove).performClick();
            AppDriver.until(() -> attachmentNames(compose).equals(List.of("plan.txt")));
            compose.findViewById(R.id.compose_send).performClick();

            assertTrue(sendQueued(compose));
            // Only plan.txt may arrive, in a list of exactly one.
            assertEquals(List.of("plan.txt"), server.getStore().attachmentNames("jonas.weber@web.de", "INBOX", "Two files"));
        } finally {
            server.stop();
        }
    }

    /** A file that would take the mail over the account's 20 MB is refused with the notice; a small one is attached. */
    @Test
    public void aFileOverTheAccountsLimitIsRefusedWithANotice() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = newMail();
            // setLength sizes the file to 16L << 20 = 16 × 1,048,576 = 16,777,216 bytes without
            // the test writing any of them.
            try (java.io.RandomAccessFile video = new java.io.RandomAccessFile(new File(compose.getCacheDir(), "video.mp4"), "rw")) {
                video.setLength(16L << 20);
            }
            // pick keeps files that already exist and writes only the missing ones, so the video
            // keeps its size and plan.txt gets a short text.
            pick(compose, "video.mp4", "plan.txt");
            // The video is refused and the small file is attached, so the list ends as just
            // plan.txt. The supplier prints the names if the wait fails.
            AppDriver.until(() -> attachmentNames(compose).equals(List.of("plan.txt")), () -> attachmentNames(compose).toString());
            // The notice is looked for among the texts of the latest dialog's views.
            assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains(compose.getString(R.string.compose_attachment_too_large)));
        } finally {
            server.stop();
        }
    }

    /** Two picked files show as placeholder rows while they copy, then as the files. */
    @Test
    public void pickedFilesShowPlaceholderRowsUntilCopied() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = newMail();
            // A piped input stream delivers nothing until its writer writes or closes, so reading
            // the files blocks and the rows stay placeholders.
            java.io.PipedOutputStream first = new java.io.PipedOutputStream();
            java.io.PipedOutputStream second = new java.io.PipedOutputStream();
            Uri report = Uri.parse("content://files/report.txt");
            Uri budget = Uri.parse("content://files/budget.txt");
            // The shadow content resolver answers each content URI with its own piped stream.
            Shadows.shadowOf(compose.getApplicationContext().getContentResolver()).registerInputStream(report, new java.io.PipedInputStream(first));
            Shadows.shadowOf(compose.getApplicationContext().getContentResolver()).registerInputStream(budget, new java.io.PipedInputStream(second));
            pick(compose, report, budget);
            // Idling the main looper lets the placeholder rows be drawn before they are read.
            ShadowLooper.idleMainLooper();
            String copying = compose.getString(R.string.compose_attachment_copying);
            // Both rows show the copying text while neither stream has ended.
            assertEquals(List.of(copying, copying), attachmentNames(compose));
            // Closing the writers ends both streams with no data, so both copies can finish.
            first.close();
            second.close();
            // The final names are the URIs' last path segments, in the order they were picked.
            AppDriver.until(() -> attachmentNames(compose).equals(List.of("report.txt", "budget.txt")), () -> attachmentNames(compose).toString());
        } finally {
            server.stop();
        }
    }

    /** The picture of a forwarded mail shows its thumbnail in its row. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aForwardedPictureShowsItsThumbnail() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = fromMailView("Meeting notes", "Ben Kraus", R.id.forward);
            AppDriver.until(() -> attachmentNames(compose).equals(List.of("whiteboard.png")));
            ViewGroup rows = compose.findViewById(R.id.compose_attachments);
            // The thumbnail counts as shown once its ImageView has a drawable, which it gets only
            // after the picture has loaded.
            AppDriver.until(() -> ((android.widget.ImageView) rows.getChildAt(0).findViewById(R.id.compose_attachment_thumbnail)).getDrawable() != null);
        } finally {
            server.stop();
        }
    }

    /** "From the cloud" starts the cloud pick; the picked file is attached. */
    @Test
    public void aFilePickedInTheCloudIsAttached() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = newMail();
            compose.findViewById(R.id.compose_attach_cloud).performClick();
            // The cloud button starts an activity for a result, and the shadow returns the intent
            // it started.
            Intent cloud = Shadows.shadowOf(compose).getNextStartedActivityForResult().intent;
            assertEquals("com.meltarix.portal.cloud.action.PICK", cloud.getAction());
            // The picker's answer carries the file name, a resource key and a size of 2048 bytes
            // under these extra keys.
            Intent picked = new Intent().putExtra("key_file_name", "holiday.jpg").putExtra("key_resource_key", "r42")
                    .putExtra("key_file_size", 2048L);
            // receiveResult answers the started request with RESULT_OK, so the screen's result
            // handling runs as if the cloud picker had returned.
            Shadows.shadowOf(compose).receiveResult(cloud, Activity.RESULT_OK, picked);
            AppDriver.until(() -> attachmentNames(compose).equals(List.of("holiday.jpg")));
        } finally {
            server.stop();
        }
    }

    /** A mail the server refuses for good goes back to the drafts, with its file. */
    @Test
    public void aMailTheServerRefusesGoesBackToTheDraftsWithItsFile() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            // refuseSubmissions(1) refuses the one submission for good, unlike failSubmissions.
            // sendQueued still returns true below, and the mail ends up in the drafts.
            server.refuseSubmissions(1);
            Activity compose = newMail();
            fill(compose, "jonas.weber@web.de", "Refused offer", "See the offer");
            pick(compose, "offer.txt");
            // Send is tapped only once the file's row exists, so the refused mail carries it.
            AppDriver.until(() -> attachmentNames(compose).size() == 1);
            compose.findViewById(R.id.compose_send).performClick();

            assertTrue(sendQueued(compose));
            // The escaped pattern allows trailing whitespace after the body through the final \s*.
            assertTrue(waitForMail(server, "DRAFTS", "Refused offer \\| to jonas\\.weber@web\\.de \\| cc  \\| See the offer\\s*"));
            // The draft that comes back on the server must still hold offer.txt.
            assertEquals(List.of("offer.txt"), server.getStore().attachmentNames(AppDriver.EMAIL, "DRAFTS", "Refused offer"));
        } finally {
            server.stop();
        }
    }

    /** A forward kept as a draft keeps the quoted mail's files on the server and on the form opened again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aForwardKeptAsADraftKeepsItsFiles() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            server.getStore().addAttachment(AppDriver.EMAIL, "M1", "agenda.txt", "text/plain", "1. Budget");
            HostActivity host = AppDriver.signedInInbox();
            // The row is found in the host's views and clicked through the mail view tests'
            // helper, and that screen is then waited on for the sender.
            MailViewJobsTest.rowOf(host.getWindow().getDecorView(), "Meeting notes").performClick();
            Activity mailView = AppDriver.next(host);
            AppDriver.waitFor(mailView, "Ben Kraus");
            MailViewJobsTest.menu(mailView, R.id.forward);
            Activity compose = AppDriver.next(mailView);
            AppDriver.until(() -> attachmentNames(compose).size() == 2);
            // Back is pressed only after both files show, so the draft is kept with both of them.
            compose.onBackPressed();
            // until polls the server's Drafts copy until it lists two files. The supplier gives
            // the names as the failure message.
            AppDriver.until(() -> server.getStore().attachmentNames(AppDriver.EMAIL, "DRAFTS", "Fwd: Meeting notes").size() == 2,
                    () -> server.getStore().attachmentNames(AppDriver.EMAIL, "DRAFTS", "Fwd: Meeting notes").toString());

            // Finishing the mail view lets the host come back to the front for the drawer steps.
            mailView.finish();
            AppDriver.returnTo(host);
            AppDriver.clickToolbarNavigation(host);
            AppDriver.waitForCompose(host, "Show all folders");
            assertTrue(AppDriver.clickComposeLabel(host, "Show all folders"));
            AppDriver.waitForCompose(host, "Drafts");
            assertTrue(AppDriver.clickComposeLabel(host, "Drafts"));
            AppDriver.waitFor(host, "Fwd: Meeting notes");
            AppDriver.clickText(host, "Fwd: Meeting notes");
            Activity draft = AppDriver.next(host);
            // The draft opened again fills its rows from the server, so the wait ends when both
            // files show.
            AppDriver.until(() -> attachmentNames(draft).size() == 2);
            assertEquals(java.util.Set.of("whiteboard.png", "agenda.txt"), new java.util.HashSet<>(attachmentNames(draft)));
        } finally {
            server.stop();
        }
    }

    /** The form offers the account's identities; a mail sent from the second carries it. */
    @Test
    public void aMailSentFromASecondIdentityCarriesIt() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = newMail();
            Spinner from = compose.findViewById(R.id.compose_from);
            // The spinner fills in after loading, with two identities, and the account's own
            // address is selected first.
            AppDriver.until(() -> from.getCount() == 2);
            assertEquals(AppDriver.EMAIL, from.getSelectedItem());
            from.setSelection(1);
            // Idling the looper lets the selection reach the screen before the fields are filled
            // and Send is tapped.
            ShadowLooper.idleMainLooper();
            fill(compose, "jonas.weber@web.de", "From the family address", "Hello");
            compose.findViewById(R.id.compose_send).performClick();

            assertTrue(sendQueued(compose));
            // mailFrom reads the From of the recipient's copy, and the message shows it if the
            // check fails.
            String sender = server.getStore().mailFrom("jonas.weber@web.de", "INBOX", "From the family address");
            assertTrue(sender, sender.contains("anna@berg-family.de"));
        } finally {
            server.stop();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReplyToAllKeepsTheOtherRecipientsInCopy() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            Activity compose = fromMailView("Lunch on Friday?", "Carla Diaz", R.id.reply_all);
            assertEquals("Re: Lunch on Friday?", waitForForm(compose, R.id.compose_subject));
            // To only has to contain carla, whatever display name comes with the address.
            assertTrue(text(compose, R.id.compose_to).contains("carla"));
            // Each other address once (the sender, in To, copied herself), a name with a comma whole; a similar
            // address is not the own one.
            assertEquals("Hanna Berg <hanna.berg@web.de>, \"Kraus, Ben\" <ben.kraus@example.net>", text(compose, R.id.compose_cc));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aDraftFromTheDraftsFolderIsFilledAndSentAndLeavesTheDrafts() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            // openDrafts from the drafts list tests brings the Drafts folder up, and it holds a
            // draft with the subject Budget.
            Activity drafts = DraftsJobsTest.openDrafts();
            AppDriver.waitFor(drafts, "Budget");
            AppDriver.clickText(drafts, "Budget");
            Activity compose = AppDriver.next(drafts);
            assertEquals("Budget", waitForForm(compose, R.id.compose_subject));
            assertEquals("ben.kraus@example.net", text(compose, R.id.compose_to));
            compose.findViewById(R.id.compose_send).performClick();

            assertTrue(sendQueued(compose));
            // The body in the Sent line is the stored draft's text, which the form loaded without
            // anything being typed.
            assertTrue(waitForMail(server, "SENT", "Budget | to ben.kraus@example.net | cc  | Ben, about the budget"));
            // After sending, the draft must show up in the trash, matched by any line that starts
            // with its subject and an escaped separator.
            assertTrue(waitForMail(server, "TRASH", "Budget \\|.*"));
            // The drafts folder must be empty afterwards, so the draft was moved away and not
            // copied.
            assertTrue(server.getStore().mailLines(AppDriver.EMAIL, "DRAFTS").isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aDraftLongerThanItsPreviewOpensWithItsWholeText() throws Exception {
        MailServer server = AppDriver.startServer();
        try {
            // Sixty copies of agenda joined by single spaces give 60 × 6 + 59 = 419 characters,
            // longer than a list row's preview.
            String text = String.join(" ", java.util.Collections.nCopies(60, "agenda"));
            // deliver stores the draft directly in the account's DRAFTS folder, from the account
            // to itself.
            server.getStore().deliver(AppDriver.EMAIL, "DRAFTS", AppDriver.EMAIL, "Offsite", text);
            Activity drafts = DraftsJobsTest.openDrafts();
            AppDriver.waitFor(drafts, "Offsite");
            AppDriver.clickText(drafts, "Offsite");
            Activity compose = AppDriver.next(drafts);
            assertEquals("Offsite", waitForForm(compose, R.id.compose_subject));
            // The body must equal the whole text, not the shorter preview the list holds.
            assertEquals(text, text(compose, R.id.compose_body));
        } finally {
            server.stop();
        }
    }

    /**
     * Opens the mail with the given subject through the mail view tests' helper, waits for the
     * sender to show, runs the menu item and returns the screen it starts. Callers pass reply,
     * reply-all or forward ids.
     */
    private static Activity fromMailView(String subject, String sender, int menuItem) throws Exception {
        Activity mailView = MailViewJobsTest.openMail(subject);
        AppDriver.waitFor(mailView, sender);
        MailViewJobsTest.menu(mailView, menuItem);
        return AppDriver.next(mailView);
    }

    /** Runs the looper until the view model has filled the field in. */
    private static String waitForForm(Activity compose, int field) throws Exception {
        // At most 200 tries of 50 ms, about 10 s. The text is returned even while still empty, so
        // the caller's assertEquals reports what the field held.
        for (int i = 0; i < 200 && text(compose, field).isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return text(compose, field);
    }

    private static String text(Activity activity, int id) {
        // The view with the id is cast to TextView, so an id whose view is not a TextView throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The file names the form lists. */
    private static List<String> attachmentNames(Activity compose) {
        // Each child of the attachments container is one row, and its name view gives either the
        // file name or the copying placeholder.
        ViewGroup rows = compose.findViewById(R.id.compose_attachments);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.compose_attachment_name)).getText().toString());
        }
        return names;
    }

    /** Taps the attach button and answers the picker with new files of these names. */
    private static void pick(Activity compose, String... names) throws Exception {
        // One file URI per name, in the order given, so the rows can be checked against that
        // order.
        Uri[] uris = new Uri[names.length];
        for (int i = 0; i < names.length; i++) {
            File file = new File(compose.getCacheDir(), names[i]);
            // An existing file is kept as it is, which lets a test create a file with its own size
            // first.
            if (!file.exists()) {
                Files.writeString(file.toPath(), "Contents of " + names[i]);
            }
            uris[i] = Uri.fromFile(file);
        }
        // The URI overload does the picker round trip.
        pick(compose, uris);
    }

    private static void pick(Activity compose, Uri... uris) throws Exception {
        // The attach button must start the system's open-document picker for a result, as the
        // assertion on the action checks.
        compose.findViewById(R.id.compose_attach).performClick();
        Intent picker = Shadows.shadowOf(compose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        ClipData clip = null;
        // Each URI's last path segment is the clip's label. The first item creates the ClipData
        // and later ones are added to it, so with no URIs the clip stays null.
        for (Uri uri : uris) {
            String name = uri.getLastPathSegment();
            ClipData.Item item = new ClipData.Item(uri);
            if (clip == null) {
                // The clip declares text/plain as its only MIME type, whatever the files hold.
                clip = new ClipData(name, new String[] {"text/plain"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // The result with the clip data answers the picker request with RESULT_OK, as a multi-file
        // pick would.
        Shadows.shadowOf(compose).receiveResult(picker, Activity.RESULT_OK, result);
    }

    private static Activity newMail() throws Exception {
        // Each call signs in and opens the inbox again, then takes the compose screen the new-mail
        // button starts.
        Activity inbox = AppDriver.signedInInbox();
        inbox.findViewById(R.id.new_mail_button).performClick();
        return AppDriver.next(inbox);
    }

    /**
     * Sets the three fields directly. Cc, Bcc and the sender identity are left to the caller.
     */
    private static void fill(Activity compose, String to, String subject, String body) {
        ((TextView) compose.findViewById(R.id.compose_to)).setText(to);
        ((TextView) compose.findViewById(R.id.compose_subject)).setText(subject);
        ((TextView) compose.findViewById(R.id.compose_body)).setText(body);
    }

    /** Shows the list's account's Sent folder, sends a mail from the list and waits for it there. */
    private static List<String> sentWhileSentShows(HostActivity host) throws Exception {
        MailListFragment list = AppDriver.mailList(host.getSupportFragmentManager());
        long accountId = list.getCurrentAccountId();
        // The folder id for the list's account and folder type 2 is looked up off the main thread
        // before the list is switched to it.
        long sent = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository().getFolderId(accountId, 2));
        list.onFolderSelected(Folder.withFolderId(sent, false));
        // Re: Holiday photos showing means the folder's rows have loaded before the new mail is
        // written.
        AppDriver.waitFor(host, "Re: Holiday photos");
        host.findViewById(R.id.new_mail_button).performClick();
        Activity compose = AppDriver.next(host);
        fill(compose, "carla@example.net", "Plans for May", "Let's meet in May?");
        compose.findViewById(R.id.compose_send).performClick();
        // The mail is sent through the outbox sync. The list must then fetch the folder again to
        // show it, and waitFor returns the texts once it does.
        assertTrue(sendQueued(compose));
        return AppDriver.waitFor(host, "Plans for May");
    }

    /** The query's first value for the stored mail with the subject, null without one. */
    private static String valueOf(String sql, String subject) {
        // The query runs on the app's mail database through its open helper, with the subject as
        // the only bound argument. The cursor closes when the try block ends.
        try (android.database.Cursor row = ComponentProvider.getApplicationComponent().getMailDatabase().getOpenHelper()
                .getReadableDatabase().query(sql, new Object[] {subject})) {
            // Only the first column of the first row is read, and there is no row when no stored
            // mail has the subject.
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /** Writes a mail from the inbox and sends it: the screen queues it and closes. */
    private static void queue(Activity inbox, String to, String subject, String body) throws Exception {
        // Unlike sendQueued, this only waits for the screen to finish and leaves the sending to
        // the enqueued worker that callers then wait for.
        inbox.findViewById(R.id.new_mail_button).performClick();
        Activity compose = AppDriver.next(inbox);
        fill(compose, to, subject, body);
        compose.findViewById(R.id.compose_send).performClick();
        // until polls isFinishing, which turns true once the screen has queued the mail.
        AppDriver.until(compose::isFinishing);
    }

    /**
     * Waits until the screen has queued the mail and closed, then sends the account's outbox as the
     * queued OutboxSyncWorker does once the device is online (Robolectric meets no network
     * constraint of WorkManager); false: the worker retries.
     */
    private static boolean sendQueued(Activity compose) throws Exception {
        // Up to 200 tries of 50 ms, about 10 s, with the looper idled each time so the queueing
        // and the finish can run.
        for (int i = 0; i < 200 && !compose.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // A screen still open after the wait fails the test here, before any sync runs.
        assertTrue(compose.isFinishing());
        ApplicationComponent app = ComponentProvider.getApplicationComponent();
        // syncOutbox runs on a new single-thread executor, and get blocks until it returns. An
        // exception it throws comes out of get as an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() -> app.getOutboxSyncOperationProvider()
                .syncOutbox(app.getPreferences().getDefaultAccount().getId())).get();
    }

    /** Runs the looper until the folder has the mail (the line, or a line the pattern matches). */
    private static boolean waitForMail(MailServer server, String folderType, String line) throws Exception {
        // Up to 200 tries of 50 ms, about 10 s, idling the looper between reads of the folder.
        for (int i = 0; i < 200; i++) {
            List<String> lines = server.getStore().mailLines(AppDriver.EMAIL, folderType);
            // The exact match is tried first, so a plain expected line containing | works
            // unescaped. Otherwise the line is used as a regular expression, where an unescaped |
            // would mean alternation.
            if (lines.contains(line) || lines.stream().anyMatch(l -> l.matches(line))) {
                return true;
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // On timeout the folder's lines are printed, so a failing assertTrue shows what the server
        // held.
        System.out.println(folderType + ": " + server.getStore().mailLines(AppDriver.EMAIL, folderType));
        return false;
    }
}
