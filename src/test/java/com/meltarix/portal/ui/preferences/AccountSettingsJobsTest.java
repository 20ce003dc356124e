/*
 * Drives the account settings end to end under Robolectric against a local mail server, which each
 * test starts and then stops in finally. The tests sign in, open the settings, tap preferences,
 * and then read what the app shows, posts, stores or sends. Every test goes through
 * settingsWithTheQuota first, which opens the settings screen and waits until the account's quota
 * has arrived. The private helpers handle the dialogs: enter and saved for text preferences,
 * switchOff and answer for the sync switches and their removal question, deletesOf for what
 * reached the content resolver, and searchKey for the key directory search.
 */
package com.meltarix.portal.ui.preferences;

import static com.meltarix.portal.AppDriver.click;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.nextIntent;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.until;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.AppDriver.waitForNotification;
import static com.meltarix.portal.AppDriver.waitForWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.work.WorkInfo;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.android.inapppurchase.ProductsRepo;
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.maillist.iap.EntryPoint;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.settings.SettingsActivity;

import de.web.mobile.android.mail.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The platform account manager is replaced with AppDriver.AuthenticatingAccountManager, and the
 * h2000dp qualifier gives the device a screen 2000dp tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class, qualifiers = "h2000dp")
public class AccountSettingsJobsTest {

