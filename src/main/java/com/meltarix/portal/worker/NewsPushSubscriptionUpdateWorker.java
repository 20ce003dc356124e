/*
 * Worker that reads the BREAKING_NEWS_ALWAYS_SUBSCRIBED feature flag and the stored subscription
 * type, then registers a NEWS_BADGE push subscription, unregisters one, or leaves things as they
 * are. getPushAccount picks the account both commands act for. A false command result or a
 * CommandException leads to a retry, while a missing account ends the work as done. The Enqueuer
 * schedules the worker under one unique name once a network is connected.
 */
package com.meltarix.portal.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.SubscriptionType;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Brings the news push subscription in line with the remote config after it was downloaded: with
 * BREAKING_NEWS_ALWAYS_SUBSCRIBED an unsubscribed installation gets the NEWS_BADGE subscription,
 * without it an automatic NEWS_BADGE subscription is removed. A NOTIFICATION subscription the user
 * chose stays as it is.
 */
public class NewsPushSubscriptionUpdateWorker extends Worker {

    /**
     * Fixed unique name, so a newer request replaces one still queued or running.
     */
    private static final String WORK_NAME = "NewsPushSubscriptionUpdateWorker";

    @Inject FeatureManager featureManager;
    @Inject Preferences preferences;

    public NewsPushSubscriptionUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        ComponentProvider.getApplicationComponent().inject(this);
        // Created per run; the type read here and the stored values changed below all go through
        // this instance.
        final NewsPreferenceManager newsPreferenceManager = new NewsPreferenceManager();
        final boolean alwaysSubscribed = featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED);
        final SubscriptionType subscriptionType = newsPreferenceManager.getSubscriptionType();
        try {
            // Example: flag on with stored type NOT_SUBSCRIBED registers NEWS_BADGE, while flag on
            // with NEWS_BADGE or NOTIFICATION falls through to plain success.
            if (alwaysSubscribed && subscriptionType == SubscriptionType.NOT_SUBSCRIBED) {
                final Account account = getPushAccount(newsPreferenceManager);
                // With no account nothing can be registered; success rather than retry ends the
                // work until it is enqueued again.
                if (account == null) {
                    return Result.success();
                }
                // A false result counts as a failed registration, and retry makes WorkManager run
                // the worker again after its backoff.
                return new RegisterNewsPushCommand(account, SubscriptionType.NEWS_BADGE).doCommand()
                        ? Result.success() : Result.retry();
            }
            // Example: flag off with NEWS_BADGE unregisters; flag off with NOTIFICATION or
            // NOT_SUBSCRIBED skips this block.
            if (!alwaysSubscribed && subscriptionType == SubscriptionType.NEWS_BADGE) {
                final Account account = getPushAccount(newsPreferenceManager);
                if (account == null) {
                    // Without any account there is nothing to unregister remotely, so only the
                    // stored type is set to NOT_SUBSCRIBED.
                    newsPreferenceManager.setBreakingNewsSubscriptionType(SubscriptionType.NOT_SUBSCRIBED);
                    return Result.success();
                }
                if (!new UnregisterNewsPushCommand(account).doCommand()) {
                    // The stored account id is left in place, so the retry looks up the same
                    // account again.
                    return Result.retry();
                }
                // Reached only after a successful unregister.
                newsPreferenceManager.resetPushUserAccountId();
            }
            return Result.success();
        } catch (CommandException e) {
            // Thrown by either command; a warning is logged and the whole check runs again on
            // retry.
            Timber.w(e, "Updating the news push subscription failed");
            return Result.retry();
        }
    }

    /**
     * The account stored at the last registration, else the default account, else the first one;
     * null without accounts.
     */
    @Nullable
    private Account getPushAccount(NewsPreferenceManager newsPreferenceManager) {
        // Values of zero or below are treated as no stored id.
        final long storedAccountId = newsPreferenceManager.getPushUserAccountId();
        if (storedAccountId > 0) {
            // A stored id whose account no longer exists gives null here and falls through to the
            // default account.
            final Account account = preferences.getAccount(storedAccountId);
            if (account != null) {
                return account;
            }
        }
        final Account defaultAccount = preferences.getDefaultAccount();
        if (defaultAccount != null) {
            return defaultAccount;
        }
        final Account[] accounts = preferences.getAccounts();
        // Example: no stored id, no default account and two accounts returns accounts[0]; an empty
        // array returns null.
        return accounts.length > 0 ? accounts[0] : null;
    }

    public static class Enqueuer {

        private final Context context;

        @Inject
        public Enqueuer(Context context) {
            this.context = context;
        }

        /**
         * Runs once the network is connected; a newer request replaces one still waiting.
         */
        public void enqueue() {
            final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NewsPushSubscriptionUpdateWorker.class)
                    .setConstraints(new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build();
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request);
        }
    }
}
