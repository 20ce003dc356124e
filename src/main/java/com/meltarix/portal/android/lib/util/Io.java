package com.meltarix.portal.android.lib.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public final class Io {

    private Io() {
    }

    /**
     * Closes the stream, ignoring null and any error from closing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing left to do
        }
    }
}
