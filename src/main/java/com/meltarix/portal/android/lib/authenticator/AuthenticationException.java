package com.meltarix.portal.android.lib.authenticator;

/**
 * An account's token could not be handed out; the code is one of AccountManager's ERROR_CODE_*.
 */
public class AuthenticationException extends Exception {

    private final int errorCode;

    public AuthenticationException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
