package com.meltarix.portal.helper.versionhistory;

import java.util.List;

/**
 * The app versions installed on this device, oldest first.
 */
public interface AppVersionHistory {

    /**
     * The version names, e.g. ["7.33", "7.34"].
     */
    List<String> versionHistory();
}
