/*
 * Reacts to a newly added account by subscribing it to news badge push. onAccountAdded runs a
 * chain of guards: the feature flag, an existing subscription, and whether the account is the news
 * push account. Any failed guard returns quietly. An account that passes every guard is registered
 * through a command from NewsPushCommandWrapper. A success is tracked as an account-independent
 * event, and a CommandException is logged and swallowed, so the caller never sees a failure.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.push.SubscriptionType;
import com.meltarix.portal.tracking.MailTrackerSections;

import timber.log.Timber;

/**
 * Keeps the news push subscription in step with the accounts: while breaking news is always
 * subscribed, an added account that becomes the news push account and has no subscription yet
 * gets the badge subscription.
 */
public class AccountEventHandler {

    private final FeatureManager featureManager;
    private final NewsPushAccountManager newsPushAccountManager;
    private final Preferences preferences;
    private final NewsPushCommandWrapper newsPushCommandWrapper;
    private final Tracker tracker;

    public AccountEventHandler(FeatureManager featureManager, NewsPushAccountManager newsPushAccountManager,
                               Preferences preferences, NewsPushCommandWrapper newsPushCommandWrapper,
                               Tracker tracker) {
        this.featureManager = featureManager;
        this.newsPushAccountManager = newsPushAccountManager;
        this.preferences = preferences;
        this.newsPushCommandWrapper = newsPushCommandWrapper;
        this.tracker = tracker;
    }

    /**
     * Blocks on the network, so it must not run on the main thread.
     */
    public void onAccountAdded(Account account) {
        if (!featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED)) {
            return;
        }
        // One NewsPreferenceManager serves both the subscription check and the push account
        // lookup, so both read the same instance.
        NewsPreferenceManager newsPreferenceManager = new NewsPreferenceManager();
        // Any existing subscription is left alone; only NOT_SUBSCRIBED goes on to registration.
        if (newsPreferenceManager.getSubscriptionType() != SubscriptionType.NOT_SUBSCRIBED) {
            return;
        }
        Account pushAccount = preferences.getAccount(newsPushAccountManager.getNewsPushAccountId(newsPreferenceManager));
        // Only the added account itself gets registered; for example, with push account id 5 and
        // added account id 3, nothing happens, and a missing push account also stops here.
        if (pushAccount == null || pushAccount.getId() != account.getId()) {
            return;
        }
        try {
            // doCommand's result gates the tracking, so a registration that returns false is
            // neither tracked nor logged.
            if (newsPushCommandWrapper.getRegisterCommand(account, SubscriptionType.NEWS_BADGE).doCommand()) {
                tracker.callAccountIndependentTracker(MailTrackerSections.NEWS_PUSH_ON_AUTO);
            }
        } catch (CommandException e) {
            // The failure ends here as a warning, so adding the account goes on regardless.
            Timber.w(e, "News push registration of the added account failed");
        }
    }
}
