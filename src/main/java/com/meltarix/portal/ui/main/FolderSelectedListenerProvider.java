package com.meltarix.portal.ui.main;

import com.meltarix.portal.ui.folder.FolderSelectedListener;

/**
 * Gives the listener that opens a folder chosen outside the fragment, e.g. in the mail list.
 */
public interface FolderSelectedListenerProvider {

    FolderSelectedListener getFolderSelectedListener();
}
