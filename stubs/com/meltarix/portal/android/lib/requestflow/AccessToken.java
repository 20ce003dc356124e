package com.meltarix.portal.android.lib.requestflow;

/**
 * Stand-in for the request-flow library's access token: the token and the time it expires at, in
 * milliseconds since the epoch.
 */
public class AccessToken {

    private final String token;
    private final long expiryTime;

    public AccessToken(String token, long expiryTime) {
        this.token = token;
        this.expiryTime = expiryTime;
    }

    public String getToken() {
        return token;
    }

    public long getExpiryTime() {
        return expiryTime;
    }
}
