/*
 * A unit of work that returns a value or throws CommandException.
 */
package com.meltarix.portal.android.lib.commands;

public interface Command<T> {

    T doCommand() throws CommandException;
}
