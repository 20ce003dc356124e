/*
 * Keeps the in-memory accounts, keyed by uuid in list order, together with app-wide account
 * settings, all backed by one private SharedPreferences file. The constructor rebuilds every
 * account from the comma-separated uuid list. addNewAccount and removeAccountFromPreferences
 * change the map, then storeAccountUuids writes the list back and publishes a fresh snapshot to
 * accountsFlow. Methods that touch the map are synchronized on this object, while single-value
 * settings go straight to SharedPreferences. deleteAccount delists an account, lets it delete its
 * own data, and moves the last used id to the remaining default account.
 */
package com.meltarix.portal.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava;
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the accounts and the app-wide account settings. The list of account uuids and every
 * account's settings live in one SharedPreferences file.
 */
public class Preferences implements PreferencesInterface {

    static final String PREFERENCES_NAME = "AndroidMail.Main";
    private static final String KEY_ACCOUNT_UUIDS = "accountUuids";
    private static final String KEY_DEFAULT_ACCOUNT_UUID = "defaultAccountUuid";
    private static final String KEY_LAST_USED_ACCOUNT_ID = "lastUsedAccountId";
    private static final String KEY_UNIFIED_INBOX_IN_GENERIC_VIEWS = "unifiedInboxIncludeInGenericViews";

    private final Context context;
    private final SharedPreferences preferences;
    /**
     * Insertion order is the order of the stored uuid list, which decides the fallback default
     * account and the order of getAccounts.
     */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /**
     * After construction only storeAccountUuids updates it, so other changes, such as a new
     * default account, are not emitted.
     */
    private final MutableStateFlow<List<AccountInterfaceJava>> accountsFlow;