    /**
     * The field is public because JUnit requires that of a field marked as a rule.
     */
    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void accountSettingsShowTheMailStorageFromTheServer() throws Exception {
        // The server is started before anything else and stopped in finally, so a failing
        // assertion does not leave it running into the next test.
        MailServer server = startServer();
        try {
            Activity settings = settingsWithTheQuota(signedInInbox());
            // Tapping the row with the account's address opens its account settings, and next
            // returns that screen.
            click(settings, AppDriver.EMAIL);
            Activity accountSettings = next(settings);
            // The local server offers 1 GB of which the seed mails use a few KB.
            assertTrue(waitFor(accountSettings, "Total space: 1 GB").contains("Total space: 1 GB"));
            // Only the leading digits and the unit are fixed, because the free space shifts with
            // what the seed mails take; for example, "Available: 1023.9 MB" passes.
            assertTrue(AppDriver.texts(accountSettings).stream().anyMatch(t -> t.startsWith("Available: 102") && t.endsWith(" MB")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFullMailboxPostsTheUpsellNotificationThatOpensTheUpsell() throws Exception {
        MailServer server = startServer();
        try {
            // A mailbox limit of 100 on the store makes the seed mails fill the mailbox, and that
            // is the case the full-mailbox notification is for.
            server.getStore().setMailboxLimit(AppDriver.EMAIL, 100);
            HostActivity host = signedInInbox();
            Context context = host.getApplicationContext();
            // The purchase catalogue, as DownloadIAPConfigWorker loads it (its network constraint is never met under Robolectric).
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) ->
                    IapConfigurationDownloader.Companion.create(context, new ProductsRepo(context)).download(cont));
            settingsWithTheQuota(host);
            // Back on the main screen, it checks every account's quota.
            HostActivity main = Robolectric.buildActivity(HostActivity.class).setup().get();
            // Waits for a posted notification with the full-mailbox title; its content intent is
            // then checked for the upsell flag and the account id.
            Notification notification = waitForNotification(main, main.getString(R.string.quota_notification_upsell_title_full));
            assertTrue(shadowOf(notification.contentIntent).getSavedIntent().hasExtra("HostActivity.MAIL_QUOTA_UPSELL_KEY"));
            // A missing account extra would read as -1, so the comparison with the default
            // account's id catches it.
            assertEquals(ComponentProvider.getApplicationComponent().getPreferences().getDefaultAccount().getId(),
                    shadowOf(notification.contentIntent).getSavedIntent().getLongExtra("HostActivity.ACCOUNT_KEY", -1));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theStorageBarsUpgradeOpensThePurchaseScreenForTheAccountSettings() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            // The id purchases are made under, which the purchase screen's data carries.
            assertEquals(WorkInfo.State.SUCCEEDED, waitForWork(host, "ObfuscatedUserIdWorker"));
            Activity settings = settingsWithTheQuota(host);
            click(settings, AppDriver.EMAIL);
            Activity accountSettings = next(settings);
            // Tapping the storage bar's upgrade entry must start the purchase screen; nextIntent
            // gives its intent, so the test can read the extras and start the screen itself.
            click(accountSettings, accountSettings.getString(R.string.account_settings_storage_upgrade));
            Intent purchase = nextIntent(accountSettings);
            assertEquals("com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity", purchase.getComponent().getClassName());
            EntryPointIntentData data = purchase.getParcelableExtra(InAppPurchaseActivityResultContract.EXTRA_ENTRY_POINT_DATA);
            // The entry point data must name the account-settings entry point with the green_bar
            // variant, and the account must not already be a paying customer.
            assertEquals(EntryPoint.MAIL_ACCOUNT_SETTINGS.getEntryPointId(), data.getEntryPoint());
            assertEquals("green_bar", data.getVariant());
            assertFalse(ComponentProvider.getApplicationComponent().getPayMailManager().isPayMailCustomer());
            // The catalogue holds no product for this entry point: the purchase screen ends itself and says why.
            Activity noProducts = Robolectric.buildActivity(com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity.class, purchase).setup().get();
            // The result is read only once the screen is finishing.
            AppDriver.until(noProducts::isFinishing);
            assertEquals("ERROR_NO_PRODUCTS", shadowOf(noProducts).getResultIntent().getStringExtra(InAppPurchaseActivityResultContract.EXTRA_RESULT));
            // Before the worker has fetched the id (signed in offline) the purchase screen ends itself, and the settings say why.
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(AppDriver.EMAIL);
            // Clearing the stored purchase id and saving the account recreates the
            // signed-in-offline case, and the settings are reopened so the new screen reads the
            // changed account.
            account.setObfuscatedUserIdForIAP(null);
            account.save(ComponentProvider.getApplicationComponent().getPreferences());
            click(settings, AppDriver.EMAIL);
            Activity withoutId = next(settings);
            click(withoutId, withoutId.getString(R.string.account_settings_storage_upgrade));
            // This time next returns the started purchase screen itself, which has already
            // finished by the time it is fetched.
            Activity screen = next(withoutId);
            assertTrue(screen.isFinishing());
            // The test hands the finished screen's intent, result code and result data back to the
            // account settings by hand, so the settings can react to them.
            shadowOf(withoutId).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            String message = withoutId.getString(R.string.iap_error_user_id_empty);
            assertTrue(waitFor(withoutId, message).contains(message));
        } finally {
            server.stop();
        }
    }

    @Test
    public void turningContactsOrCalendarSyncOffAsksWhetherToRemoveTheSyncedData() throws Exception {
        MailServer server = startServer();
        try {
            // The remote config's CardDAV and CalDAV blocks bring the two sync switches.
            server.getStore().putConfig("mail-app-config", "cardDav", "{}");
            server.getStore().putConfig("mail-app-config", "calDav", "{}");
            HostActivity host = signedInInbox();
            SharedPreferences config = host.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE);
            // Waits until the downloaded remote config has set both presence flags, because the
            // two switches depend on those blocks.
            until(() -> config.getBoolean("card_dav_config_present", false) && config.getBoolean("cal_dav_config_present", false));
            Activity settings = settingsWithTheQuota(host);
            click(settings, AppDriver.EMAIL);
            Activity accountSettings = next(settings);
            // This is the Android-side account that the sync settings and the content deletes are
            // keyed on.
            android.accounts.Account androidAccount = ComponentProvider.getApplicationComponent().getPreferences()
                    .getAccountByName(AppDriver.EMAIL).getShallowAndroidAccount(host);

            // Yes removes the account's synced contacts from the device.
            switchOff(accountSettings, R.string.account_settings_contacts_sync, ContactsContract.AUTHORITY, androidAccount);
            answer(DialogInterface.BUTTON_POSITIVE);
            // Only the deletes aimed at the raw contacts URI are counted, and there must be
            // exactly one.
            List<ShadowContentResolver.DeleteStatement> deletes = deletesOf(host, ContactsContract.RawContacts.CONTENT_URI);
            assertEquals(1, deletes.size());
            // The delete selects by the account's name and then its type, in that order.
            assertEquals(Arrays.asList(androidAccount.name, androidAccount.type), Arrays.asList(deletes.get(0).getSelectionArgs()));

            // No keeps the calendar; its sync stays off.
            switchOff(accountSettings, R.string.account_settings_calendar_sync, CalendarContract.AUTHORITY, androidAccount);
            answer(DialogInterface.BUTTON_NEGATIVE);
            // The No answer leaves the calendars alone: no delete reached the calendars URI, and
            // automatic sync stays off.
            assertTrue(deletesOf(host, CalendarContract.Calendars.CONTENT_URI).isEmpty());
            assertFalse(ContentResolver.getSyncAutomatically(androidAccount, CalendarContract.AUTHORITY));
        } finally {
            server.stop();
        }
    }

    /** After the sender name is changed and a signature set in the account settings, a new mail carries both. */
    @Test
    public void aChangedSenderNameAndSignatureGoWithANewMail() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            Activity settings = settingsWithTheQuota(host);
            click(settings, AppDriver.EMAIL);
            Activity accountSettings = next(settings);
            enter(accountSettings, R.string.account_settings_sender_name, "Anna B.");
            click(accountSettings, accountSettings.getString(R.string.account_settings_use_signature));
            // The change from the signature switch is waited on as well, so it is stored before
            // the signature dialog opens.
            saved(accountSettings);
            enter(accountSettings, R.string.account_settings_signature, "Kind regards");
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(AppDriver.EMAIL);
            // The stored account must now have signatures switched on.
            assertTrue(account.useSignature());

            // Back on the inbox, the new mail button opens the compose screen.
            AppDriver.returnTo(host);
            host.findViewById(R.id.new_mail_button).performClick();
            Activity compose = next(host);
            TextView signature = compose.findViewById(R.id.compose_signature);
            // The signature field is filled in after the screen opens, so the test waits until it
            // shows the saved text before sending.
            until(() -> signature.getText().toString().contains("Kind regards"));
            ((TextView) compose.findViewById(R.id.compose_to)).setText("jonas.weber@web.de");
            ((TextView) compose.findViewById(R.id.compose_subject)).setText("Signed");
            ((TextView) compose.findViewById(R.id.compose_body)).setText("Hello");
            compose.findViewById(R.id.compose_send).performClick();
            until(compose::isFinishing);
            // Sending hands the mail to the outbox worker for this account's id, and that worker
            // must succeed before the server holds the mail.
            assertEquals(WorkInfo.State.SUCCEEDED, waitForWork(host, "OutboxSyncWorker_" + account.getId()));
            // The sender header carries the new name in quotes, followed by the address in angle
            // brackets.
            assertEquals("\"Anna B.\" <" + AppDriver.EMAIL + ">", server.getStore().mailFrom("jonas.weber@web.de", "INBOX", "Signed"));
            // Finds the received mail's line by its subject prefix; if it is missing, the empty
            // string fails the match below and is shown as the message.
            String line = server.getStore().mailLines("jonas.weber@web.de", "INBOX").stream()
                    .filter(l -> l.startsWith("Signed |")).findFirst().orElse("");
            // The (?s) flag lets .* run across line breaks, so the body, the "-- " separator and
            // the signature text may sit on different lines as long as they come in that order.
            assertTrue(line, line.matches("(?s).*Hello.*-- .*Kind regards.*"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withPgpOnThePublicKeysFromTheSettingsFindASeedAccountsKeyInTheDirectoryListedByUserIdOnImport() throws Exception {
        MailServer server = startServer();
        try {
            // PGP is switched on for the account at the server before sign-in, and the test then
            // waits until the local account reports it.
            server.getStore().enablePgp(AppDriver.EMAIL);
            HostActivity host = signedInInbox();
            until(() -> ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(AppDriver.EMAIL).isPgpEnabled());
            Activity settings = settingsWithTheQuota(host);
            click(settings, AppDriver.EMAIL);
            Activity accountSettings = next(settings);
            click(accountSettings, accountSettings.getString(R.string.pgp_keys_title));
            FragmentActivity keys = (FragmentActivity) next(accountSettings);
            // The first address has no key in the directory, so the search ends in the not-found
            // toast.
            searchKey(keys, "jonas.weber@web.de");
            until(() -> keys.getString(R.string.pgp_key_search_not_found, "jonas.weber@web.de").equals(ShadowToast.getTextOfLatestToast()));
            searchKey(keys, "nina.vogel@web.de");
            // The second search finds a key, and the import dialog appears as a fragment; its
            // positive button imports the key, which is then listed by its user id.
            until(() -> keys.getSupportFragmentManager().findFragmentByTag("PublicKeyImportDialogFragment") != null);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(waitFor(keys, "Nina Vogel <nina.vogel@web.de>").contains("Nina Vogel <nina.vogel@web.de>"));
        } finally {
            server.stop();
        }
    }

    /** Searches the key directory for the address from the public keys screen's menu. */
    private static void searchKey(FragmentActivity keys, String email) throws Exception {
        androidx.appcompat.widget.Toolbar bar = keys.findViewById(R.id.action_bar);
        // Waits until the toolbar's menu has items, then triggers the menu item whose id is 0.
        until(() -> bar.getMenu().size() > 0);
        assertTrue(bar.getMenu().performIdentifierAction(0, 0));
        // Runs what the action posted, so its dialog exists before it is fetched as the latest
        // one.
        ShadowLooper.idleMainLooper();
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((android.view.ViewGroup) search.findViewById(R.id.custom)).getChildAt(0)).setText(email);
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the text preference, types the text into its dialog and confirms; waits until it is saved. */
    private static void enter(Activity accountSettings, int title, String text) throws Exception {
        click(accountSettings, accountSettings.getString(title));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The preference's dialog is the latest one shown, and it must be open before the text is
        // typed.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        saved(accountSettings);
    }

    /** The closed dialog hands the change on from the looper; waits until its progress dialog is gone. */
    private static void saved(Activity accountSettings) throws Exception {
        // Runs the work the closed dialog posted; without this, the change would not yet have
        // reached the settings fragment.
        ShadowLooper.idleMainLooper();
        FragmentManager manager = ((FragmentActivity) accountSettings)
                .getSupportFragmentManager().findFragmentById(R.id.settings_container).getChildFragmentManager();
        // Pending transactions are executed so that a progress fragment that was just added is
        // already in the manager; otherwise the wait could find no progress fragment too early and
        // return before the save has started.
        manager.executePendingTransactions();
        until(() -> manager.findFragmentByTag(ChangeSenderNameProgressFragment.TAG) == null);
    }

    /** Taps the sync switch until it turns the authority's sync off (a first tap turns it on when it is off). */
    private static void switchOff(Activity accountSettings, int title, String authority, android.accounts.Account androidAccount) {
        // If sync starts off, the first tap turns it on, so the second tap is the one that turns
        // it off and brings up the removal question.
        if (!ContentResolver.getSyncAutomatically(androidAccount, authority)) {
            click(accountSettings, accountSettings.getString(title));
        }
        click(accountSettings, accountSettings.getString(title));
        // After the second tap, the authority's automatic sync for the account must be off.
        assertFalse(ContentResolver.getSyncAutomatically(androidAccount, authority));
    }

    /** The deletes the app asked of the device's provider of the content URI. */
    private static List<ShadowContentResolver.DeleteStatement> deletesOf(Context context, android.net.Uri contentUri) {
        // Goes through every delete the resolver has recorded and keeps those whose path equals
        // the URI's path, so query parameters on the app's URI do not exclude it.
        return shadowOf(context.getContentResolver()).getDeleteStatements().stream()
                .filter(delete -> contentUri.getPath().equals(delete.getUri().getPath())).collect(java.util.stream.Collectors.toList());
    }

    /** Taps the answer of the shown confirmation. */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the button posted on the main looper, so the deletes and sync changes it
        // causes have happened before the caller checks them.
        ShadowLooper.idleMainLooper();
    }

    /** The settings screen asks the server for every account's quota in the background; waits for it. */
    private static Activity settingsWithTheQuota(HostActivity host) throws Exception {
        host.startActivity(new Intent(host, SettingsActivity.class));
        Activity settings = next(host);
        Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(AppDriver.EMAIL);
        // Polls at most 600 times at 50 ms each, about 30 seconds, and idles the main looper every
        // round so the quota result can be delivered. It stops as soon as the full percentage is
        // set, and it returns the screen either way, so later assertions fail if the quota never
        // came.
        for (int i = 0; i < 600 && account.getMailaccountQuota().getMailStorageFullPercentage() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return settings;
    }
}
