package com.meltarix.portal.helper.refresh;

/**
 * Starts the refresh of an account, a folder or the unified inbox.
 */
public interface MailRefresher {

    /**
     * @return true when a refresh was started that the caller should wait for, false when nothing
     * runs now
     */
    boolean refresh();
}
