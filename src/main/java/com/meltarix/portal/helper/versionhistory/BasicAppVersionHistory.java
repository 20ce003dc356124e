/*
 * Immutable version history built from two lists supplied by the caller. versionHistory exposes
 * only the names, and the codes appear only in toString.
 */
package com.meltarix.portal.helper.versionhistory;

import java.util.Collections;
import java.util.List;

/**
 * A version history read once: the version codes and the version names.
 */
public final class BasicAppVersionHistory implements AppVersionHistory {

    private final List<Integer> versionCodes;
    private final List<String> versionNames;

    public BasicAppVersionHistory(List<Integer> versionCodes, List<String> versionNames) {
        // unmodifiableList wraps the caller's lists without copying them. Changes through this
        // object are rejected, but later changes to the original lists still show here. A null
        // list throws NullPointerException.
        this.versionCodes = Collections.unmodifiableList(versionCodes);
        this.versionNames = Collections.unmodifiableList(versionNames);
    }

    @Override
    public List<String> versionHistory() {
        return versionNames;
    }

    @Override
    public String toString() {
        // Names come first, then codes, e.g. "[7.33, 7.34] [1, 2]".
        return versionNames + " " + versionCodes;
    }
}
