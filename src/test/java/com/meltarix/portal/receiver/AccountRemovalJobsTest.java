/*
 * Simulates removing the Android account from the system settings: the account is removed from
 * AccountManager and ACCOUNT_REMOVED is broadcast to the app's package, then bounded waits let the
 * app drop the mail account. The first test checks that the account's quota preference entry, its
 * stored mails and an opened attachment file are gone, and that the Android account is not created
 * again. The second checks that the remaining account becomes the last used one.
 */
package com.meltarix.portal.receiver;

import static com.meltarix.portal.AppDriver.EMAIL;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The Android account is removed in the system settings: the app removes the mail account and its data (e.g. its quota notification threshold, its opened attachments). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class AccountRemovalJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void removingTheAndroidAccountRemovesTheMailAccount() throws Exception {
        MailServer server = startServer();
        try {
            // The user opened an attachment: the app keeps its file.
            android.app.Activity inbox = com.meltarix.portal.ui.maildetails.MailViewJobsTest.openMeetingNotes();
            AppDriver.clickText(inbox, "whiteboard.png");
            android.app.Activity gallery = AppDriver.next(inbox);
            AppDriver.nextIntent(gallery);
            // The path uses the attachment id from the gallery's intent; the default of -1 would
            // name a folder that does not exist and fail the next check.
            java.io.File opened = new java.io.File(inbox.getFilesDir(), "attachments/" + gallery.getIntent().getLongExtra("selected_attachment_id", -1));
            assertTrue(opened.isDirectory());
            Preferences preferences = ComponentProvider.getApplicationComponent().getPreferences();
            long accountId = preferences.getAccountByName(EMAIL).getId();
            // The account's next quota notification threshold, as the quota check stores it.
            SharedPreferences quotaUpsell = inbox.getSharedPreferences("MailQuotaUpsell.Preferences", Context.MODE_PRIVATE);
            // commit() writes synchronously, so the entry exists before the removal starts.
            quotaUpsell.edit().putInt(preferences.getAccountByName(EMAIL).getUuid() + "##LAST_NOTIFIED_PERCENTAGE", 85).commit();
            Account android = new Account(EMAIL, inbox.getPackageName());
            AccountManager.get(inbox).removeAccountExplicitly(android);
            // The broadcast is limited to the app's package and carries both the account's name
            // and type.
            inbox.sendBroadcast(new Intent(AccountManager.ACTION_ACCOUNT_REMOVED).setPackage(inbox.getPackageName())
                    .putExtra(AccountManager.KEY_ACCOUNT_NAME, android.name).putExtra(AccountManager.KEY_ACCOUNT_TYPE, android.type));
            // This waits up to 600 rounds of 50 ms, about 30 s, until no mail account and no quota
            // entry remain.
            for (int i = 0; i < 600 && (preferences.getAccounts().length > 0 || !quotaUpsell.getAll().isEmpty()); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(0, preferences.getAccounts().length);
            assertTrue(quotaUpsell.getAll().isEmpty());
            // Its mails are gone from the device, and so is the attachment opened.
            assertFalse(AppDriver.stored("Meeting notes", accountId));
            assertFalse(opened.exists());
            // The cleaning does not bring back the Android account the user removed.
            assertEquals(0, AccountManager.get(inbox).getAccountsByType(inbox.getPackageName()).length);
        } finally {
            server.stop();
        }
    }

    /** Removing the account used last (of two) makes the remaining one the last used, as the next start reads it. */
    @Test
    public void removingTheLastUsedOfTwoAccountsLeavesTheOtherAsLastUsed() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity first = signedInInbox();
            AppDriver.addedAccount(first, "jonas.weber@web.de", "blue-lantern");
            Preferences preferences = ComponentProvider.getApplicationComponent().getPreferences();
            long jonas = preferences.getAccountByName("jonas.weber@web.de").getId();
            // The default of -333 matches no account id, so this passes only if the added second
            // account is stored as last used.
            assertEquals(jonas, preferences.getLastUsedAccountId(-333L));
            Account android = new Account("jonas.weber@web.de", first.getPackageName());
            // The second account is removed, which leaves the first.
            AccountManager.get(first).removeAccountExplicitly(android);
            first.sendBroadcast(new Intent(AccountManager.ACTION_ACCOUNT_REMOVED).setPackage(first.getPackageName())
                    .putExtra(AccountManager.KEY_ACCOUNT_NAME, android.name).putExtra(AccountManager.KEY_ACCOUNT_TYPE, android.type));
            // The wait ends once a single account remains, or after about 30 s.
            for (int i = 0; i < 600 && preferences.getAccounts().length > 1; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(1, preferences.getAccounts().length);
            // The last used id is now the first account's, not the default.
            assertEquals(preferences.getAccountByName(EMAIL).getId(), preferences.getLastUsedAccountId(-333L));
        } finally {
            server.stop();
        }
    }
}
