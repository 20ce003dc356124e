package com.meltarix.portal.modules;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which attention messages the user dismissed, by message id.
 */
public class AttentionMessageSharedPreferences {

    private static final String PREFERENCES_NAME = "attention_messages";
    private static final String KEY_DISMISSED_PREFIX = "dismissed_";

    private final SharedPreferences sharedPreferences;

    public AttentionMessageSharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Marks the message as dismissed, so it is not shown again.
     */
    public void requireDismissAttentionMessage(int attentionMessageId) {
        sharedPreferences.edit().putBoolean(KEY_DISMISSED_PREFIX + attentionMessageId, true).apply();
    }

    public boolean isAttentionMessageDismissed(int attentionMessageId) {
        return sharedPreferences.getBoolean(KEY_DISMISSED_PREFIX + attentionMessageId, false);
    }

    /**
     * Forgets every dismissal, so all attention messages may show again.
     */
    public void resetDismissedAttentionMessages() {
        sharedPreferences.edit().clear().apply();
    }
}
