package com.meltarix.portal.database.providers.clients;

import androidx.annotation.Nullable;

import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;

import java.util.Map;

import javax.inject.Inject;

/**
 * Gives the mail table selection of the virtual folders that are computed locally, keyed by
 * folder type (for example -1 unified inbox, 9 favourites).
 */
public class VirtualFolderQueryProvider {

    private final Map<Integer, VirtualFolder> virtualFolders;

    @Inject
    public VirtualFolderQueryProvider(Map<Integer, VirtualFolder> virtualFolders) {
        this.virtualFolders = virtualFolders;
    }

    /**
     * @return the selection for the folder type, or null when the type is not a local virtual
     * folder
     */
    @Nullable
    public String getSelection(int folderType, long accountId) {
        VirtualFolder virtualFolder = virtualFolders.get(folderType);
        return virtualFolder == null ? null : virtualFolder.sqliteWhereClause(accountId);
    }
}
