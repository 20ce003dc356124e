/*
 * Checks how NetworkCommandHelper.handleRequestException turns a RequestException into a
 * QueueException. An IOException or LoginException cause gives a retriable failure that carries
 * that cause. Any other cause gives a permanent one, and a RequestException without a cause gives
 * a permanent one that carries the RequestException itself.
 */
package com.meltarix.portal.commands;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;

import java.io.IOException;

import org.junit.Test;

public class NetworkCommandHelperTest {

    @Test
    public void networkFailureIsRetriedWithItsCause() {
        IOException io = new IOException("offline");
        QueueException e = handle(new RequestException("get", io));
        assertFalse(e.isPermanentFailure());
        assertSame(io, e.getCause());
    }

    @Test
    public void loginFailureIsRetriedWithItsCause() {
        LoginException login = new LoginException(0, 20);
        QueueException e = handle(new RequestException("get", login));
        assertFalse(e.isPermanentFailure());
        assertSame(login, e.getCause());
    }

    @Test
    public void otherFailureIsPermanent() {
        IllegalStateException state = new IllegalStateException();
        assertTrue(handle(new RequestException("get", state)).isPermanentFailure());

        RequestException withoutCause = new RequestException("not ready");
        QueueException e = handle(withoutCause);
        assertTrue(e.isPermanentFailure());
        assertSame(withoutCause, e.getCause());
    }

    /**
     * Returns the QueueException that was thrown. If none is thrown, fail ends the test, so the
     * trailing return null is never reached.
     */
    private static QueueException handle(RequestException requestException) {
        try {
            NetworkCommandHelper.handleRequestException(requestException);
        } catch (QueueException e) {
            return e;
        }
        fail("QueueException expected");
        return null;
    }
}