    public Preferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String uuids = preferences.getString(KEY_ACCOUNT_UUIDS, "");
        // A stored string such as "a,,b" yields "a", an empty piece and "b"; the empty piece is
        // skipped, so only two accounts are built.
        for (String uuid : TextUtils.split(uuids, ",")) {
            if (!uuid.isEmpty()) {
                accounts.put(uuid, new Account(context, preferences, uuid));
            }
        }
        accountsFlow = StateFlowKt.MutableStateFlow(new ArrayList<AccountInterfaceJava>(accounts.values()));
    }

    @Override
    public long getLastUsedAccountId(long defaultValue) {
        return preferences.getLong(KEY_LAST_USED_ACCOUNT_ID, defaultValue);
    }

    @Override
    public void setLastUsedAccountId(long accountId) {
        // apply writes to disk in the background; reads in this process see the new value at once.
        preferences.edit().putLong(KEY_LAST_USED_ACCOUNT_ID, accountId).apply();
    }

    /**
     * @return the id of the account the user entered last, or -1 when no account was entered yet
     */
    @Override
    public synchronized long getLastEnteredAccountId() {
        // Accounts whose entry time is 0 or lower are never picked, and on a tie the earlier
        // account in list order wins. Example: entry times 5, 9 and 9 give the id of the second
        // account.
        long result = -1L;
        long lastTime = 0L;
        for (Account account : accounts.values()) {
            if (account.getLastTimeUserEnteredAccount() > lastTime) {
                lastTime = account.getLastTimeUserEnteredAccount();
                result = account.getId();
            }
        }
        return result;
    }

    @NonNull
    @Override
    public StateFlow<List<AccountInterfaceJava>> getAccountsFlow() {
        return accountsFlow;
    }

    /**
     * @return the accounts that are not being deleted
     */
    @NonNull
    @Override
    public synchronized List<Account> getAvailableAccounts() {
        // Builds a new list on each call, so callers may change it without touching the map.
        List<Account> result = new ArrayList<>();
        for (Account account : accounts.values()) {
            if (!account.isInDeleteProcess()) {
                result.add(account);
            }
        }
        return result;
    }

    @NonNull
    @Override
    public synchronized Account[] getAccounts() {
        return accounts.values().toArray(new Account[0]);
    }

    @Nullable
    @Override
    public Account getAccountByName(@NonNull String userName) {
        return getAccountByName(userName, null);
    }

    /**
     * @param currentAccount an account to leave out of the search, or null
     */
    @Nullable
    @Override
    public synchronized Account getAccountByName(@NonNull String userName,
            @Nullable AccountInterfaceJava currentAccount) {
        for (Account account : accounts.values()) {
            // With several matching accounts, the first in list order is returned.
            if (!account.equals(currentAccount) && account.equalsUsername(userName)) {
                return account;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public synchronized Account getAccount(long accountId) {
        for (Account account : accounts.values()) {
            // Scans all accounts, including ones being deleted; the first with a matching id wins.
            if (account.getId() == accountId) {
                return account;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public synchronized Account getAccount(@NonNull String uuid) {
        return accounts.get(uuid);
    }

    @Nullable
    @Override
    public synchronized Account getAccountByAndroidAccount(@NonNull android.accounts.Account account) {
        for (Account candidate : accounts.values()) {
            // Compares the Android account each candidate builds, so a match depends on
            // android.accounts.Account equality of name and type.
            if (candidate.getShallowAndroidAccount(context).equals(account)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Adds a saved account to the list; adding one that is listed already changes nothing.
     */
    @Override
    public synchronized void addNewAccount(@NonNull AccountInterfaceJava newCreatedAccount) {
        // Any other implementation of the interface fails here with ClassCastException.
        Account account = (Account) newCreatedAccount;
        // For a uuid already listed the method returns before anything is stored, so the listed
        // object is kept and the new one is not given this context.
        if (accounts.containsKey(account.getUuid())) {
            return;
        }
        account.setContext(context);
        accounts.put(account.getUuid(), account);
        storeAccountUuids();
    }

    /**
     * The new account is not listed until {@link #addNewAccount} runs.
     */
    @NonNull
    @Override
    public Account newAccount() {
        Account account = new Account();
        account.setContext(context);
        return account;
    }

    @Override
    public void addAccountForTesting(@NonNull AccountInterfaceJava account) {
        // Only test doubles of Preferences keep such accounts.
    }

    @Override
    public synchronized void deletePendingNewAccount(@NonNull AccountInterfaceJava account) {
        // Only an account that was never listed is deleted here, so a listed account passed in
        // stays untouched.
        if (!accounts.containsKey(account.getUuid())) {
            account.delete(context, this);
        }
    }

    @Override
    public synchronized void deleteAccount(@NonNull AccountInterfaceJava account) {
        // Delisting first makes getDefaultAccount below skip the deleted account, so it cannot
        // become the last used account again.
        removeAccountFromPreferences(account.getUuid());
        account.delete(context, this);
        // With no stored value the comparison uses -333, so nothing changes unless the deleted
        // account had that id.
        if (getLastUsedAccountId(-333L) == account.getId()) {
            // The next start, the cloud tab and the consent storage read it: the remaining default account takes its place.
            Account next = getDefaultAccount();
            if (next != null) {
                setLastUsedAccountId(next.getId());
            } else {
                preferences.edit().remove(KEY_LAST_USED_ACCOUNT_ID).apply();
            }
        }
    }

    @NonNull
    @Override
    public SharedPreferences getDefaultPreferences() {
        // Opens the file named after the package with a _preferences suffix, the name Android uses
        // for default shared preferences.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * @return the account chosen as default, else the first available account, else null
     */
    @Nullable
    public synchronized Account getDefaultAccount() {
        // A stored default that is missing or being deleted falls through to the first available
        // account in list order.
        Account account = accounts.get(preferences.getString(KEY_DEFAULT_ACCOUNT_UUID, ""));
        if (account != null && !account.isInDeleteProcess()) {
            return account;
        }
        List<Account> available = getAvailableAccounts();
        return available.isEmpty() ? null : available.get(0);
    }

    @Nullable
    @Override
    public AccountInterfaceJava getDefaultAccountInterfaceModel() {
        return getDefaultAccount();
    }

    @Override
    public void setDefaultAccountInterfaceModel(@Nullable AccountInterfaceJava account) {
        // Null clears the stored choice, after which getDefaultAccount falls back to the first
        // available account.
        if (account == null) {
            preferences.edit().remove(KEY_DEFAULT_ACCOUNT_UUID).apply();
        } else {
            preferences.edit().putString(KEY_DEFAULT_ACCOUNT_UUID, account.getUuid()).apply();
        }
    }

    /**
     * @return the unified inbox settings, or null when none were stored yet
     */
    @Nullable
    public UnifiedInboxSettings getUnifiedInbox() {
        // Checking contains first lets an unset setting return null instead of a false default.
        if (!preferences.contains(KEY_UNIFIED_INBOX_IN_GENERIC_VIEWS)) {
            return null;
        }
        return new UnifiedInboxSettings(preferences.getBoolean(KEY_UNIFIED_INBOX_IN_GENERIC_VIEWS, false));
    }

    public void setUnifiedInbox(@Nullable UnifiedInboxSettings unifiedInbox) {
        if (unifiedInbox == null) {
            preferences.edit().remove(KEY_UNIFIED_INBOX_IN_GENERIC_VIEWS).apply();
        } else {
            preferences.edit()
                    .putBoolean(KEY_UNIFIED_INBOX_IN_GENERIC_VIEWS, unifiedInbox.getIncludeInGenericViews())
                    .apply();
        }
    }

    /**
     * Takes the account off the list; its settings stay until the account deletes them.
     */
    @Override
    public synchronized void removeAccountFromPreferences(@NonNull String accountUuid) {
        // An unknown uuid returns before any write, so accountsFlow gets no new value.
        if (accounts.remove(accountUuid) == null) {
            return;
        }
        // Clears the default only if it pointed at this account; any other default stays.
        if (accountUuid.equals(preferences.getString(KEY_DEFAULT_ACCOUNT_UUID, null))) {
            preferences.edit().remove(KEY_DEFAULT_ACCOUNT_UUID).apply();
        }
        storeAccountUuids();
    }

    private void storeAccountUuids() {
        // commit writes synchronously, so the uuid list is on disk before collectors of
        // accountsFlow see the new list.
        preferences.edit()
                .putString(KEY_ACCOUNT_UUIDS, TextUtils.join(",", accounts.keySet()))
                .commit();
        // StateFlow compares values with equals, so a list with the same accounts in the same
        // order does not notify collectors.
        accountsFlow.setValue(new ArrayList<>(Arrays.asList(getAccounts())));
    }
}
