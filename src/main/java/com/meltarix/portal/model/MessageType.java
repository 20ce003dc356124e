package com.meltarix.portal.model;

import androidx.annotation.Nullable;

/**
 * Kinds of rows in the mail table: real mails and the inbox ad types. The text is what the
 * mailType column stores.
 */
public enum MessageType {
    EMAIL("email"),
    EMAIL_AD("emailAd"),
    EMAIL_NEWS("emailNews"),
    CHROMETAB("chromeTab"),
    LEADGEN("leadGen"),
    GOOGLE("googleAd"),
    CRITEO("criteoAd");

    private final String text;

    MessageType(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Reads a stored mailType value. Unknown or missing values count as a plain mail.
     */
    public static MessageType fromString(@Nullable String text) {
        for (MessageType type : values()) {
            if (type.text.equals(text)) {
                return type;
            }
        }
        return EMAIL;
    }

    /**
     * Reads the type of an inbox ad from the ad server. An ad without a type, or of type "email",
     * is an ad shown as a mail; it must never be stored as a plain mail.
     */
    public static MessageType fromInboxAdResponse(@Nullable String type) {
        for (MessageType messageType : values()) {
            if (messageType != EMAIL && messageType.text.equalsIgnoreCase(type)) {
                return messageType;
            }
        }
        return EMAIL_AD;
    }

    public static boolean isEmail(@Nullable String text) {
        return EMAIL.text.equals(text);
    }

    public static boolean isInboxAd(@Nullable String text) {
        return EMAIL_AD.text.equals(text) || CHROMETAB.text.equals(text) || LEADGEN.text.equals(text);
    }

    public static boolean isNews(@Nullable String text) {
        return EMAIL_NEWS.text.equals(text);
    }

    public static boolean isGoogleAd(@Nullable String text) {
        return GOOGLE.text.equals(text);
    }

    public static boolean isCriteoAd(@Nullable String text) {
        return CRITEO.text.equals(text);
    }
}
