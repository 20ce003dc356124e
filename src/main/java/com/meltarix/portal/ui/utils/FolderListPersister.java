package com.meltarix.portal.ui.utils;

import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.FolderHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * Writes the order of a list of top-level folders back as sorting paths: the folder at index i
 * gets position i at level 0, and its subfolders keep their own levels below it.
 */
public class FolderListPersister {

    private final FolderRepository folderRepository;

    @Inject
    public FolderListPersister(FolderRepository folderRepository) {
        this.folderRepository = folderRepository;
    }

    public void updateSortingPathForList(List<FolderEntity> folders) {
        for (int position = 0; position < folders.size(); position++) {
            updateSortingPath(folders.get(position), position);
        }
    }

    private void updateSortingPath(FolderEntity folder, int position) {
        String oldPath = folder.getSortingPath();
        String newPath = oldPath.isEmpty()
                ? Character.toString((char) position)
                : FolderHelper.setSortingForSpecifiedLevel(oldPath, 0, position);
        if (newPath.equals(oldPath)) {
            return;
        }
        folderRepository.updateFolderSortingPath(folder.getId(), newPath);
        for (FolderEntity subFolder : folderRepository.getSubFolders(folder.getId())) {
            updateSortingPath(subFolder, position);
        }
    }
}
