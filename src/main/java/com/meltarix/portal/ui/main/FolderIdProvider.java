package com.meltarix.portal.ui.main;

import com.meltarix.portal.model.Folder;

/**
 * The folder a fragment shows.
 */
public interface FolderIdProvider {

    Folder getCurrentFolder();
}
