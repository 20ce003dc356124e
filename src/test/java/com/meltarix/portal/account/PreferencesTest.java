/*
 * Robolectric tests for the Preferences account store and the helpers built on it: saving and
 * reloading accounts, lookups, deletion, brand-based capabilities and hosts, pay-mail flags,
 * Android account registration and unified inbox settings. Each test gets a new Preferences on the
 * application context, and the assertions expect ids to start at 1 in every test. Reloading is
 * checked with a second Preferences on the same context, which reads what the first one wrote.
 */
package com.meltarix.portal.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava;
import com.meltarix.portal.manager.PayMailManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesTest {

    private Context context;
    private Preferences preferences;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        preferences = new Preferences(context);
    }

    /**
     * Sets the brand before initCapabilities and save so the stored account carries it, then also
     * adds it to the store's account list.
     */
    private Account addAccount(String login, String brand) {
        Account account = preferences.newAccount();
        account.setLoginName(login);
        account.setEmail(login);
        account.setEuebrand(brand);
        account.initCapabilities();
        account.save(preferences, true);
        preferences.addNewAccount(account);
        return account;
    }

    @Test
    public void savedAccountsGetIdsAndSurviveReload() {
        Account first = addAccount("a@example.org", AccountInterfaceJava.BRAND_WEBDE);
        Account second = addAccount("b@example.org", AccountInterfaceJava.BRAND_MAILCOM);
        // Adding an already added account again must not duplicate it: the count below stays 2.
        preferences.addNewAccount(first);

        // Ids follow save order, 1 then 2.
        assertEquals(1L, first.getId());
        assertEquals(2L, second.getId());
        assertEquals(2, preferences.getAccounts().length);

        Preferences reloaded = new Preferences(context);
        Account restored = reloaded.getAccount(second.getUuid());
        assertEquals(2L, restored.getId());
        assertEquals("b@example.org", restored.getLoginName());
        assertTrue(restored.isMailcom());
        // Lookups by uuid and by id return the same instance from the reloaded store.
        assertSame(restored, reloaded.getAccount(2L));
        assertEquals(2, reloaded.getAccountsFlow().getValue().size());
    }

    @Test
    public void accountByNameLeavesOutTheCurrentAccount() {
        Account account = addAccount("a@example.org", AccountInterfaceJava.BRAND_GMXNET);

        // The name lookup ignores case, so the uppercase A still finds the stored lower-case
        // login; passing the account as the current one excludes it.
        assertSame(account, preferences.getAccountByName("A@example.org", null));
        assertNull(preferences.getAccountByName("a@example.org", account));
    }

    @Test
    public void deletedAccountIsGoneWithItsSettings() {
        Account account = addAccount("a@example.org", AccountInterfaceJava.BRAND_WEBDE);
        preferences.setLastUsedAccountId(account.getId());

        preferences.deleteAccount(account);

        assertEquals(0, preferences.getAccounts().length);
        assertNull(preferences.getDefaultAccount());
        // The fallback -333 comes back only when no last-used id remains, so deletion also cleared
        // it.
        assertEquals(-333L, preferences.getLastUsedAccountId(-333L));
        // Per-account settings are stored under keys prefixed with the account's uuid.
        assertFalse(preferences.getPreferences().contains(account.getUuid() + ".loginName"));
    }

    @Test
    public void capabilitiesFollowTheBrand() {
        Account dach = addAccount("a@example.org", AccountInterfaceJava.BRAND_WEBDE);
        Account other = addAccount("b@example.org", AccountInterfaceJava.BRAND_MAILCOM);
        AccountCapabilities capabilities = new AccountCapabilities(preferences);

        // WEBDE accounts get both features and MAILCOM does not; an unknown id such as 99 yields
        // false rather than an error.
        assertTrue(capabilities.isTracoAvailable(dach.getId()));
        assertTrue(capabilities.isSecurityVerificationAvailable(dach.getId()));
        assertFalse(capabilities.isTracoAvailable(other.getId()));
        assertFalse(capabilities.isSecurityVerificationAvailable(99L));
    }

    @Test
    public void payMailAndAdvertisementFlagsArePerAccount() {
        Account paying = addAccount("a@example.org", AccountInterfaceJava.BRAND_WEBDE);
        Account free = addAccount("b@example.org", AccountInterfaceJava.BRAND_WEBDE);
        PayMailManager payMailManager = new PayMailManager(preferences);

        assertFalse(payMailManager.isPayMailCustomer());
        assertFalse(payMailManager.isAdFreeCustomer());

        // Traced: pay-mail status 1 marks paying, 2 leaves free unmarked, and advertisement status
        // 2 on paying makes isAdFreeCustomer true; a null account must be accepted without
        // throwing.
        payMailManager.setPayMailStatus(1, paying);
        payMailManager.setPayMailStatus(2, free);
        payMailManager.setAdvertisementStatus(2, paying);
        payMailManager.setPayMailStatus(1, null);

        assertTrue(payMailManager.isPayMailCustomer());
        assertTrue(payMailManager.isAdFreeCustomer());
        // Setting paying's advertisement status to 1 turns ad-free off again, so the flag follows
        // the current value; it is then set back to 2.
        payMailManager.setAdvertisementStatus(1, paying);
        assertFalse(payMailManager.isAdFreeCustomer());
        payMailManager.setAdvertisementStatus(2, paying);
        assertTrue(payMailManager.isPayMailAccount(paying.getId()));
        assertFalse(payMailManager.isPayMailAccount(free.getId()));
        // Upselling is ruled out for the paying account and allowed for the free one until
        // setRecentlyUpselled is called.
        assertFalse(payMailManager.isUpsellingPossible(paying));
        assertTrue(payMailManager.isUpsellingPossible(free));
        free.setRecentlyUpselled();
        assertFalse(payMailManager.isUpsellingPossible(free));
    }

    @Test
    public void androidAccountIsRegisteredOnceAndFoundAgain() {
        Account account = addAccount("a@example.org", AccountInterfaceJava.BRAND_WEBDE);

        assertFalse(account.hasAndroidAccount());
        // The Android account is created on first request; the second call returns an equal
        // account and the account manager still holds exactly one.
        android.accounts.Account androidAccount = account.getAndroidAccount(context);
        assertTrue(account.hasAndroidAccount());
        assertEquals(androidAccount, account.getAndroidAccount(context));
        assertEquals(1, android.accounts.AccountManager.get(context).getAccounts().length);
        assertSame(account, preferences.getAccountByAndroidAccount(androidAccount));
    }

    @Test
    public void hostsComeFromTheBrandSettings() {
        Account account = addAccount("a@example.org", AccountInterfaceJava.BRAND_WEBDE);
        assertNull(account.getUasHost());

        // The host is read from the brand-prefixed key, and commit writes synchronously so the
        // next read sees it; a GMXNET account ignores the webde key.
        preferences.getPreferences().edit().putString("webde.uasHost", "localhost:8080").commit();

        assertEquals("localhost:8080", account.getUasHost());
        assertNull(addAccount("b@example.org", AccountInterfaceJava.BRAND_GMXNET).getUasHost());
    }

    @Test
    public void unifiedInboxSettingsAreMissingUntilStored() {
        assertNull(preferences.getUnifiedInbox());

        preferences.setUnifiedInbox(new UnifiedInboxSettings(true));

        // A new Preferences reads the stored settings back, and storing null removes them again.
        assertTrue(new Preferences(context).getUnifiedInbox().getIncludeInGenericViews());
        preferences.setUnifiedInbox(null);
        assertNull(new Preferences(context).getUnifiedInbox());
    }
}
