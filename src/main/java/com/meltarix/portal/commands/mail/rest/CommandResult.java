package com.meltarix.portal.commands.mail.rest;

/**
 * Outcome of a server command on several mails. PARTIAL_SUCCESS: some of the mails no longer
 * existed on the server.
 */
public enum CommandResult {
    SUCCESS,
    PARTIAL_SUCCESS
}
