package com.meltarix.portal.core.exception;

/**
 * A mail account operation (login, settings check, contacts) that failed.
 */
public class MessagingException extends Exception {

    public MessagingException(String message) {
        super(message);
    }

    public MessagingException(String message, Throwable cause) {
        super(message, cause);
    }
}
