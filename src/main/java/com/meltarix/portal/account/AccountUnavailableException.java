package com.meltarix.portal.account;

import com.meltarix.portal.commands.QueueException;

/**
 * Thrown when no account is stored for a given uuid or id. A queued command for such an account
 * can never succeed, so the failure is permanent.
 */
public class AccountUnavailableException extends QueueException {

    public AccountUnavailableException(String message) {
        super(message, true);
    }
}
