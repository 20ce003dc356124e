package com.meltarix.portal.helper.versionhistory;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.ads.ApplicationHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dmfs.iterables.CsvIterable;

/**
 * Implementation using SharedPreferences saving the version history as a comma separated list of string containing the version numbers.
 */
public final class PrefsAppVersionHistoryFactory implements AppVersionHistoryFactory {

    /**
     * Stores the numeric history as one comma-separated string, for example "0,7,9".
     */
    private static final String KEY_VERSIONS = "version_history";

    private static final String KEY_VERSIONS_FORMATTED = "formatted_version_history";

    private static final int MAX_VERSIONS = 10;

    private static final char SEPARATOR = ',';

    @Override
    public AppVersionHistory appVersionHistoryInfo(final Context context) {
        ApplicationHelper applicationHelper = new ApplicationHelper();
        SharedPreferences prefs = context.getSharedPreferences("app_versions", Context.MODE_PRIVATE);
        // With nothing stored, the default "0" reads as a single entry of 0, so the first run
        // saves "0" followed by the current version.
        String versions = prefs.getString(KEY_VERSIONS, "0"); //$NON-NLS-1$
        // read previous versions
        List<Integer> versionHistory = new ArrayList<>(MAX_VERSIONS);
        for (String version : new CsvIterable(versions, SEPARATOR)) {
            // limit the history to 10 entries
            if (versionHistory.size() == MAX_VERSIONS) {
                versionHistory.remove(0);
            }
            try {
                versionHistory.add(Integer.parseInt(version));
            } catch (NumberFormatException nfe) {
                // One non-numeric entry makes the whole call fail; it is not skipped.
                throw new RuntimeException("Illegal number in version history.", nfe); //$NON-NLS-1$
            }
        }
        int currentVersion = applicationHelper.generateVersionCodeInt("7.34");

        // if the current version is not already the last entry, add the current version
        if (versionHistory.size() == 0 || (versionHistory.get(versionHistory.size() - 1 )) != currentVersion) {
            // limit the history to 10 entries
            if (versionHistory.size() == MAX_VERSIONS) {
                // Drops the oldest entry so that adding the current version keeps at most
                // MAX_VERSIONS.
                versionHistory.remove(0);
            }
            versionHistory.add(currentVersion);
            // save the version history
            StringBuilder newVersions = new StringBuilder(7 * versionHistory.size());
            boolean start = true;
            for (int version : versionHistory) {
                if (!start) {
                    newVersions.append(SEPARATOR);
                } else {
                    start = false;
                }
                newVersions.append(Integer.toString(version));
            }
            // apply() writes in the background; the list returned below is already up to date in
            // memory.
            prefs.edit().putString(KEY_VERSIONS, newVersions.toString()).apply();
        }

        return new BasicAppVersionHistory(versionHistory, getFormattedVersionHistory(prefs));
    }

    private List<String> getFormattedVersionHistory(SharedPreferences prefs) {
        String olderVersionsVal = prefs.getString(KEY_VERSIONS_FORMATTED, "");
        // An empty stored value gives an empty list, so the first call returns only "7.34".
        List<String> olderVersionFormatted = olderVersionsVal.isEmpty()
                ? new ArrayList<String>()
                : new ArrayList<>(Arrays.asList(olderVersionsVal.split(",")));
        String currentVersion = "7.34"; //NON-NLS
        if (!olderVersionsVal.contains(currentVersion)) {
            // Each entry is stored with a trailing comma; split drops the trailing empty string.
            String olderVersions = olderVersionsVal + currentVersion + ",";
            prefs.edit().putString(KEY_VERSIONS_FORMATTED, olderVersions).apply();
            olderVersionFormatted.add(currentVersion);
        }

        return olderVersionFormatted;
    }

}
