/*
 * Drives the mail view end to end under Robolectric against a local mail server. Each test starts
 * the server, signs in to the inbox and opens a mail by tapping its list row. It then uses the
 * screen through toolbar menu items, buttons, dialogs, the pager or the body's WebView client. It
 * checks the result in the server's store, in the intents the screen started or in the texts it
 * shows. The shared helpers openMail, menu, rowOf and positiveButton carry that path. Every test
 * stops the server in finally, and some wait for the opened mail's read mark first so that a late
 * list change stays inside the test.
 */
package com.meltarix.portal.ui.maildetails;

import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.show;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.until;
import static com.meltarix.portal.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.cloud.SmartDriveActivityHelper;
import com.meltarix.portal.cloud.SmartDriveCredentials;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The mail view's jobs, from a tap on a mail of the inbox against the local mail server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class MailViewJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void openingAMailShowsItsHeaderAttachmentsAndDetails() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMeetingNotes();
            assertTrue(AppDriver.texts(mailView).containsAll(Arrays.asList("Meeting notes", "Ben Kraus", "whiteboard.png")));
            show(mailView, "mailview");
            // Tapping show_details switches its label to the hide_details text and shows the
            // recipient row, which the next asserts check in that order.
            mailView.findViewById(R.id.show_details).performClick();
            assertTrue(AppDriver.texts(mailView).contains(mailView.getString(R.string.hide_details)));
            TextView to = mailView.findViewById(R.id.to);
            assertTrue(to.isShown() && to.getText().toString().contains("Anna Berg"));
            // A mail without copies shows no empty copy row.
            assertFalse(mailView.findViewById(R.id.cc_row).isShown());
        } finally {
            server.stop();
        }
    }

    @Test
    public void replyStartsTheComposeScreenWithTheMail() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMail("Lunch on Friday?");
            waitFor(mailView, "Carla Diaz");
            menu(mailView, R.id.reply);
            // getNextStartedActivity removes and returns the oldest intent started by the
            // activity, so the reply intent must be the first one started since the mail opened.
            Intent compose = shadowOf(mailView).getNextStartedActivity();
            assertEquals("com.meltarix.portal.android.mail.compose.ComposeActivityCompose", compose.getComponent().getClassName());
            assertEquals("reply", compose.getAction());
            // The compose screen must quote the same mail id the mail view was opened with under
            // CLICKED_MAIL_ID_KEY.
            assertEquals(mailView.getIntent().getLongExtra(MailViewActivity.CLICKED_MAIL_ID_KEY, -1), compose.getLongExtra("quote_mail_id_key", -1));
            // The opened mail's read mark ends before the test does: a list change after it would reach the next test.
            until(() -> server.getStore().isMailRead(AppDriver.EMAIL, "M3"));
            // More frames are run after the read mark so the screen's reaction to it also happens
            // inside this test.
            AppDriver.runFrames(mailView, 500);
        } finally {
            server.stop();
        }
    }

    /** The reply button of a mail to the user alone replies to its sender. */
    @Test
    public void theReplyButtonRepliesToTheShownMail() throws Exception {
        MailServer server = startServer();
        try {
            MailViewActivity mailView = (MailViewActivity) openMail("Meeting notes");
            waitFor(mailView, "Ben Kraus");
            // The reply button is part of the current page's fragment view, not the activity's own
            // layout, so it is looked up from that fragment.
            View button = mailView.getCurrentFragment().requireView().findViewById(R.id.fab_reply);
            until(() -> button.getVisibility() == View.VISIBLE);
            button.performClick();
            Intent compose = AppDriver.nextIntent(mailView);
            assertEquals("reply", compose.getAction());
            assertEquals(mailView.getIntent().getLongExtra(MailViewActivity.CLICKED_MAIL_ID_KEY, -1), compose.getLongExtra("quote_mail_id_key", -1));
            // The opened mail's read mark ends before the test does: a list change after it would reach the next test.
            until(() -> server.getStore().isMailRead(AppDriver.EMAIL, "M1"));
            AppDriver.runFrames(mailView, 500);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theBodyFromTheServerIsShown() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMail("Meeting notes");
            assertTrue(AppDriver.mailBody(mailView).contains("the notes of today's meeting are attached."));
            // A mail without a public key shows no key import row, not even an empty one.
            AppDriver.runFrames(mailView, 500);
            // GONE, not INVISIBLE, is required: the row must take no space.
            assertEquals(View.GONE, mailView.findViewById(R.id.key_import_request).getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withTheServerGoneAMailShowsItsStoredTextAndSaysItCouldNotBeLoaded() throws Exception {
        MailServer server = startServer();
        try {
            // The inbox opens while the server is still up, and the test waits for the mail's
            // preview text in the list, so the mail is stored on the device before the server
            // stops.
            Activity host = signedInInbox();
            until(() -> AppDriver.texts(host).stream().anyMatch(text -> text.contains("the notes of today's meeting")));
            // With the server stopped before the tap, the body download can only fail, which is
            // the case under test.
            server.stop();
            rowOf(host.getWindow().getDecorView(), "Meeting notes").performClick();
            Activity mailView = next(host);
            String error = mailView.getString(R.string.error_mail_body_loading);
            WebView body = body(mailView);
            // The error shows at once; the stored text follows from the database.
            until(() -> AppDriver.texts(mailView).contains(error) && shadowOf(body).getLastLoadDataWithBaseURL() != null
                    && shadowOf(body).getLastLoadDataWithBaseURL().data.contains("the notes of today's meeting are attached."));
        } finally {
            server.stop();
        }
    }

    @Test
    public void openingAnUnreadMailMarksItReadOnTheServer() throws Exception {
        MailServer server = startServer();
        try {
            // M3 must start unread, so that the later read mark can only come from opening the
            // mail.
            assertFalse(server.getStore().isMailRead(AppDriver.EMAIL, "M3"));
            openMail("Lunch on Friday?");
            until(() -> server.getStore().isMailRead(AppDriver.EMAIL, "M3"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void starFromTheMenuFlagsTheMailOnTheServer() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMeetingNotes();
            menu(mailView, R.id.star);
            until(() -> server.getStore().isMailFlagged(AppDriver.EMAIL, "M1"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void deleteFromTheMenuMovesTheMailToTheTrash() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMeetingNotes();
            menu(mailView, R.id.delete);
            // With the confirmation on, delete opens a dialog, and only its positive button
            // confirms the move.
            positiveButton().performClick();
            until(() -> "TRASH".equals(server.getStore().folderOfMail(AppDriver.EMAIL, "M1")));
        } finally {
            server.stop();
        }
    }

    /** Without a confirmation, Delete tapped twice before the screen closes moves the mail to the trash all the same. */
    @Test
    public void deleteTappedTwiceWithoutConfirmationLeavesTheMailInTheTrash() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMeetingNotes();
            // The confirmation is switched off in the device's preferences, so each Delete from
            // the menu acts at once and no dialog appears.
            new ConfirmDeletePreferences(mailView).setShowDeleteConfirmation(false);
            menu(mailView, R.id.delete);
            menu(mailView, R.id.delete);
            until(() -> "TRASH".equals(server.getStore().folderOfMail(AppDriver.EMAIL, "M1")));
            // The second tap's delete would run after the first, in the same queue.
            for (int i = 0; i < 40; i++) {
                // Each of the 40 rounds sleeps 50 ms and then runs the main looper, which gives
                // about two seconds for the second delete and its results to happen before the
                // final check.
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // After both deletes the mail must still be in TRASH: the second delete must neither
            // move it on nor remove it.
            assertEquals("TRASH", server.getStore().folderOfMail(AppDriver.EMAIL, "M1"));
        } finally {
            server.stop();
        }
    }

    /** A mail deleted for good goes from its own account only: the other account's mail of the same server id stays. */
    @Test
    public void aMailDeletedForGoodLeavesTheOtherAccountsMailOfTheSameId() throws Exception {
        MailServer server = startServer();
        try {
            // The other account's fifth new mail gets the id of the first account's spam mail (M5).
            for (int i = 1; i <= 5; i++) {
                // Five mails go to the other account's INBOX one after another, so its fifth one
                // is the one that shares the server id with the first account's mail.
                server.getStore().deliver("jonas.weber@web.de", "INBOX", "Dora Lang <dora@example.net>", "Note " + i, "Hello");
            }
            // The other account signs in first and waits for its fifth note, so all five mails are
            // stored before the first account is added.
            Activity jonas = AppDriver.signedInInbox("jonas.weber@web.de", "blue-lantern", "Note 5");
            com.meltarix.portal.ui.HostActivity host = AppDriver.addedAccount(jonas, AppDriver.EMAIL, AppDriver.PASSWORD);
            waitFor(host, "Meeting notes");
            // The first account's folder id for the value 5 is resolved through the folder
            // repository and then selected in the mail list, which brings up the mail to delete.
            long spam = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getFolderId(ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(AppDriver.EMAIL).getId(), 5));
            AppDriver.mailList(host.getSupportFragmentManager()).onFolderSelected(com.meltarix.portal.model.Folder.withFolderId(spam, false));
            waitFor(host, "You have won!");
            rowOf(host.getWindow().getDecorView(), "You have won!").performClick();
            Activity mailView = next(host);
            waitFor(mailView, "You have won!");
            menu(mailView, R.id.delete);
            positiveButton().performClick();
            // The delete counts as done when the first account has no stored mail ending in /M5
            // and the server has that account's M5 in no folder.
            until(() -> storedM5(AppDriver.EMAIL) == 0 && server.getStore().folderOfMail(AppDriver.EMAIL, "M5") == null);
            // The other account must still hold its one stored M5, and the server must still keep
            // that mail in its INBOX.
            assertEquals(1, storedM5("jonas.weber@web.de"));
            assertEquals("INBOX", server.getStore().folderOfMail("jonas.weber@web.de", "M5"));
        } finally {
            server.stop();
        }
    }

    /**
     * Counts the stored mails of the account with this address whose remote id ends in /M5. The
     * LIKE pattern accepts any folder prefix before it.
     */
    private static int storedM5(String email) {
        String uuid = ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(email).getUuid();
        try (android.database.Cursor row = ComponentProvider.getApplicationComponent().getMailDatabase().getOpenHelper()
                .getReadableDatabase().query("SELECT COUNT(*) FROM mail WHERE account_uid = ? AND remote_mail_uid LIKE ?",
                        new Object[] {uuid, "%/M5"})) {
            // COUNT(*) always yields exactly one row, so moveToFirst is not checked, and
            // try-with-resources closes the cursor.
            row.moveToFirst();
            return row.getInt(0);
        }
    }

    @Test
    public void swipingShowsTheNextMailAndMarksItRead() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMail("Your order 4711 has shipped");
            waitFor(mailView, "Your order 4711 has shipped");
            ViewPager pager = mailView.findViewById(R.id.mail_fragment_pager);
            // The next mail's page is made beside the shown one: only showing it marks it read.
            AppDriver.runFrames(mailView, 500);
            // Before the swipe the following mail, M3, must still be unread, even though its page
            // may already be built.
            assertFalse(server.getStore().isMailRead(AppDriver.EMAIL, "M3"));
            // setCurrentItem with smooth scroll moves to the page after the current one, as a
            // swipe would.
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            until(() -> AppDriver.texts(((MailViewActivity) mailView).getCurrentFragment().requireView()).contains("Lunch on Friday?"));
            until(() -> server.getStore().isMailRead(AppDriver.EMAIL, "M3"));
        } finally {
            server.stop();
        }
    }

    /** A mail that came in while one is read moves the folder's mails down one place: a turn keeps the mail read. */
    @Test
    public void aTurnAfterANewMailCameInKeepsTheMailShown() throws Exception {
        MailServer server = startServer();
        try {
            MailViewActivity mailView = (MailViewActivity) openMail("Your order 4711 has shipped");
            waitFor(mailView, "Your order 4711 has shipped");
            // The page count from before the new mail arrives is kept, so the turned screen can be
            // checked for exactly one more page.
            int mails = ((ViewPager) mailView.findViewById(R.id.mail_fragment_pager)).getAdapter().getCount();
            server.getStore().deliver(AppDriver.EMAIL, "INBOX", "Dora Lang <dora@example.net>", "Tickets for Saturday", "Row 5.");
            com.meltarix.portal.account.Account account = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
            String inbox = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getMailFolder(account.getUuid(), 0).getUid());
            // The push names the account by its uuid and the folder by the inbox's uid. The test
            // then waits until the new mail is stored for that account.
            AppDriver.push(java.util.Map.of("type", "MAIL", "clientId", account.getUuid(), "folderId", inbox));
            until(() -> AppDriver.stored("Tickets for Saturday", account.getId()));

            MailViewActivity turned = AppDriver.rotated(mailView);
            ViewPager pager = turned.findViewById(R.id.mail_fragment_pager);
            // After the turn the pager must hold one more page, and the current page must still
            // show the order mail, not the mail now at its old position.
            until(() -> pager.getAdapter().getCount() == mails + 1);
            AppDriver.runFrames(turned, 500);
            assertTrue(AppDriver.texts(turned.getCurrentFragment().requireView()).contains("Your order 4711 has shipped"));
        } finally {
            server.stop();
        }
    }

    /** A mail deleted elsewhere while it is read stays shown after a turn: no other mail takes its place and turns read. */
    @Test
    public void aTurnAfterTheMailWasDeletedElsewhereShowsNoOtherMail() throws Exception {
        MailServer server = startServer();
        try {
            MailViewActivity mailView = (MailViewActivity) openMail("Your order 4711 has shipped");
            waitFor(mailView, "Your order 4711 has shipped");
            com.meltarix.portal.account.Account account = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
            // The order mail, remote id Mail/M2, is deleted through the account's mail
            // communicator, outside the mail view, so the screen learns of it only through the
            // later sync.
            AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getMailCommunicatorProvider()
                    .getMailCommunicator(account.getUuid()).deleteMessages(java.util.List.of("Mail/M2"), true));
            String inbox = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getMailFolder(account.getUuid(), 0).getUid());
            AppDriver.push(java.util.Map.of("type", "MAIL", "clientId", account.getUuid(), "folderId", inbox));
            // The sync is taken as done once the order mail is no longer stored for the account.
            until(() -> !AppDriver.stored("Your order 4711 has shipped", account.getId()));

            MailViewActivity turned = AppDriver.rotated(mailView);
            AppDriver.runFrames(turned, 1000);
            assertTrue(AppDriver.texts(turned.getCurrentFragment().requireView()).contains("Your order 4711 has shipped"));
            // M1 must stay unread, so no other mail was shown in place of the deleted one.
            assertFalse(server.getStore().isMailRead(AppDriver.EMAIL, "M1"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void markUnreadFromTheMenuMarksTheMailUnreadOnTheServer() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMail("Meeting notes");
            // The mail must first be read on the server, or the later unread check would pass
            // without the menu action.
            until(() -> server.getStore().isMailRead(AppDriver.EMAIL, "M1"));
            menu(mailView, R.id.mark_as_unread);
            until(() -> !server.getStore().isMailRead(AppDriver.EMAIL, "M1"));
            // Marking the mail unread also closes the mail view.
            assertTrue(mailView.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void spamFromTheMenuMovesTheMailToTheSpamFolder() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMail("Lunch on Friday?");
            // Waiting for the sender's name makes sure the mail has loaded before the menu acts on
            // it.
            waitFor(mailView, "Carla Diaz");
            menu(mailView, R.id.spam);
            until(() -> "SPAM".equals(server.getStore().folderOfMail(AppDriver.EMAIL, "M3")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRequestedReadReceiptIsSentWhenTheUserAgrees() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = askedForAReadReceipt();
            positiveButton().performClick();
            // The store records the answer to M2's receipt request as "sent" only after the
            // positive button was tapped.
            until(() -> "sent".equals(server.getStore().receiptAnswer(AppDriver.EMAIL, "M2")));
            String sent = mailView.getString(R.string.read_receipt_send_snackbar_text);
            assertTrue(waitFor(mailView, sent).contains(sent));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRequestedReadReceiptIsDeniedWhenTheUserDeclines() throws Exception {
        MailServer server = startServer();
        try {
            askedForAReadReceipt();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Tapping the negative button must make the store record "denied" for M2.
            until(() -> "denied".equals(server.getStore().receiptAnswer(AppDriver.EMAIL, "M2")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void tappingAnAttachmentDownloadsItAndShowsItInAViewer() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMeetingNotes();
            AppDriver.clickText(mailView, "whiteboard.png");
            // Tapping the attachment opens the gallery, and the gallery then starts an outside
            // viewer for the downloaded file.
            Activity gallery = next(mailView);
            assertTrue(gallery instanceof AttachmentGalleryActivity);
            Intent viewer = AppDriver.nextIntent(gallery);
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals("image/png", viewer.getType());
            // The app's own provider serves the file: a file URI would fail the viewer on Android 7+.
            assertEquals("content", viewer.getData().getScheme());
            // The read grant flag lets the viewer open the content URI without holding any
            // permission of its own.
            assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The served bytes are read back through the gallery's resolver. ISO-8859-1 maps each
            // byte to the char of the same value, so the file's first bytes can be compared as a
            // string.
            try (InputStream in = gallery.getContentResolver().openInputStream(viewer.getData())) {
                assertTrue(new String(in.readAllBytes(), "ISO-8859-1").startsWith("\u0089PNG"));
            }
            // The viewer shows and saves it under its own name.
            try (android.database.Cursor name = gallery.getContentResolver().query(viewer.getData(), null, null, null, null)) {
                assertTrue(name.moveToFirst());
                assertEquals("whiteboard.png", name.getString(name.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME)));
            }

            // The stored file outlives the next sync of the mail's folder (a new mail came in, a push announced it).
            long attachmentId = gallery.getIntent().getLongExtra("selected_attachment_id", -1);
            // The attachment and account ids come from the gallery's intent, so the later lookup
            // reads the same stored attachment.
            long accountId = gallery.getIntent().getLongExtra("account_id", -1);
            server.getStore().deliver(AppDriver.EMAIL, "INBOX", "Dora Lang <dora@example.net>", "Tickets for Saturday", "Row 5.");
            String uuid = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId).getUuid();
            String inbox = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getMailFolder(uuid, 0).getUid());
            AppDriver.push(java.util.Map.of("type", "MAIL", "clientId", uuid, "folderId", inbox));
            AppDriver.until(() -> AppDriver.stored("Tickets for Saturday", accountId));
            // After the sync that stored the new mail, the attachment is read again from the
            // repository. It must still exist and still carry a local path URI.
            com.meltarix.portal.ui.attachment.Attachment stored = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent()
                    .getAttachmentRepository().getAttachmentBlocking(attachmentId, accountId));
            assertTrue(stored != null && stored.getLocalPathUri() != null);
        } finally {
            server.stop();
        }
    }

    /** An attachment not on the device that cannot be downloaded (the server is gone) closes the gallery. */
    @Test
    public void anAttachmentThatCannotBeDownloadedClosesTheGallery() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMeetingNotes();
            // The server stops after the attachment row is shown but before it is tapped, so the
            // gallery has no server to download from.
            server.stop();
            AppDriver.clickText(mailView, "whiteboard.png");
            Activity gallery = next(mailView);
            AppDriver.until(gallery::isFinishing);
            assertTrue(gallery.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void saveToCloudStartsTheCloudScreenWithTheServersTemporaryUri() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMeetingNotes();
            View cloud = mailView.findViewById(R.id.attachment_save_to_cloud);
            // The save-to-cloud control must be visible before it is tapped, or the click would
            // start nothing.
            assertEquals(View.VISIBLE, cloud.getVisibility());
            cloud.performClick();
            Intent insert = AppDriver.nextIntent(mailView);
            assertEquals(SmartDriveActivityHelper.ACTION_INSERT, insert.getAction());
            assertEquals("whiteboard.png", insert.getStringExtra(SmartDriveActivityHelper.EXTRA_FILE_NAME));
            SmartDriveCredentials credentials = insert.getParcelableExtra(SmartDriveActivityHelper.EXTRA_CREDENTIALS);
            assertEquals(AppDriver.EMAIL, credentials.getAccount().name);
            // The credentials must carry the local test server's context endpoint and the
            // signed-in account's name.
            assertEquals("http://localhost:8080/auth/context", credentials.getContextEndpoint());
            String source = insert.getStringExtra(SmartDriveActivityHelper.EXTRA_SOURCE_URI);
            // The source must be a temporary URI on the local server ending in the file name. The
            // message argument shows the actual URI when the check fails.
            assertTrue(source, source.startsWith("http://localhost:8080/tmp/") && source.endsWith("/whiteboard.png"));
            // The cloud screen reports the file saved: the mail view says so.
            shadowOf(mailView).receiveResult(insert, Activity.RESULT_OK, null);
            String saved = mailView.getString(R.string.tus_upload_ok);
            assertTrue(waitFor(mailView, saved).contains(saved));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theRfcHeaderButtonShowsTheMailsHeadersFromTheServer() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMeetingNotes();
            // The details are shown first, because the RFC header button is tapped from the
            // details area.
            mailView.findViewById(R.id.show_details).performClick();
            mailView.findViewById(R.id.layMailRfcHeadersButton).performClick();
            // Running the main looper lets the click's dialog be built before its texts are
            // searched.
            ShadowLooper.idleMainLooper();
            // One text of the dialog must hold both the Message-ID and the Subject header of M1.
            until(() -> AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                    .anyMatch(text -> text.contains("Message-ID: <M1@localhost>") && text.contains("Subject: Meeting notes")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLinkInTheBodyOpensOutsideTheAppButAFileLinkDoesNot() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMail("Meeting notes");
            WebView body = body(mailView);
            // A loaded URL shows that the body is in the WebView before its client is taken.
            until(() -> shadowOf(body).getLastLoadedUrl() != null);
            WebViewClient client = shadowOf(body).getWebViewClient();
            // An https link is handled by the app (true), and the app starts an outside intent
            // that carries exactly that URL.
            assertTrue(client.shouldOverrideUrlLoading(body, "https://example.net/agenda"));
            assertEquals("https://example.net/agenda", AppDriver.nextIntent(mailView).getDataString());
            // A file link is also handled (true), so the WebView does not load it, but no activity
            // may be started for it.
            assertTrue(client.shouldOverrideUrlLoading(body, "file:///data/data/secret.db"));
            // The main looper runs first, so a start posted for the file link would show up before
            // the null check.
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(mailView).getNextStartedActivity());
            // The opened mail's read mark ends before the test does: a list change after it would reach the next test.
            until(() -> server.getStore().isMailRead(AppDriver.EMAIL, "M1"));
            AppDriver.runFrames(mailView, 500);
        } finally {
            server.stop();
        }
    }

    /** The mail's body, once its fragment has made it. */
    private static WebView body(Activity mailView) throws Exception {
        // The WebView exists only once the mail's fragment has made its view, so the lookup waits
        // for it.
        until(() -> mailView.findViewById(R.id.messageView) != null);
        return mailView.findViewById(R.id.messageView);
    }

    /** Opens the mail whose sender asks for a read receipt, until the app asks whether to send it. */
    private static Activity askedForAReadReceipt() throws Exception {
        Activity mailView = openMail("Your order 4711 has shipped");
        String send = mailView.getString(R.string.read_receipt_dialog_send);
        // The latest dialog must be an AlertDialog whose positive button reads the
        // read_receipt_dialog_send text, so other dialogs shown before it do not count.
        until(() -> positiveButton() != null && send.contentEquals(positiveButton().getText()));
        return mailView;
    }

    /** The latest dialog's positive button. */
    public static Button positiveButton() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no latest dialog or it is not an appcompat AlertDialog, so
        // callers can poll it without an exception.
        return dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) : null;
    }

    /** Back while the mail's body still downloads, and the connection then breaks: the app goes on. */
    @Test
    public void leavingAMailWhileItsBodyDownloadsKeepsTheAppRunningWhenTheDownloadFails() throws Exception {
        MailServer server = startServer();
        // Crashes are collected in a copy-on-write list because the handler adds from the crashing
        // thread while the test thread reads it.
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler records only uncaught errors of threads whose names start with
        // RxCached, as in RxJava's cached thread pool. Errors of other threads are dropped while
        // it is set.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (thread.getName().startsWith("RxCached")) {
                crashes.add(e);
            }
        });
        try {
            Activity host = signedInInbox();
            // The server answers nothing while the test holds its store.
            synchronized (server.getStore()) {
                rowOf(host.getWindow().getDecorView(), "Meeting notes").performClick();
                Activity mailView = next(host);
                // The body download counts as running while some thread's stack holds a
                // DownloadBodyRestCommand frame.
                until(() -> downloadingBody(true));
                AppDriver.back(mailView);
                // The server stops while the store is still locked, so the held request ends with
                // a broken connection instead of an answer.
                server.stop();
            }
            // Once no thread runs the download, 500 ms more give a late error time to reach the
            // handler before the list must be empty.
            until(() -> downloadingBody(false));
            Thread.sleep(500);
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // The previous default handler is put back, so later tests keep their own crash
            // handling.
            Thread.setDefaultUncaughtExceptionHandler(previous);
            server.stop();
        }
    }

    private static boolean downloadingBody(boolean expected) {
        // Returns true when the presence of a DownloadBodyRestCommand frame in any live thread's
        // stack equals expected. Matching on the end of the class name ignores its package.
        return expected == Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().endsWith("DownloadBodyRestCommand")));
    }

    /**
     * Signs in to the inbox, taps the row whose text equals the subject and takes the next started
     * activity, which must be the mail view. It does not wait for the mail's content.
     */
    public static Activity openMail(String subject) throws Exception {
        Activity host = signedInInbox();
        rowOf(host.getWindow().getDecorView(), subject).performClick();
        Activity mailView = next(host);
        assertTrue(mailView instanceof MailViewActivity);
        return mailView;
    }

    /** Opens the mail "Meeting notes" from the inbox, until its attachment is shown. */
    public static Activity openMeetingNotes() throws Exception {
        Activity mailView = openMail("Meeting notes");
        waitFor(mailView, "whiteboard.png");
        return mailView;
    }

    /** Taps an item of the mail view's toolbar menu. */
    public static void menu(Activity activity, int itemId) {
        // Pending main-thread work runs before the tap so the toolbar menu is built, and again
        // after it so the item's work has started before the caller checks.
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = ((MailViewActivity) activity).getToolbar();
        // performIdentifierAction returns false when no such item exists, which fails the test.
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The list row (the RecyclerView's child) showing the text. */
    public static View rowOf(View view, String text) {
        // The text must equal the view's whole text, not just contain it. From the match, the
        // lookup climbs through the parents until the parent is a RecyclerView.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        // Otherwise the children are searched depth first in order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        // Null means no view in this subtree shows exactly that text.
        return null;
    }
}
