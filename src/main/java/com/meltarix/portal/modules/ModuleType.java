package com.meltarix.portal.modules;

/**
 * The app's tabs. The name also names the module's own directories.
 */
public enum ModuleType {
    MAIL,
    NEWS_READER,
    ONLINE_STORAGE
}
