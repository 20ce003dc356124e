package com.meltarix.portal.android.lib.oauth2.exceptions;

/** Stand-in for the OAuth2 sign-in library's exception of the same name. */
public class AccountNotFoundPasswordWrongException extends OAuth2LoginException {
    public AccountNotFoundPasswordWrongException(String message) {
        super(message);
    }
}
