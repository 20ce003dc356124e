package com.meltarix.portal.android.lib.oauth2.exceptions;

/** Stand-in for the OAuth2 sign-in library's exception of the same name. */
public class TokenLimitExceededException extends OAuth2LoginException {
    public TokenLimitExceededException(String message) {
        super(message);
    }
}
