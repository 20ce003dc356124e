/*
 * Robolectric tests for the PGP flows of the seed account NINA, run against a stub server that
 * each test starts and stops in finally. The first test imports the sender's key through a key
 * mail's invitation, then decrypts an encrypted mail after a wrong password and then the right
 * one, and checks the signature. The second starts with PGP off, accepts the list's offer to set
 * it up, enters the set-up code, and then gets a fresh password dialog on each wrong try. The
 * third drives the set-up activity's lifecycle by hand. Private helpers find the dialog fragments
 * by tag, find the first EditText and type into it, and read seed.json.
 */
package com.meltarix.portal.ui.maildetails;

import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.until;
import static com.meltarix.portal.ui.maildetails.MailViewJobsTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.meltarix.android.pgp.keychain.PublicKeyChain;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The seed's PGP account: its key safe comes from the PGP service, opened with the set-up code the
 * password dialog asks for, and decrypts the encrypted mail, whose signature checks against the
 * sender's imported public key. With PGP off at the service, the list offers the set-up on this device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class PgpMailJobsTest {

    /**
     * The account the tests sign in with, and the address passed to the server store.
     */
    private static final String NINA = "nina.vogel@web.de";

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    /** The stored attachment rows of the key file. */
    private static long keyRows() {
        // The count is read straight from the mail database by attachment name. try-with-resources
        // closes the cursor, and an empty result counts as 0.
        try (android.database.Cursor row = ComponentProvider.getApplicationComponent().getMailDatabase().getOpenHelper()
                .getReadableDatabase().query("SELECT COUNT(*) FROM attachment WHERE name = ?", new Object[] {"tom.asc"})) {
            return row.moveToFirst() ? row.getLong(0) : 0;
        }
    }

    @Test
    public void theEncryptedMailShowsItsTextAndCheckedSignatureAfterAWrongThenTheRightPassword() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().enablePgp(NINA);
            HostActivity host = AppDriver.signedInInbox(NINA, "paper-lantern", "Launch date");
            // The account must report PGP as enabled before the key mail's invitation is waited
            // for.
            until(() -> ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().isPgpEnabled());

            // The sender's key, imported from the key mail's invitation (shown once the mail's attachment rows are stored).
            until(() -> keyRows() == 1);
            // open waits for the subject in the list before tapping its row.
            Activity keyMail = open(host, "My public key");
            // The shown page's button, looked up each time: the pager keeps the neighbour page and may remake this one.
            until(() -> AppDriver.shownPage(keyMail) != null && AppDriver.shownPage(keyMail).findViewById(R.id.key_found_accept).isShown(),
                    () -> pages(keyMail));
            // The page is looked up again here for the same reason as in the wait above.
            AppDriver.shownPage(keyMail).findViewById(R.id.key_found_accept).performClick();
            MailViewFragment keyPage = ((MailViewActivity) keyMail).getCurrentFragment();
            until(() -> dialog(keyPage, "PublicKeyImportDialogFragment") != null);
            // The positive button accepts the import.
            dialog(keyPage, "PublicKeyImportDialogFragment").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            long accountId = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getId();
            // Exactly one key must be in the account's key chain before going back.
            until(() -> PublicKeyChain.getPublicKeys(keyMail, accountId).size() == 1);
            // The test goes back to the list before opening the encrypted mail.
            AppDriver.back(keyMail);

            Activity mailView = open(host, "Launch date");
            MailViewFragment page = ((MailViewActivity) mailView).getCurrentFragment();
            until(() -> dialog(page, "EnterPasswordDialogFragment") != null);
            AlertDialog asked = dialog(page, "EnterPasswordDialogFragment");
            // A wrong code must close this dialog and bring up a new one, a different object.
            enter(asked, "not-the-code");
            until(() -> dialog(page, "EnterPasswordDialogFragment") != null && dialog(page, "EnterPasswordDialogFragment") != asked);
            AlertDialog again = dialog(page, "EnterPasswordDialogFragment");
            // The new dialog carries the wrong-password error on its field.
            assertEquals(mailView.getString(R.string.pgp_error_wrong_password), passwordField(again).getError().toString());
            // With the right code, the body below is checked without a wait.
            enter(again, "pgp-setup-code");

            assertTrue(AppDriver.mailBody(mailView).contains("the launch date is 14 March"));
            TextView signature = AppDriver.shownPage(mailView).findViewById(R.id.txtSignature);
            // The signature line may show only after decryption, so the test waits until it is
            // visible.
            until(signature::isShown);
            // The text must be the valid-signature string filled in with the signer's name and
            // address.
            assertEquals(mailView.getString(R.string.pgp_signature_valid, "Tom Berger <tom.berger@example.org>"),
                    signature.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withPgpOffTheListOffersTheSetUpThatOpensTheMailAndAWrongPasswordIsAskedAgainEachTime() throws Exception {
        MailServer server = startServer();
        try {
            // The encrypted text of seed mail N2 is reused as the body of a new mail, "Launch
            // party".
            server.getStore().deliverEncrypted(NINA, "Tom Berger <tom.berger@example.org>", "Launch party", seedText("N2"));
            HostActivity host = AppDriver.signedInInbox(NINA, "paper-lantern", "Launch party");
            // isPgpPossible, not isPgpEnabled: PGP can be set up, but it is not on.
            until(() -> ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().isPgpPossible());
            rowOf(host.getWindow().getDecorView(), "Launch date").performClick();
            // The offer is a child dialog of the mail list fragment, not of a mail page.
            FragmentManager list = AppDriver.mailList(host.getSupportFragmentManager()).getChildFragmentManager();
            until(() -> dialog(list, "ActivatePGPOnMobileDialogFragment") != null);
            AlertDialog offer = dialog(list, "ActivatePGPOnMobileDialogFragment");
            assertTrue(AppDriver.texts(offer.getWindow().getDecorView()).contains(host.getString(R.string.activate_pgp_on_mobile_title)));
            // The positive button accepts the offer and starts the set-up screen.
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Activity setUp = next(host);
            // waitFor returns the screen's texts once the code button shows, and those texts must
            // include the set-up title.
            assertTrue(AppDriver.waitFor(setUp, setUp.getString(R.string.pgp_enter_code_button)).contains(setUp.getString(R.string.pgp_setup_title)));
            // The code field is found as the first EditText in the view tree.
            firstEditText(setUp.getWindow().getDecorView()).setText("pgp-setup-code");
            AppDriver.click(setUp, setUp.getString(R.string.pgp_enter_code_button));

            // The key is on the phone now: the mail opens, the set-up code decrypts it.
            Activity mailView = next(setUp);
            // A password dialog is expected after set-up as well.
            MailViewFragment page = ((MailViewActivity) mailView).getCurrentFragment();
            until(() -> dialog(page, "EnterPasswordDialogFragment") != null);
            enter(dialog(page, "EnterPasswordDialogFragment"), "pgp-setup-code");
            assertTrue(AppDriver.mailBody(mailView).contains("the launch date is 14 March"));
            AppDriver.back(mailView);

            // On another mail, a wrong password is asked again each time.
            Activity second = open(host, "Launch party");
            MailViewFragment secondPage = ((MailViewActivity) second).getCurrentFragment();
            until(() -> dialog(secondPage, "EnterPasswordDialogFragment") != null);
            // Five wrong tries in a row. Each must bring up a new dialog instance with the same
            // error, so the dialog is never left gone or reused.
            for (int i = 0; i < 5; i++) {
                AlertDialog asked = dialog(secondPage, "EnterPasswordDialogFragment");
                enter(asked, "not-the-code");
                until(() -> dialog(secondPage, "EnterPasswordDialogFragment") != null && dialog(secondPage, "EnterPasswordDialogFragment") != asked);
                assertEquals(second.getString(R.string.pgp_error_wrong_password),
                        passwordField(dialog(secondPage, "EnterPasswordDialogFragment")).getError().toString());
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void theSetUpAsksForTheCodeWhenTheKeySafeArrivedWhileTheAppWasInTheBackground() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = AppDriver.signedInInbox(NINA, "paper-lantern", "Launch date");
            long accountId = ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getId();
            // The activity is built directly, with the account id as an intent extra, so its
            // lifecycle can be driven step by step.
            ActivityController<PGPSetupActivity> setUp = Robolectric.buildActivity(PGPSetupActivity.class,
                    new Intent(host, PGPSetupActivity.class).putExtra("account_id", accountId));
            // The user leaves the app while the key safe loads; it arrives in the background.
            setUp.create().start().resume().pause().saveInstanceState(new Bundle()).stop();
            // The wait holds until a fragment sits in the content container, that is, until the
            // key safe has arrived while the activity was stopped.
            until(() -> setUp.get().getSupportFragmentManager().findFragmentById(android.R.id.content) != null);

            // Bringing it back to the foreground must now show the code entry.
            setUp.restart().start().resume();
            assertTrue(AppDriver.waitFor(setUp.get(), host.getString(R.string.pgp_enter_code_button)).contains(host.getString(R.string.pgp_enter_code_button)));
            // The activity is torn down by hand, since the test created it.
            setUp.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    /** The text of the seed mail with the id. */
    private static String seedText(String id) throws Exception {
        // The method searches the mails of every account in seed.json (relative to the working
        // directory) for the id and returns its text. It throws if no mail has that id.
        for (com.fasterxml.jackson.databind.JsonNode account : new com.fasterxml.jackson.databind.ObjectMapper()
                .readTree(new java.io.File("stubs/mailserver/seed.json")).path("accounts")) {
            for (com.fasterxml.jackson.databind.JsonNode mail : account.path("mails")) {
                if (id.equals(mail.path("id").asText())) {
                    return mail.path("text").asText();
                }
            }
        }
        throw new IllegalStateException("No mail " + id + " in the seed");
    }

    /** The pages of the mail view: shown or not, subject, invitation shown or not. */
    private static String pages(Activity mailView) {
        // This gives the wait above a readable state of the pages. Only pages that contain an
        // accept button are listed, each as visible, subject and whether the button shows, ended
        // by "; ".
        StringBuilder pages = new StringBuilder();
        for (androidx.fragment.app.Fragment page : ((MailViewActivity) mailView).getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().findViewById(R.id.key_found_accept) != null) {
                pages.append(page.isMenuVisible()).append(' ')
                        .append(((TextView) page.getView().findViewById(R.id.label_subject)).getText()).append(' ')
                        .append(page.getView().findViewById(R.id.key_found_accept).isShown()).append("; ");
            }
        }
        return pages.toString();
    }

    private static Activity open(HostActivity host, String subject) throws Exception {
        // The subject must be in the list before its row can be found and clicked.
        AppDriver.waitFor(host, subject);
        rowOf(host.getWindow().getDecorView(), subject).performClick();
        return next(host);
    }

    private static void enter(AlertDialog dialog, String password) {
        EditText field = passwordField(dialog);
        // A missing field fails the test here instead of causing a null dereference on the next
        // line.
        assertNotNull(field);
        field.setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static EditText passwordField(AlertDialog dialog) {
        return firstEditText(dialog.getWindow().getDecorView());
    }

    /**
     * The search goes depth-first, in child order, and returns the first EditText it finds, or
     * null if there is none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown dialog of the page's dialog fragment with the tag, or null. */
    private static AlertDialog dialog(MailViewFragment page, String tag) {
        return dialog(page.getChildFragmentManager(), tag);
    }

    private static AlertDialog dialog(FragmentManager manager, String tag) {
        DialogFragment fragment = (DialogFragment) manager.findFragmentByTag(tag);
        // The helper returns null while the tag has no fragment, the fragment's dialog is not made
        // yet, or the dialog is not showing. This lets callers poll until the dialog appears or is
        // replaced.
        return fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing() ? (AlertDialog) fragment.getDialog() : null;
    }
}
