package com.meltarix.portal.android.lib.string;

import androidx.annotation.Nullable;

/**
 * Null-safe string helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null and for the empty string; blanks count as content.
     */
    public static boolean isEmpty(@Nullable CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * Two nulls are equal; null never equals a string.
     */
    public static boolean areEqual(@Nullable String first, @Nullable String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Joins the string forms of the values with the delimiter, e.g. "1,2,3".
     */
    public static String join(String delimiter, Iterable<?> values) {
        final StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object value : values) {
            if (!first) {
                builder.append(delimiter);
            }
            first = false;
            builder.append(value);
        }
        return builder.toString();
    }
}
