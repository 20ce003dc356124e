package com.meltarix.portal.android.mail.mailsync.response;

/**
 * Tag values the server sends in a mail's attribute "tags" list.
 */
public enum SmartInboxTag {
    IMPORTANT("IMPORTANT"),
    SOCIAL_MEDIA("SOCIAL_MEDIA"),
    DATING("DATING");

    private final String value;

    SmartInboxTag(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
