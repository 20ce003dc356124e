package com.meltarix.portal.account;

/**
 * An account's notification choices, as read when the account was last loaded or changed.
 */
public class NotificationSetting {

    private final boolean mailNotificationEnabled;

    NotificationSetting(boolean mailNotificationEnabled) {
        this.mailNotificationEnabled = mailNotificationEnabled;
    }

    public boolean isMailNotificationEnabled() {
        return mailNotificationEnabled;
    }
}
