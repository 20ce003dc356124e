package com.meltarix.portal.android.lib.oauth2.exceptions;

/**
 * Stand-in for the OAuth2 sign-in library's base exception: the token endpoint refused the
 * sign-in for a reason the app tells the user about.
 */
public class OAuth2LoginException extends Exception {
    public OAuth2LoginException(String message) {
        super(message);
    }
}
