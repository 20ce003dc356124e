package com.meltarix.portal.android.lib.requestflow;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;

/**
 * Stand-in for the request-flow library's login session: the holder of an account's mobile
 * context, which RetrofitRequestFlow asks for a context before a request and tells of a token the
 * server no longer accepts.
 */
public interface LoginSession {

    boolean isMobileContextAvailable();

    /**
     * Grows by one with each context fetched, so a caller can tell whether another thread fetched
     * one in the meantime.
     */
    int getVersion();

    Object getLock();

    /**
     * @return the new version
     */
    int requestMobileContext() throws LoginException, RequestException;

    void handleTokenInvalidException(Exception e);
}
