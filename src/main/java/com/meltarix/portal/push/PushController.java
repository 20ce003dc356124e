package com.meltarix.portal.push;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

/**
 * Switches the new-mail push of an account on or off.
 */
public class PushController {

    @Inject
    PushManager pushManager;

    public PushController() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Switching on registers at the server, so it must not run on the main thread.
     */
    public void setPushEnabled(Account account, boolean enabled) {
        if (enabled) {
            pushManager.setupPusher(account);
        } else {
            pushManager.removePusher(account);
        }
    }
}
