/*
 * Reloads TraCo consents for one account as a one-time job that needs the network, either at once
 * or five minutes later. The Enqueuer puts the account id into the work input under a unique name
 * per account. doWork injects its dependencies and drops the work if the account no longer exists.
 * Otherwise it maps the updater's boolean to success or retry.
 */
package com.meltarix.portal.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.consents.TracoConsentUpdater;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Reloads the TraCo consents of an account.
 */
public class TracoUpdateWorker extends Worker {

    private static final String KEY_ACCOUNT_ID = "accountId";
    /**
     * Wait after a purchase, so the server has the new contract when asked.
     */
    private static final long DELAY_MINUTES = 5;

    @Inject Preferences preferences;
    @Inject FeatureManager featureManager;
    @Inject TracoConsentUpdater tracoConsentUpdater;

    public TracoUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        ComponentProvider.getApplicationComponent().inject(this);
        // A missing key yields the default id, which getAccount is asked for like any other. When
        // no account matches, the work fails without retry.
        final long accountId = getInputData().getLong(KEY_ACCOUNT_ID, -333L);
        final Account account = preferences.getAccount(accountId);
        if (account == null) {
            return Result.failure();
        }
        // The updater is called with the id, not the account object. A false result makes
        // WorkManager retry the work with its backoff.
        return tracoConsentUpdater.updateConsents(accountId) ? Result.success() : Result.retry();
    }

    public static class Enqueuer {

        private final Context context;

        public Enqueuer(Context context) {
            this.context = context;
        }

        public void enqueue(long accountId) {
            // With zero delay, the run waits only for a connected network.
            enqueue(accountId, 0);
        }

        public void enqueueDelayed(long accountId) {
            enqueue(accountId, DELAY_MINUTES);
        }

        private void enqueue(long accountId, long delayMinutes) {
            final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(TracoUpdateWorker.class)
                    .setInputData(new Data.Builder().putLong(KEY_ACCOUNT_ID, accountId).build())
                    .setConstraints(new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
                    .build();
            // REPLACE works with a name per account, for example "TracoUpdateWorker_7" for account
            // 7, so a later enqueue for the same account cancels a pending one. An immediate
            // request after enqueueDelayed drops the five-minute wait, and enqueueDelayed after an
            // immediate request postpones it by five minutes.
            WorkManager.getInstance(context).enqueueUniqueWork("TracoUpdateWorker_" + accountId,
                    ExistingWorkPolicy.REPLACE, request);
        }
    }
}
