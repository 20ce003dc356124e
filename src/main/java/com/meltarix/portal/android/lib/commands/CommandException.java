/*
 * The checked failure that Command and CompletableCommand may throw; each constructor hands
 * message and cause unchanged to Exception.
 */
package com.meltarix.portal.android.lib.commands;

public class CommandException extends Exception {

    public CommandException() {
        super();
    }

    public CommandException(String message) {
        super(message);
    }

    public CommandException(Throwable cause) {
        super(cause);
    }

    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }
}
