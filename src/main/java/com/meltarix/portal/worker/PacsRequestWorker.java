/*
 * Worker that reads an account id and a force flag from its input data, looks the account up in
 * Preferences and asks that account's mail communicator to request its PAC. The Enqueuer packs the
 * two values into the request and enqueues it under a name built from the account id, without a
 * network constraint. An unknown account fails the work for good, while an exception from the
 * request leads to a retry.
 */
package com.meltarix.portal.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Loads the account's PAC (its services and capabilities) again from the server, e.g. after a
 * purchase or a consent change.
 */
public class PacsRequestWorker extends Worker {

    /**
     * Keys shared by enqueue, which writes the input data, and doWork, which reads it back.
     */
    private static final String KEY_ACCOUNT_ID = "accountId";
    private static final String KEY_FORCE_REQUEST = "forceRequest";

    @Inject MailCommunicatorProvider mailCommunicatorProvider;
    @Inject Preferences preferences;

    public PacsRequestWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        ComponentProvider.getApplicationComponent().inject(this);
        // When the id is absent from the input data, a fixed default id is looked up instead.
        final Account account = preferences.getAccount(getInputData().getLong(KEY_ACCOUNT_ID, -333L));
        if (account == null) {
            // Failure ends the work without a retry, since a retry would look up the same id
            // again.
            return Result.failure();
        }
        try {
            mailCommunicatorProvider.getMailCommunicator(account.getUuid())
                    .requestPAC(getInputData().getBoolean(KEY_FORCE_REQUEST, false));
            return Result.success();
        } catch (Exception e) {
            Timber.w(e, "PAC request failed");
            // Retry lets WorkManager run the request again after its backoff.
            return Result.retry();
        }
    }

    public static class Enqueuer {

        private final Context context;

        public Enqueuer(Context context) {
            this.context = context;
        }

        public void enqueue(long accountId) {
            // Defaults forceRequest to false.
            enqueue(accountId, false);
        }

        /**
         * @param forceRequest true to ask the server even when a PAC is cached
         */
        public void enqueue(long accountId, boolean forceRequest) {
            final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PacsRequestWorker.class)
                    .setInputData(new Data.Builder()
                            .putLong(KEY_ACCOUNT_ID, accountId)
                            .putBoolean(KEY_FORCE_REQUEST, forceRequest)
                            .build())
                    .build();
            // One unique name per account, e.g. PacsRequestWorker_42 for id 42, so requests for
            // different accounts run side by side, while a new one for the same account replaces
            // the one queued or running.
            WorkManager.getInstance(context).enqueueUniqueWork("PacsRequestWorker_" + accountId,
                    ExistingWorkPolicy.REPLACE, request);
        }
    }
}
