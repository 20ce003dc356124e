package com.meltarix.portal.android.lib.oauth2.exceptions;

/**
 * Stand-in for the OAuth2 sign-in library's exception of the same name: the account must sign in
 * with the authorization-code grant (multi-factor) of the given brand.
 */
public class UseAuthorizationCodeGrantException extends OAuth2LoginException {
    private final String eueBrand;

    public UseAuthorizationCodeGrantException(String message, String eueBrand) {
        super(message);
        this.eueBrand = eueBrand;
    }

    public String getEueBrand() {
        return eueBrand;
    }
}
