package com.meltarix.portal.service;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.controller.rest.PushManager;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Runs the background work a user action asks for on an account.
 */
public class UserActionServiceHelper {

    private final PushManager pushManager;
    private final Preferences preferences;

    @Inject
    public UserActionServiceHelper(PushManager pushManager, Preferences preferences) {
        this.pushManager = pushManager;
        this.preferences = preferences;
    }

    /**
     * Turns on new-mail pushes for the account. Blocks on the network.
     */
    public void setupPushing(long accountId) {
        Account account = preferences.getAccount(accountId);
        if (account == null) {
            Timber.w("No account %s to set up pushing for", accountId);
            return;
        }
        pushManager.setupPusher(account);
    }
}
