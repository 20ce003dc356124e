package com.meltarix.portal.news.push;

import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.tracking.MailTrackerSections;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The news module's share of the pushes: a breaking news push becomes the news tab's attention
 * message, and a new push token renews the news push subscription.
 */
public class NewsPushHandler {

    static final String EXTRA_EVENT_URL = "event-url";

    @Inject
    Context context;

    @Inject
    Tracker trackerHelper;

    @Inject
    RxCommandExecutor rxCommandExecutor;

    @Inject
    NewsPushAccountManager newsPushAccountManager;

    @Inject
    FeatureManager featureManager;

    public NewsPushHandler() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * @return true when the push was a breaking news push
     */
    public boolean handlePushMessage(Intent pushIntent) {
        if (pushIntent.getStringExtra(EXTRA_EVENT_URL) == null) {
            return false;
        }
        new NewsPreferenceManager().storeBreakingNewsAttentionMessage(pushIntent);
        return true;
    }

    /**
     * Registers the news push account again with its current subscription; while breaking news is
     * always subscribed, an account without one gets the badge subscription.
     */
    public void registerForPush() {
        NewsPreferenceManager newsPreferenceManager = new NewsPreferenceManager();
        SubscriptionType subscriptionType = newsPreferenceManager.getSubscriptionType();
        if (subscriptionType == SubscriptionType.NOT_SUBSCRIBED) {
            if (!featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED)) {
                return;
            }
            subscriptionType = SubscriptionType.NEWS_BADGE;
        }
        Account account = ComponentProvider.getApplicationComponent().getPreferences()
                .getAccount(newsPushAccountManager.getNewsPushAccountId(newsPreferenceManager));
        if (account == null) {
            return;
        }
        final SubscriptionType type = subscriptionType;
        rxCommandExecutor.execute(new RegisterNewsPushCommand(account, type), success -> {
            if (success && type == SubscriptionType.NEWS_BADGE) {
                trackerHelper.callAccountIndependentTracker(MailTrackerSections.NEWS_PUSH_ON_AUTO);
            }
        }, throwable -> Timber.w(throwable, "News push registration failed"));
    }
}
