/*
 * A unit of work with no result that may throw CommandException.
 */
package com.meltarix.portal.android.lib.commands;

public interface CompletableCommand {

    void doCommand() throws CommandException;
}
