package com.meltarix.portal.ads;

import javax.inject.Inject;

/**
 * Turns a version name into the numeric version code the ad and tracking servers expect.
 */
public class ApplicationHelper {

    @Inject
    public ApplicationHelper() {
    }

    /**
     * "major.minor.patch" gives major * 10000 + minor * 100 + patch, so "7.34" gives 73400. A
     * missing or non-numeric part counts as 0.
     */
    public int generateVersionCodeInt(String versionName) {
        final String[] parts = versionName == null ? new String[0] : versionName.split("\\.");
        int code = 0;
        for (int i = 0; i < 3; i++) {
            code = code * 100 + (i < parts.length ? parse(parts[i]) : 0);
        }
        return code;
    }

    public String generateVersionCodeString(String versionName) {
        return String.valueOf(generateVersionCodeInt(versionName));
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
