package com.meltarix.portal.network.responses;

/**
 * Answer of the folder list call (getFolders), which no caller reads yet.
 */
public class RestFolderListResponse {
}
