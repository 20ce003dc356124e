package com.meltarix.portal.ui.maillist.view;

import com.meltarix.portal.model.Folder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Remembers, per category folder of the category navigation, whether its "new" label shows.
 */
@Singleton
public class CategoryNavigationHelper {

    private final Map<Folder, Boolean> newLabelVisibility = new ConcurrentHashMap<>();

    @Inject
    public CategoryNavigationHelper() {
    }

    public void setNewLabelVisibility(Folder folder, boolean visible) {
        newLabelVisibility.put(folder, visible);
    }

    /**
     * @return false for a folder nobody set a visibility for
     */
    public boolean getNewLabelVisibility(Folder folder) {
        Boolean visible = newLabelVisibility.get(folder);
        return visible != null && visible;
    }
}
