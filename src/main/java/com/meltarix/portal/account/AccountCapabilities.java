/*
 * Answers capability checks for an account id by fetching the account from Preferences and testing
 * whether its capability collection contains a given constant. The two public checks differ only
 * in the constant they pass.
 */
package com.meltarix.portal.account;

import javax.inject.Inject;

/**
 * Answers which account-bound services an account may use, from the capabilities the account
 * holds.
 */
public class AccountCapabilities {

    private final Preferences preferences;

    @Inject
    public AccountCapabilities(Preferences preferences) {
        this.preferences = preferences;
    }

    public boolean isTracoAvailable(long accountId) {
        return hasCapability(accountId, Account.CAPABILITY_TRACO);
    }

    public boolean isSecurityVerificationAvailable(long accountId) {
        return hasCapability(accountId, Account.CAPABILITY_SECURITY_VERIFICATION);
    }

    private boolean hasCapability(long accountId, String capability) {
        Account account = preferences.getAccount(accountId);
        // An unknown id gives false instead of an exception.
        return account != null && account.getCapabilities().contains(capability);
    }
}
