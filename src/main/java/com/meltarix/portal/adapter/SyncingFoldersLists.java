package com.meltarix.portal.adapter;

import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.network.responses.RestFolderResponse;

import java.util.List;

/**
 * The result of comparing the local folders of an account with the server's list: local rows
 * to delete, server folders to update and server folders to add.
 */
class SyncingFoldersLists {

    private final List<FolderEntity> foldersToDelete;
    private final List<RestFolderResponse> foldersInCommon;
    private final List<RestFolderResponse> foldersToAdd;

    SyncingFoldersLists(List<FolderEntity> foldersToDelete,
                        List<RestFolderResponse> foldersInCommon,
                        List<RestFolderResponse> foldersToAdd) {
        this.foldersToDelete = foldersToDelete;
        this.foldersInCommon = foldersInCommon;
        this.foldersToAdd = foldersToAdd;
    }

    List<FolderEntity> getFoldersToDelete() {
        return foldersToDelete;
    }

    List<RestFolderResponse> getFoldersInCommon() {
        return foldersInCommon;
    }

    List<RestFolderResponse> getFoldersToAdd() {
        return foldersToAdd;
    }

    /**
     * True when the account had no matching local folders, as on the first sync.
     */
    boolean allFoldersAreNew() {
        return foldersToDelete.isEmpty() && foldersInCommon.isEmpty();
    }
}
