package com.meltarix.portal.account;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands out account ids from the counter stored next to the accounts; two accounts saved at the
 * same time never get the same id.
 */
@Singleton
public class AccountIdProvider {

    static final String KEY_NEXT_ACCOUNT_ID = "nextAccountId";

    @Inject
    public AccountIdProvider() {
    }

    /**
     * Ids start at 1 and are never reused.
     */
    public long nextAccountId(SharedPreferences preferences) {
        synchronized (AccountIdProvider.class) {
            long id = Math.max(preferences.getLong(KEY_NEXT_ACCOUNT_ID, 1L), 1L);
            preferences.edit().putLong(KEY_NEXT_ACCOUNT_ID, id + 1).commit();
            return id;
        }
    }
}
