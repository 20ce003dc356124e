package com.meltarix.portal.commands;

import com.meltarix.portal.android.lib.commands.CommandException;

/**
 * A failed command of the operation queue. A permanent failure is not retried.
 */
public class QueueException extends CommandException {

    private final boolean permanentFailure;

    public QueueException(String message, boolean permanentFailure) {
        super(message);
        this.permanentFailure = permanentFailure;
    }

    public QueueException(String message, boolean permanentFailure, Throwable cause) {
        super(message, cause);
        this.permanentFailure = permanentFailure;
    }

    public boolean isPermanentFailure() {
        return permanentFailure;
    }
}
