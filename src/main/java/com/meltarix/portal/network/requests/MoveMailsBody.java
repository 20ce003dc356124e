package com.meltarix.portal.network.requests;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * MailBatchUpdate body that moves the given mails into the target folder.
 */
public class MoveMailsBody {

    @JsonProperty("folderURI")
    private final String targetFolderUri;

    @JsonProperty("mailURIs")
    private final String[] mailUids;

    public MoveMailsBody(final String targetFolderUri, final String[] mailUids) {
        this.targetFolderUri = targetFolderUri;
        this.mailUids = mailUids;
    }
}
