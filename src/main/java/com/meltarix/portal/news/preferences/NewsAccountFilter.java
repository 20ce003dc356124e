package com.meltarix.portal.news.preferences;

import android.app.Application;

import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;

/**
 * Picks the account the news tab speaks for: the default account when it is a pay mail account,
 * else the first pay mail account, else the default account, else the first one.
 */
public class NewsAccountFilter {
    private final Application application;
    private final Preferences preferences;
    private final PayMailManager payMailManager;

    public NewsAccountFilter(Application application, Preferences preferences, PayMailManager payMailManager) {
        this.application = application;
        this.preferences = preferences;
        this.payMailManager = payMailManager;
    }

    @Nullable
    public Account getBestMatchingAccount() {
        Account[] accounts = preferences.getAccounts();
        if (accounts == null || accounts.length == 0) {
            return null;
        }
        Account defaultAccount = preferences.getDefaultAccount();
        if (defaultAccount != null && payMailManager.isPayMailAccount(defaultAccount.getId())) {
            return defaultAccount;
        }
        for (Account account : accounts) {
            if (payMailManager.isPayMailAccount(account.getId())) {
                return account;
            }
        }
        return defaultAccount != null ? defaultAccount : accounts[0];
    }
}
