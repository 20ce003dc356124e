package com.meltarix.portal.commands;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;

import java.io.IOException;

public final class NetworkCommandHelper {

    private NetworkCommandHelper() {
    }

    /**
     * Turns a failed request into a QueueException whose cause is the request's inner exception.
     * Network and login failures may pass on a later try; every other failure is permanent.
     */
    public static void handleRequestException(RequestException e) throws QueueException {
        Throwable inner = e.getInnerException();
        if (inner instanceof IOException || inner instanceof LoginException) {
            throw new QueueException(e.getMessage(), false, inner);
        }
        throw new QueueException(e.getMessage(), true, inner != null ? inner : e);
    }
}
