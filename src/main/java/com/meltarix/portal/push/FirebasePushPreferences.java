package com.meltarix.portal.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

/**
 * The Firebase Cloud Messaging token this installation registered with, kept across restarts.
 */
public class FirebasePushPreferences {

    private static final String PREFERENCES_NAME = "firebase_push";
    private static final String KEY_PUSH_TOKEN = "pushToken";

    @Inject
    Context context;

    public FirebasePushPreferences() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * An empty token means the app has none (push switched off or not fetched yet).
     */
    public void storePushToken(String pushToken) {
        getSharedPreferences().edit().putString(KEY_PUSH_TOKEN, pushToken).apply();
    }

    /**
     * @return the stored token, "" when there is none
     */
    public String getPushToken() {
        return getSharedPreferences().getString(KEY_PUSH_TOKEN, "");
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
