package com.meltarix.portal.android.lib;

/**
 * A request that could not be carried out. The inner exception is kept as the cause, so
 * getInnerException() and getCause() give the same value.
 */
public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public Throwable getInnerException() {
        return getCause();
    }
}
