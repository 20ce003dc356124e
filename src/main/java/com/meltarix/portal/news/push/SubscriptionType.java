package com.meltarix.portal.news.push;

/**
 * How a user gets breaking news. Stored by ordinal in NewsPreferenceManager, so keep the order.
 */
public enum SubscriptionType {
    NOTIFICATION("notification"),
    NEWS_BADGE("badge"),
    NOT_SUBSCRIBED("none");

    private final String stringType;

    SubscriptionType(final String stringType) {
        this.stringType = stringType;
    }

    public String getStringType() {
        return stringType;
    }
}
