package com.meltarix.portal.android.lib;

/**
 * A failed login. Status 0 means the session is logged out; the reason tells why
 * (20 web session changed, 21 account locked, 22 not decipherable).
 */
public class LoginException extends Exception {

    private final int status;
    private final int reason;

    public LoginException(int status, int reason) {
        super("Login failed, status " + status + ", reason " + reason);
        this.status = status;
        this.reason = reason;
    }

    public LoginException(int status, String message) {
        super(message);
        this.status = status;
        this.reason = -1;
    }

    public int getStatus() {
        return status;
    }

    public int getReason() {
        return reason;
    }
}
