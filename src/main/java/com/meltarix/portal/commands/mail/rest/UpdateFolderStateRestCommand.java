/*
 * Stores a folder's sync on/off flag in the local database through FolderRepository, with no
 * network call. The repository is passed in by the caller rather than injected, and doCommand
 * writes the values given at construction.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.database.repositories.FolderRepository;

public class UpdateFolderStateRestCommand implements CompletableCommand {

    private final FolderRepository folderRepository;
    private final long folderId;
    private final boolean sync;

    public UpdateFolderStateRestCommand(FolderRepository folderRepository, final long folderId, final boolean sync) {
        this.folderRepository = folderRepository;
        this.folderId = folderId;
        this.sync = sync;
    }

    @Override
    public void doCommand() {
        folderRepository.updateFolderSyncState(folderId, sync);
    }
}
