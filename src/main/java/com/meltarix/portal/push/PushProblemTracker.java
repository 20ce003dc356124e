package com.meltarix.portal.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Counts, per folder, the pushes that were not followed by a refresh of that folder. Such
 * folders point at a push that woke nothing up; the counts are reported once at the next app
 * start.
 */
public class PushProblemTracker {

    private static final String PREFERENCES_NAME = "push_problem_tracker";

    private final SharedPreferences sharedPreferences;

    @Inject
    public PushProblemTracker(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public synchronized void pushReceived(String folderId) {
        final int pushes = sharedPreferences.getInt(folderId, 0);
        sharedPreferences.edit().putInt(folderId, pushes + 1).apply();
    }

    public synchronized void folderRefreshed(String folderId) {
        sharedPreferences.edit().remove(folderId).apply();
    }

    /**
     * @return folder id to number of pushes without a refresh since; the counts are cleared, so
     * each problem is reported once.
     */
    public synchronized Map<String, Integer> getFolderIdSet() {
        final Map<String, Integer> pushesByFolder = new HashMap<>();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Integer) {
                pushesByFolder.put(entry.getKey(), (Integer) entry.getValue());
            }
        }
        sharedPreferences.edit().clear().apply();
        return pushesByFolder;
    }
}
