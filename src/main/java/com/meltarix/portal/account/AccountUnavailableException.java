package com.meltarix.portal.account;

/**
 * Thrown when no account is stored for a given uuid or id.
 */
public class AccountUnavailableException extends Exception {

    public AccountUnavailableException(String message) {
        super(message);
    }
}
