package com.meltarix.portal.commands;

import com.meltarix.portal.android.lib.commands.CommandException;

/**
 * A command failed because the server could not be reached.
 */
public class NoNetworkCommandException extends CommandException {

    public NoNetworkCommandException(Throwable cause) {
        super(cause);
    }
}
