package com.meltarix.portal.ads;

/**
 * Makes device strings safe to send as single-line request values.
 */
public final class HeaderStringSanitizer {

    private HeaderStringSanitizer() {
    }

    public static String removeLineBreaks(String value) {
        return value.replace("\r", "").replace("\n", "");
    }
}
