package com.meltarix.portal.core.restmail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The account's spam protection setting as the account info service returns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpamSetting {

    public enum SpamMode {
        UNKNOWN, TWO_WAY, THREE_WAY;

        /**
         * Maps a stored or received name to a mode; null or an unknown name gives UNKNOWN.
         */
        public static SpamMode fromName(String name) {
            if (name != null) {
                for (SpamMode mode : values()) {
                    if (mode.name().equalsIgnoreCase(name)) {
                        return mode;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    String mode;

    public SpamMode getMode() {
        return SpamMode.fromName(mode);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
