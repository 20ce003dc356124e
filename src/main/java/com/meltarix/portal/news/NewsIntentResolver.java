package com.meltarix.portal.news;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;

import javax.inject.Inject;

/**
 * Intents that open a page in the news tab, e.g. a news ad tapped in the inbox, carry this action
 * and the page in the URL_EXTRA extra.
 */
class NewsIntentResolver implements IntentResolver {

    static final String ACTION_OPEN_NEWS_WITH_URL = "action_open_news_with_url";

    @Inject
    NewsIntentResolver() {
    }

    @Override
    public boolean canHandleIntent(@NonNull Intent intent) {
        return ACTION_OPEN_NEWS_WITH_URL.equals(intent.getAction());
    }
}
