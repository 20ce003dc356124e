package com.meltarix.portal.network.responses;

/**
 * One entry of the interception service answer: the page to show before the mailbox.
 */
public class InterceptionUrlResponse {

    private String url;

    public String getUrl() {
        return url;
    }
}
