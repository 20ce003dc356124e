package com.meltarix.portal.commands.mail.rest;

/**
 * The server no longer knows the target folder of a command.
 */
public class FolderNotFoundException extends Exception {

    public FolderNotFoundException(String folderName) {
        super("Folder not found: " + folderName);
    }
}
