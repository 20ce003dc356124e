package com.meltarix.portal.core.controller.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;

import javax.inject.Inject;

/**
 * Switches the new-mail push of an account on and off. The server registration itself is kept by
 * RESTPushRegistrar.
 */
public class PushManager {

    private final Preferences preferences;

    @Inject
    public PushManager(Preferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Blocks on the network, so it must not run on the main thread.
     */
    public void setupPusher(Account account) {
        account.setUsingPush(true);
        account.save(preferences);
        new RESTPushRegistrar().registerCloudMessaging(false);
    }

    /**
     * Blocks on the network, so it must not run on the main thread.
     */
    public void removePusher(Account account) {
        account.setUsingPush(false);
        new RESTPushRegistrar().unregisterCloudMessaging(account);
    }
}
