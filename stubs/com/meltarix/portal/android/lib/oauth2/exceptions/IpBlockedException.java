package com.meltarix.portal.android.lib.oauth2.exceptions;

/** Stand-in for the OAuth2 sign-in library's exception of the same name. */
public class IpBlockedException extends OAuth2LoginException {
    public IpBlockedException(String message) {
        super(message);
    }
}
