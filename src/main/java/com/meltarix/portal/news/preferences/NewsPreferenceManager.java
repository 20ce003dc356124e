/*
 * Keeps news push and breaking-news state in one private shared preferences file: the enabled
 * flag, subscription type, push account id, an install id, the last keep-alive time and a pending
 * attention message. The file is opened lazily on first access and reused. Writes use apply, so
 * they reach disk asynchronously. Changing the enabled flag also calls the host API, so hostApi
 * must be injected before that setter runs; the constructor does this.
 */
package com.meltarix.portal.news.preferences;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.modules.di.MailHostApiComponentProvider;
import com.meltarix.portal.news.push.SubscriptionType;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NewsPreferenceManager {

    private static final String NEWS_PREFERENCES = "Magazine.Preferences";
    private static final String BREAKING_NEWS_ENABLED = "isBreakingNewsPushEnabled";
    private static final String BREAKING_NEWS_SUBSCRIPTION_TYPE = "breakingNewsSubscriptionType";
    private static final String PUSH_ACCOUNT_ID = "pushAccountId";
    private static final String NEWS_APP_ID = "appInstallId";
    private static final String LAST_KEEP_ALIVE = "lasKeepAliveCall";
    private static final String SHARED_PREF_SHOW_ATTENTION_MESSAGE = "attention";
    private static final String SHARED_PREF_ATTENTION_URL = "attention_url";
    private static final String SHARE_PREF_ATTENTION_VALID_UNTIL = "attention_valid_until";
    @Inject
    HostApi hostApi;

    /**
     * Null until getSharedPreferences first runs, so read it only through that method.
     */
    private SharedPreferences sharedPreferences = null;


    public NewsPreferenceManager() {
        MailHostApiComponentProvider.getMailHostApiComponent().inject(this);
    }

    /**
     * Synchronized so that two threads reaching the null check together open the file once and see
     * the same instance.
     */
    private synchronized SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            final Application application = ComponentProvider.getApplicationComponent().getApplication();
            sharedPreferences = application.getSharedPreferences(NEWS_PREFERENCES, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public boolean isBreakingNewsNotificationEnabled() {
        return getSharedPreferences().getBoolean(BREAKING_NEWS_ENABLED, false);
    }

    public void setBreakingNewsNotificationEnabled(boolean breakingNewsNotificationEnabled) {
        getSharedPreferences().edit().putBoolean(BREAKING_NEWS_ENABLED, breakingNewsNotificationEnabled).apply();
        // false calls requestInstanceIdRemoval and true calls requestFirebaseInitialization. This
        // runs on every call, even when the stored value does not change.
        if (!breakingNewsNotificationEnabled) {
            hostApi.requestInstanceIdRemoval();
        } else {
            hostApi.requestFirebaseInitialization();
        }
    }

    public SubscriptionType getSubscriptionType() {
        // The type is stored by enum ordinal, so reordering SubscriptionType changes what stored
        // values mean. -1 is the default when nothing was saved. A stored value past the last
        // constant throws ArrayIndexOutOfBoundsException.
        final int type = getSharedPreferences().getInt(BREAKING_NEWS_SUBSCRIPTION_TYPE, -1);
        if (type != -1) {
            return SubscriptionType.values()[type];
        } else {
            return SubscriptionType.NOT_SUBSCRIBED;
        }
    }

    public void setBreakingNewsSubscriptionType(final SubscriptionType type) {
        getSharedPreferences().edit().putInt(BREAKING_NEWS_SUBSCRIPTION_TYPE, type.ordinal()).apply();
    }

    public long getPushUserAccountId() {
        // Returns -1 when no id was ever stored.
        return getSharedPreferences().getLong(PUSH_ACCOUNT_ID, -1);
    }

    public void setPushUserAccountId(long pushUserAccountId) {
        getSharedPreferences().edit().putLong(PUSH_ACCOUNT_ID, pushUserAccountId).apply();
    }

    /**
     * Writes 0 rather than removing the key, so after a reset the getter returns 0, not the -1
     * default.
     */
    public void resetPushUserAccountId() {
        getSharedPreferences().edit().putLong(PUSH_ACCOUNT_ID, 0).apply();
    }

    public void setApplicationId(String newsApplicationId) {
        getSharedPreferences().edit().putString(NEWS_APP_ID, newsApplicationId).apply();
    }

    /**
     * An empty or missing id is replaced by a random UUID that is then saved, so later calls
     * return the same value.
     */
    public String getApplicationId() {
        String applicationId = getSharedPreferences().getString(NEWS_APP_ID, "");
        if (TextUtils.isEmpty(applicationId)) {
            applicationId = UUID.randomUUID().toString();
            setApplicationId(applicationId);
        }

        return applicationId;
    }

    public long getLastPushKeepAliveDate() {
        return getSharedPreferences().getLong(LAST_KEEP_ALIVE, 0);
    }

    /**
     * Writes the same key that getLastPushKeepAliveDate reads; that getter returns 0 when nothing
     * was stored.
     */
    public void setLastPushRegisterDate(long milliseconds) {
        getSharedPreferences().edit().putLong(LAST_KEEP_ALIVE, milliseconds).apply();
    }

    /**
     * All three entries go through one editor and one apply, so they are written together. The url
     * is null when the intent has no event-url extra.
     */
    public void storeBreakingNewsAttentionMessage(Intent intent) {
        String eventUrl = intent.getStringExtra("event-url");
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(SHARED_PREF_SHOW_ATTENTION_MESSAGE,true);
        edit.putString(SHARED_PREF_ATTENTION_URL, eventUrl);
        edit.putLong(SHARE_PREF_ATTENTION_VALID_UNTIL, createValidUntil());
        edit.apply();
    }

    private long createValidUntil() {
        // The expiry is two hours from now: at 1,000,000 ms it gives 1,000,000 + 7,200,000 =
        // 8,200,000.
        return System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2);
    }

    /**
     * Returns null unless the flag is set. The id comes from the expiry, so each read of one stored
     * message has the same id (a dismissal holds); the expiry falls back to 0 if the stored value is missing.
     */
    public AttentionMessage getBreakingNewsAttentionMessage() {
        if (getSharedPreferences().getBoolean(SHARED_PREF_SHOW_ATTENTION_MESSAGE, false)) {
            long validUntil = getSharedPreferences().getLong(SHARE_PREF_ATTENTION_VALID_UNTIL, 0);
            return new AttentionMessage(AttentionMessage.Priority.HIGH, AttentionMessage.Type.NEWS_TAB, Long.hashCode(validUntil), validUntil);
        }
        return null;
    }

    /**
     * The story of the stored breaking news, null without one.
     */
    public String getBreakingNewsAttentionUrl() {
        return getSharedPreferences().getString(SHARED_PREF_ATTENTION_URL, null);
    }

    /**
     * Removes the flag, url and expiry in one apply. After that, getBreakingNewsAttentionMessage
     * and getBreakingNewsAttentionUrl both return null.
     */
    public void clearBreakingNewsAttentionMessage() {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.remove(SHARED_PREF_SHOW_ATTENTION_MESSAGE);
        edit.remove(SHARED_PREF_ATTENTION_URL);
        edit.remove(SHARE_PREF_ATTENTION_VALID_UNTIL);
        edit.apply();
    }

}
