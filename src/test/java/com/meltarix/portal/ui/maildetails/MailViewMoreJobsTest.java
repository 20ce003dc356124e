/*
 * Robolectric tests that drive the mail view against a stub mail server, which each test starts
 * and then stops in its finally block. Each test first sets up mails, configuration or permissions
 * in the server's store, and only then signs in and opens the mail through shared helpers:
 * openMail, openMeetingNotes, openNewsletter or openWithPgpOn. From there the test works the menu,
 * buttons and dialogs. It uses until to wait for the outcome, either on the server's store or in
 * the app's stored state. Those two, plus the default account read from the application component,
 * are the state the tests and helpers share.
 */
package com.meltarix.portal.ui.maildetails;

import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.until;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.ui.maildetails.MailViewJobsTest.menu;
import static com.meltarix.portal.ui.maildetails.MailViewJobsTest.openMail;
import static com.meltarix.portal.ui.maildetails.MailViewJobsTest.openMeetingNotes;
import static com.meltarix.portal.ui.maildetails.MailViewJobsTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.DialogFragment;

import com.meltarix.android.pgp.keychain.PublicKeyChain;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.newsletter.MailClickedInfo;
import com.meltarix.portal.newsletter.NewsletterWebViewModule;
import com.meltarix.portal.newsletter.NewsletterWebViewModuleAdapter;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** More of the mail view's jobs: move, external content, newsletter, app lock, up, save to device, PGP. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class MailViewMoreJobsTest {

    /**
     * JUnit applies a rule only through a public field, so this field cannot be made private.
     */
    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    /**
     * The one subject used for every newsletter: openNewsletter delivers it, and the spam test
     * looks for a line in the SPAM folder that starts with it.
     */
    private static final String NEWSLETTER = "Garden Club news: winter pruning";

    @Test
    public void moveFromTheMenuPutsTheMailInTheChosenFolderOnTheServer() throws Exception {
        // Each test gets its own server and stops it in finally, so a failed assertion still frees
        // it before the next test starts.
        MailServer server = startServer();
        try {
            Activity mailView = openMail("Lunch on Friday?");
            waitFor(mailView, "Carla Diaz");
            menu(mailView, R.id.move);
            // The move option answers with an AlertDialog whose list holds the folder names.
            ListView folders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // The folder is chosen by its shown name, not its position. If no item reads
            // "Projekte", nothing is clicked and the server check below never holds.
            for (int i = 0; i < folders.getCount(); i++) {
                if ("Projekte".equals(folders.getItemAtPosition(i).toString())) {
                    // A null view is fine here; the position and the id are both the loop index.
                    folders.performItemClick(null, i, i);
                }
            }
            // The check is made on the server side: mail M3 must end up in the folder the store
            // knows as F100, the id the test expects for "Projekte".
            until(() -> "F100".equals(server.getStore().folderOfMail(AppDriver.EMAIL, "M3")));
            // After a move the mail view closes itself.
            assertTrue(mailView.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void externalContentIsAllowedOnceForTheMailThenAlwaysForItsSender() throws Exception {
        MailServer server = startServer();
        try {
            // The one-click flag only decides how unsubscribe works; it plays no part in external
            // content.
            Activity mailView = openNewsletter(server, true);
            waitFor(mailView, "Garden Club");
            View once = mailView.findViewById(R.id.show_external_content);
            View always = mailView.findViewById(R.id.show_external_content_always);
            // The "once" button may appear only after the body has loaded, so the test waits for
            // it instead of checking right away.
            until(() -> once.getVisibility() == View.VISIBLE);
            // The button is cast to TextView to make sure it carries a label.
            assertFalse(((TextView) once).getText().toString().isEmpty());
            once.performClick();
            // The mail's local id comes from the intent that started the view. -1 is only the
            // fallback if the extra is missing.
            long mailId = mailView.getIntent().getLongExtra(MailViewActivity.CLICKED_MAIL_ID_KEY, -1);
            // "Once" is stored on the mail itself as its show-pictures flag, and that flag is read
            // back from the provider.
            until(() -> showsPictures(mailId));
            // The inline logo is downloaded and the page shows the body that points at it.
            WebView body = mailView.findViewById(R.id.messageView);
            // String.valueOf turns a null URL (before the first load) into "null", so the check
            // simply fails until a page is loaded instead of throwing.
            until(() -> String.valueOf(shadowOf(body).getLastLoadedUrl()).contains("inlined_body_"));
            // "Always" is offered only once "once" has been used.
            assertEquals(View.VISIBLE, always.getVisibility());
            always.performClick();
            // The button hides itself after being used.
            until(() -> always.getVisibility() == View.GONE);
            // The permission is stored per sender address in KnownReceiversRepo, not per mail.
            assertTrue(new KnownReceiversRepo(mailView).isExternalContentAllowed("news@garden.example.org"));
        } finally {
            server.stop();
        }
    }

    /** A picture embedded in the mail alone (no remote one) is offered too and shows after "Show images". */
    @Test
    public void anEmbeddedOnlyPictureShowsAfterShowImages() throws Exception {
        MailServer server = startServer();
        try {
            // The HTML holds only the cid:logo image and no remote URL. The button must still
            // show, and the rewritten page must still load.
            Activity mailView = openNewsletter(server, true, "<html><body><img src=\"cid:logo\"><p>Winter pruning tips inside.</p></body></html>");
            View once = mailView.findViewById(R.id.show_external_content);
            until(() -> once.getVisibility() == View.VISIBLE);
            once.performClick();
            WebView body = mailView.findViewById(R.id.messageView);
            until(() -> String.valueOf(shadowOf(body).getLastLoadedUrl()).contains("inlined_body_"));
        } finally {
            server.stop();
        }
    }

    /** A long tap on an inline image offers its preview, which opens the mail's part of that content id. */
    @Test
    public void anInlineImageOpensInThePreviewFromItsLongTapMenu() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openNewsletter(server, true);
            View once = mailView.findViewById(R.id.show_external_content);
            until(() -> once.getVisibility() == View.VISIBLE);
            once.performClick();
            WebView body = mailView.findViewById(R.id.messageView);
            until(() -> String.valueOf(shadowOf(body).getLastLoadedUrl()).contains("inlined_body_"));
            // The loaded URL points at a local page file. Its path is read from disk to find how
            // the logo's src was rewritten.
            String page = new String(Files.readAllBytes(new File(android.net.Uri.parse(shadowOf(body).getLastLoadedUrl()).getPath()).toPath()));
            // In the default newsletter HTML the cid:logo image comes before the remote one, so
            // the first match is the logo's rewritten src.
            java.util.regex.Matcher logo = java.util.regex.Pattern.compile("<img src=\"([^\"]+)\"").matcher(page);
            // The page is passed as the failure message so a missing image shows what was loaded.
            assertTrue(page, logo.find());
            // A fake hit test tells the WebView that the long tap landed on an image with that
            // src, which is what its context menu looks at.
            shadowOf(body).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, logo.group(1)));
            body.showContextMenu();
            // The context menu comes up as a framework android.app.AlertDialog, not the appcompat
            // one used elsewhere.
            ListView items = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // The first item is the preview.
            items.performItemClick(items.getChildAt(0), 0, 0);
            // The preview is asked for content id "logo", the id openNewsletter gave the inline
            // image.
            assertEquals("logo", AppDriver.nextIntent(mailView).getStringExtra("selected_attachment_cid"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void unsubscribeSendsTheOneClickRequestToTheNewsletter() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openNewsletter(server, true);
            waitFor(mailView, "Garden Club");
            // The menu entry asks for confirmation first; the positive button confirms.
            menu(mailView, R.id.unsubscribe_newsletter);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Exactly one unsubscribe request must reach the server, not zero and not a repeat.
            until(() -> server.getStore().unsubscriptions().size() == 1);
            String done = mailView.getString(R.string.success_one_click_unsubscribe);
            // waitFor returns the text it found, and that text must hold the success message.
            assertTrue(waitFor(mailView, done).contains(done));
        } finally {
            server.stop();
        }
    }

    @Test
    public void unsubscribeWithoutOneClickOpensTheNewslettersPageInACustomTab() throws Exception {
        MailServer server = startServer();
        try {
            // Without one-click, the app opens the unsubscribe page instead of sending a request.
            Activity mailView = openNewsletter(server, false);
            waitFor(mailView, "Garden Club");
            menu(mailView, R.id.unsubscribe_newsletter);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent tab = AppDriver.nextIntent(mailView);
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertTrue(tab.getDataString().startsWith("http://localhost:8080/newsletter/unsubscribe/"));
            // The session extra marks this as a Custom Tabs intent rather than a plain browser
            // view.
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
            // Opening the page must not also send the one-click request.
            assertTrue(server.getStore().unsubscriptions().isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void spamOnANewsletterOffersToMarkItWithoutUnsubscribing() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openNewsletter(server, true);
            waitFor(mailView, "Garden Club");
            menu(mailView, R.id.spam);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            // The mail is recognised in the server's SPAM folder by its subject at the start of a
            // line.
            until(() -> server.getStore().mailLines(AppDriver.EMAIL, "SPAM").stream().anyMatch(line -> line.startsWith(NEWSLETTER)));
            assertTrue(server.getStore().unsubscriptions().isEmpty());
            // The view closes once the mail has left the folder it was shown in.
            assertTrue(mailView.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void notSpamFromTheMenuMovesAMailOfTheSpamFolderToTheInbox() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            // Repository calls run through inBackground, off the main thread. Here the call looks
            // up the id of the account's folder of kind 5 for the list to switch to.
            long spam = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getFolderId(defaultAccount().getId(), 5));
            // The list is switched to that folder directly rather than through the folder drawer.
            AppDriver.mailList(host.getSupportFragmentManager()).onFolderSelected(Folder.withFolderId(spam, false));
            waitFor(host, "You have won!");
            rowOf(host.getWindow().getDecorView(), "You have won!").performClick();
            Activity mailView = next(host);
            waitFor(mailView, "You have won!");
            // No reply to spam: the button stays hidden, as the menu's reply does.
            assertFalse(mailView.findViewById(R.id.fab_reply).isShown());
            menu(mailView, R.id.no_spam);
            // Mail M5 must be back in INBOX on the server.
            until(() -> "INBOX".equals(server.getStore().folderOfMail(AppDriver.EMAIL, "M5")));
            assertTrue(mailView.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void lockFromTheMenuShowsThePinScreenOnceAPinIsSet() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMeetingNotes();
            // The PIN is set after the view is already open, so the menu shown still lacks the
            // lock entry.
            ComponentProvider.getApplicationComponent().getPinlockMananger().enableLocking("2468");
            // The menu is rebuilt only once the main looper runs, so the visibility check must
            // come after the idle.
            mailView.invalidateOptionsMenu();
            ShadowLooper.idleMainLooper();
            assertTrue(((MailViewActivity) mailView).getToolbar().getMenu().findItem(R.id.lock_app).isVisible());
            menu(mailView, R.id.lock_app);
            // The next activity started must be the lock screen.
            assertTrue(next(mailView) instanceof LockScreenActivity);
        } finally {
            server.stop();
        }
    }

    /** The system's part of navigateUpTo, which Robolectric leaves out: the parent screen gets the up intent. */
    @Implements(Activity.class)
    public static class ShadowUpActivity extends ShadowActivity {
        /**
         * The shadow copies the up intent, adds CLEAR_TOP and SINGLE_TOP, starts it and finishes
         * the view, then reports success. This lets the test read the up intent as the next
         * started activity.
         */
        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            realActivity.startActivity(new Intent(upIntent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            realActivity.finish();
            return true;
        }
    }

    @Test
    @Config(shadows = ShadowUpActivity.class)
    public void upReturnsToTheListOfTheShownMailsFolder() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMeetingNotes();
            AppDriver.clickToolbarNavigation(mailView);
            Intent up = AppDriver.nextIntent(mailView);
            assertEquals(HostActivity.class.getName(), up.getComponent().getClassName());
            // The parent screen learns which folder to list from this extra.
            Folder folder = up.getParcelableExtra("MailListFragment.Folder");
            // The inbox's id is looked up as the folder of kind 0 in the repository and compared
            // with the folder carried by the intent.
            long inbox = AppDriver.inBackground(() -> ComponentProvider.getApplicationComponent().getFolderRepository()
                    .getFolderId(defaultAccount().getId(), 0));
            assertEquals(inbox, folder.getFolderId());
            assertTrue(mailView.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void saveToDeviceWritesTheAttachmentIntoDownloads() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMeetingNotes();
            mailView.findViewById(R.id.attachment_save_to_file).performClick();
            // The attachment is expected in the public Downloads folder under its own file name.
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "whiteboard.png");
            // The file stands before its bytes are written.
            until(() -> saved.isFile() && readLatin1(saved).startsWith("\u0089PNG"));
            // Its snackbar opens the system's Downloads view, also beside a file manager that takes plain folders (a
            // file:// address would end the app on a device).
            android.content.ComponentName files = new android.content.ComponentName("org.example.files", "org.example.files.Browse");
            android.content.IntentFilter folders = new android.content.IntentFilter(Intent.ACTION_VIEW);
            folders.addCategory(Intent.CATEGORY_DEFAULT);
            folders.addDataScheme("file");
            folders.addDataType("resource/folder");
            // The package manager shadow is taught an activity and its filter, so anything
            // resolving a folder view finds this file manager.
            shadowOf(mailView.getPackageManager()).addActivityIfNotPresent(files);
            shadowOf(mailView.getPackageManager()).addIntentFilterForActivity(files, folders);
            String openFolder = mailView.getString(R.string.snackbar_action_attachment_downloaded);
            waitFor(mailView, openFolder);
            AppDriver.clickText(mailView, openFolder);
            assertEquals("content", AppDriver.nextIntent(mailView).getData().getScheme());
        } finally {
            server.stop();
        }
    }

    @Test
    public void tappingTheSenderAvatarWithoutAContactsAppSaysNoAppIsFound() throws Exception {
        MailServer server = startServer();
        try {
            Activity mailView = openMeetingNotes();
            // The test installs no contacts app, so nothing can take the avatar's intent.
            mailView.findViewById(R.id.contact_avatar).performClick();
            String none = mailView.getString(R.string.no_application_found);
            assertTrue(waitFor(mailView, none).contains(none));
        } finally {
            server.stop();
        }
    }

    /** A contract mail: the mail view shows the next best smart action the sid service gives for it. */
    @Test
    public void aContractMailShowsTheServersSmartAction() throws Exception {
        MailServer server = startServer();
        try {
            // The smart-inbox configuration and permission are set on the server before sign-in,
            // so the start's follow-up sees them.
            server.getStore().putConfig("mail-app-config", "smartInbox", "{}");
            server.getStore().setPermission(AppDriver.EMAIL, "SI_SMART_INBOX", "VALID");
            // The contract JSON gives mail M3 a single action whose display type is next_best,
            // with text "Pay the bill".
            server.getStore().makeContract(AppDriver.EMAIL, "M3", "{\"content\": [{\"actionKey\": \"pay\", \"actionText\": \"Pay the bill\","
                    + " \"url\": \"https://billing.example.com/pay\", \"displayType\": \"next_best\", \"trackingFeature\": \"contract\"}],"
                    + " \"contractInfo\": {\"category\": \"utilities\", \"subCategory\": \"bill\"}}");
            HostActivity host = signedInInbox();
            // The start's daily follow-up loads the account's smart-inbox permissions.
            android.content.SharedPreferences daily = host.getSharedPreferences("DoAdditionalService", Activity.MODE_PRIVATE);
            // The key ends with the account's uuid, and it is there once the follow-up has run for
            // this account.
            until(() -> daily.contains("nextTimeStampAdditionalServiceCalls_" + defaultAccount().getUuid()));
            // The subject "Lunch on Friday?" is the mail the first test moves as M3.
            rowOf(host.getWindow().getDecorView(), "Lunch on Friday?").performClick();
            Activity mailView = next(host);
            assertTrue(waitFor(mailView, "Pay the bill").contains("Pay the bill"));
        } finally {
            server.stop();
        }
    }

    /** A real public key: the one the seed's PGP account gets as tom.asc (the key chain keeps only readable key rings). */
    private static final String KEY = seedPublicKey();

    /**
     * The method walks accounts, then mails, then attachments in seed.json (relative to the
     * working directory) and returns the text of the first attachment named tom.asc. Jackson's
     * path yields a missing node for absent fields, and iterating that node gives nothing, so a
     * mail without attachments is just skipped. It runs in a static initialiser, so the
     * IOException is rethrown unchecked. No match throws, and the class then fails to load.
     */
    private static String seedPublicKey() {
        try {
            for (com.fasterxml.jackson.databind.JsonNode account : new com.fasterxml.jackson.databind.ObjectMapper()
                    .readTree(new File("stubs/mailserver/seed.json")).path("accounts")) {
                for (com.fasterxml.jackson.databind.JsonNode mail : account.path("mails")) {
                    for (com.fasterxml.jackson.databind.JsonNode attachment : mail.path("attachments")) {
                        if ("tom.asc".equals(attachment.path("filename").asText())) {
                            return attachment.path("text").asText();
                        }
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        throw new IllegalStateException("No tom.asc in the seed");
    }

    @Test
    public void anEncryptedMailAsksForThePrivateKeyPasswordAndOffersARetryWithoutOne() throws Exception {
        MailServer server = startServer();
        try {
            // PGP is turned on at the server before sign-in, because openWithPgpOn waits for the
            // account to report it.
            server.getStore().enablePgp(AppDriver.EMAIL);
            // The body is only an armored message text placed in the mail; the test goes no
            // further than the password prompt.
            server.getStore().deliverEncrypted(AppDriver.EMAIL, "Eva Lang <eva@example.org>", "Secret plans",
                    "-----BEGIN PGP MESSAGE-----\n\nhQEMA8pY\n-----END PGP MESSAGE-----\n");
            Activity mailView = openWithPgpOn("Secret plans");
            MailViewFragment page = ((MailViewActivity) mailView).getCurrentFragment();
            // The dialog is found by its fragment's tag among the page's child fragments. The
            // helper returns null until it is showing.
            until(() -> dialog(page, "EnterPasswordDialogFragment") != null);
            AlertDialog asked = dialog(page, "EnterPasswordDialogFragment");
            // Pressing the negative button skips the password. The app then treats this as a wrong
            // password and offers a retry.
            asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            String retry = mailView.getString(R.string.retry_action);
            assertTrue(waitFor(mailView, retry).contains(mailView.getString(R.string.pgp_error_wrong_password)));
            AppDriver.clickText(mailView, retry);
            // Retry must open a new dialog, not leave the old one up, so the one found must be a
            // different object from the first.
            until(() -> dialog(page, "EnterPasswordDialogFragment") != null && dialog(page, "EnterPasswordDialogFragment") != asked);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPublicKeyAttachmentOnAnAccountWithoutPgpOffersToActivateIt() throws Exception {
        MailServer server = startServer();
        try {
            // The attachment has the pgp-keys type and holds the seed's real key. PGP is never
            // enabled for this account.
            server.getStore().deliverWithAttachment(AppDriver.EMAIL, "Eva Lang <eva@example.org>", "My key", "eva.asc", "application/pgp-keys", KEY);
            Activity mailView = openMail("My key");
            waitFor(mailView, "eva.asc");
            // Tapping the key attachment, rather than the invitation, is what leads to the
            // activation offer here.
            AppDriver.clickText(mailView, "eva.asc");
            MailViewFragment page = ((MailViewActivity) mailView).getCurrentFragment();
            until(() -> dialog(page, "ActivatePGPOnMobileDialogFragment") != null);
            assertTrue(dialog(page, "ActivatePGPOnMobileDialogFragment").isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void acceptingTheKeyInvitationWithPgpOnImportsTheAttachedKey() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().enablePgp(AppDriver.EMAIL);
            server.getStore().deliverWithAttachment(AppDriver.EMAIL, "Eva Lang <eva@example.org>", "My key", "eva.asc", "application/pgp-keys", KEY);
            Activity mailView = openWithPgpOn("My key");
            // shownPage is looked up on each poll, because the page shown can change while the
            // view loads.
            until(() -> AppDriver.shownPage(mailView) != null && AppDriver.shownPage(mailView).findViewById(R.id.key_found_accept).isShown());
            AppDriver.shownPage(mailView).findViewById(R.id.key_found_accept).performClick();
            MailViewFragment page = ((MailViewActivity) mailView).getCurrentFragment();
            until(() -> dialog(page, "PublicKeyImportDialogFragment") != null);
            // Declined once, the key's attachment offers the import again: its downloaded file is read again, not emptied.
            dialog(page, "PublicKeyImportDialogFragment").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            until(() -> dialog(page, "PublicKeyImportDialogFragment") == null);
            AppDriver.clickText(mailView, "eva.asc");
            until(() -> dialog(page, "PublicKeyImportDialogFragment") != null);
            dialog(page, "PublicKeyImportDialogFragment").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The key chain is read per account id, and it is empty until the import finishes.
            until(() -> !PublicKeyChain.getPublicKeys(mailView, defaultAccount().getId()).isEmpty());
            // The stored armored key ring must equal the attached key apart from surrounding
            // whitespace.
            assertEquals(KEY.trim(), PublicKeyChain.getPublicKeys(mailView, defaultAccount().getId()).get(0).getArmoredKeyRing());
        } finally {
            server.stop();
        }
    }

    /**
     * The newsletter web view (a library; the app hands it its adapter at start) opens a mail the app has not stored:
     * the adapter finds it on the server, stores it and opens the mail view with it in the newsletter folder.
     */
    @Test
    public void theNewsletterWebViewOpensAMailTheAppHasNotStored() throws Exception {
        MailServer server = startServer();
        try {
            // The mail is delivered into the newsletter category, and the test then opens server
            // mail M4 by its id.
            server.getStore().deliverInCategory(AppDriver.EMAIL, "newsletter", "Newsletter", "Garden Club <news@garden.example.org>", "Winter pruning");
            HostActivity host = signedInInbox();
            long accountId = defaultAccount().getId();
            NewsletterWebViewModuleAdapter adapter = NewsletterWebViewModule.INSTANCE.getModuleAdapter();
            // The adapter's loader is a suspend function. runBlocking on the IO dispatcher calls
            // it from Java, with the lambda passing the continuation on, and the untyped result is
            // cast back.
            MailClickedInfo info = (MailClickedInfo) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, cont) -> adapter.preloadAndStoreMailMetadata("M4", accountId, new NewsletterTracker(), cont));
            // The stored metadata is handed to the adapter, which starts the mail view from the
            // host.
            adapter.startMailDetails(host, info);
            Activity mailView = next(host);
            assertTrue(mailView instanceof MailViewActivity);
            assertTrue(AppDriver.mailBody(mailView).contains("Here is the first draft of the project plan."));
            // The newsletter view's write button opens the compose screen.
            adapter.startMailCompose(host, accountId);
            // The compose screen is checked by its class name as a string.
            assertEquals("com.meltarix.portal.android.mail.compose.ComposeActivityCompose", AppDriver.nextIntent(host).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** Signs in, waits until the start's daily follow-up has read from the PGP service that PGP is on, opens the mail. */
    private static Activity openWithPgpOn(String subject) throws Exception {
        // Sign-in alone is not enough: the wait on isPgpEnabled makes sure the mail opens with PGP
        // already on.
        HostActivity host = signedInInbox();
        until(() -> defaultAccount().isPgpEnabled());
        waitFor(host, subject);
        rowOf(host.getWindow().getDecorView(), subject).performClick();
        return next(host);
    }

    /** The shown dialog of the page's dialog fragment with the tag, or null. */
    private static AlertDialog dialog(MailViewFragment page, String tag) {
        // The helper returns null while the fragment is missing, its dialog is not yet created, or
        // the dialog is hidden, so it can be polled safely inside until.
        DialogFragment fragment = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing() ? (AlertDialog) fragment.getDialog() : null;
    }

    /** The file's bytes as Latin-1 text. */
    private static String readLatin1(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The mail's stored show-pictures flag, read off the main thread as the app does. */
    private static boolean showsPictures(long mailId) {
        try {
            // Boolean.TRUE.equals treats a null flag as false. Any failure is rethrown unchecked
            // so the method can be used inside an until lambda.
            return Boolean.TRUE.equals(AppDriver.inBackground(() ->
                    ComponentProvider.getApplicationComponent().getMailProviderClient().getMail(mailId).shouldShowPictures()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Account defaultAccount() {
        // Each call asks the preferences again, instead of the test keeping an account it fetched
        // earlier.
        return ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount();
    }

    /**
     * A newsletter with a remote image, an inline logo and an unsubscribe address (one-click or a web page), just come in,
     * opened from the inbox.
     */
    private static Activity openNewsletter(MailServer server, boolean oneClick) throws Exception {
        // The default HTML puts the cid:logo image first and the remote image second; the long-tap
        // test relies on that order.
        return openNewsletter(server, oneClick, "<html><body><img src=\"cid:logo\"><p>Winter pruning tips inside.</p>"
                + "<img src=\"http://localhost:8080/newsletter/images/pruning.png\"></body></html>");
    }

    private static Activity openNewsletter(MailServer server, boolean oneClick, String html) throws Exception {
        // The id returned by deliver ties the later steps together: the newsletter data, the
        // unsubscribe address and the inline image all name it. Sign-in comes last, so the list
        // shows the finished mail.
        String id = server.getStore().deliver(AppDriver.EMAIL, "INBOX", "Garden Club <news@garden.example.org>", NEWSLETTER, "Winter pruning tips inside.");
        server.getStore().makeNewsletter(AppDriver.EMAIL, id, html, "http://localhost:8080/newsletter/unsubscribe/" + id, oneClick);
        // The inline image's bytes are the four-byte PNG signature, under content id "logo".
        server.getStore().addInlineImage(AppDriver.EMAIL, id, "logo", new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        HostActivity host = signedInInbox();
        waitFor(host, NEWSLETTER);
        rowOf(host.getWindow().getDecorView(), NEWSLETTER).performClick();
        Activity mailView = next(host);
        // The assertion makes sure the row opened the mail view and not some other screen.
        assertTrue(mailView instanceof MailViewActivity);
        return mailView;
    }
}
