package com.meltarix.portal.android.mail.mailsync.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Jackson-mapped list of message headers. The ETag and the modified flag come from the HTTP
 * response, not from the JSON, and are set by the command that made the request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RestMessagesHeadersListResponse {

    private List<RestMessageHeaderResponse> mails = new ArrayList<>();
    private int totalCount;
    private long unreadCount;
    @JsonIgnore
    private String etag;
    /**
     * False only for a 304 answer, which carries no body.
     */
    @JsonIgnore
    private boolean modified = true;

    public List<RestMessageHeaderResponse> getMails() {
        return mails;
    }

    @JsonSetter("mails")
    public void setMails(List<RestMessageHeaderResponse> mails) {
        this.mails = mails != null ? mails : new ArrayList<>();
    }

    public int getTotalCount() {
        return totalCount;
    }

    @JsonSetter("totalCount")
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    @JsonSetter("unreadCount")
    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public boolean hasMails() {
        return !mails.isEmpty();
    }
}
