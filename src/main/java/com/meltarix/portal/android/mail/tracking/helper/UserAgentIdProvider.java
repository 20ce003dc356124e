package com.meltarix.portal.android.mail.tracking.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The user agent id of this installation: a random id made on first use and kept in its own
 * preferences file, so it stays the same until the app data is cleared.
 */
public class UserAgentIdProvider {

    private static final String PREFERENCES_NAME = "user_agent_id";
    private static final String KEY_USER_AGENT_ID = "uaid";

    private final SharedPreferences preferences;

    public UserAgentIdProvider(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public synchronized String getUserAgentId() {
        String userAgentId = preferences.getString(KEY_USER_AGENT_ID, null);
        if (userAgentId == null) {
            userAgentId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_USER_AGENT_ID, userAgentId).apply();
        }
        return userAgentId;
    }
}
