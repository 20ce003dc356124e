package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;

/**
 * Keeps the pay-mail and advertisement flags the server reports for each account. Both flags use
 * 1 for "yes" (pay mail, show ads) and 2 for "no"; an account without a flag is a free account
 * with ads.
 */
public class PayMailManager {

    private static final String KEY_PAY_MAIL_STATUS = ".payMailStatus";
    private static final String KEY_ADVERTISEMENT_STATUS = ".advertisementStatus";
    private static final int STATUS_PAY_MAIL = 1;
    private static final int STATUS_HIDE_ADS = 2;

    private final Preferences preferences;

    public PayMailManager(Preferences preferences) {
        this.preferences = preferences;
    }

    public void setAdvertisementStatus(int advertisementStatus, @Nullable Account account) {
        setStatus(account, KEY_ADVERTISEMENT_STATUS, advertisementStatus);
    }

    public void setPayMailStatus(int payMailStatus, @Nullable Account account) {
        setStatus(account, KEY_PAY_MAIL_STATUS, payMailStatus);
    }

    /**
     * Drops both flags of a removed account.
     */
    public void clearStatus(String accountUuid) {
        preferences.getPreferences().edit()
                .remove(accountUuid + KEY_PAY_MAIL_STATUS)
                .remove(accountUuid + KEY_ADVERTISEMENT_STATUS)
                .apply();
    }

    private void setStatus(@Nullable Account account, String key, int status) {
        if (account == null) {
            return;
        }
        preferences.getPreferences().edit().putInt(account.getUuid() + key, status).apply();
    }

    private int getStatus(Account account, String key) {
        return preferences.getPreferences().getInt(account.getUuid() + key, 0);
    }

    /**
     * @return true when at least one account is a pay-mail account
     */
    public boolean isPayMailCustomer() {
        for (Account account : preferences.getAvailableAccounts()) {
            if (getStatus(account, KEY_PAY_MAIL_STATUS) == STATUS_PAY_MAIL) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true when at least one account has its ads switched off
     */
    public boolean isAdFreeCustomer() {
        for (Account account : preferences.getAvailableAccounts()) {
            if (getStatus(account, KEY_ADVERTISEMENT_STATUS) == STATUS_HIDE_ADS) {
                return true;
            }
        }
        return false;
    }

    public boolean isPayMailAccount(long accountId) {
        Account account = preferences.getAccount(accountId);
        return account != null && getStatus(account, KEY_PAY_MAIL_STATUS) == STATUS_PAY_MAIL;
    }

    /**
     * An upsell is offered neither to a pay-mail account nor right after an earlier upsell.
     */
    public boolean isUpsellingPossible(Account account) {
        return !isPayMailAccount(account.getId()) && !account.hasRecentlyUpselled();
    }
}
