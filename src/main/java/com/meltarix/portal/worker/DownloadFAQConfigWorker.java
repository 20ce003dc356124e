/*
 * Worker that runs the FAQ config command of the CocosCommandProvider once per run, plus an
 * Enqueuer that schedules it. doWork fills the provider field from the application component
 * before using it. The Enqueuer builds a one-time request that waits for a connected network and
 * enqueues it under a fixed unique name.
 */
package com.meltarix.portal.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

/**
 * Downloads the CoCoS bundle with the FAQ rows of the Help & Feedback screen and persists it
 * through its config block.
 */
public class DownloadFAQConfigWorker extends Worker {

    /**
     * Shared by every enqueueNow call, so WorkManager treats all of them as the same unique work.
     */
    private static final String UNIQUE_WORK_NAME = "DownloadFAQConfigWorker";

    @Inject CocosCommandProvider cocosCommandProvider;

    public DownloadFAQConfigWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * The command logs a failed request; the next run asks again.
     */
    @NonNull
    @Override
    public Result doWork() {
        // WorkManager creates the worker itself, so the field must be injected here before the
        // command is fetched.
        ComponentProvider.getApplicationComponent().inject(this);
        cocosCommandProvider.getFAQConfigCommand().doCommand();
        // Success is returned whatever the command did, so WorkManager never retries this run.
        return Result.success();
    }

    public static class Enqueuer {

        private final Context context;

        public Enqueuer(Context context) {
            this.context = context;
        }

        public void enqueueNow() {
            final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadFAQConfigWorker.class)
                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build();
            // REPLACE cancels a request of the same name that is still queued or running, so
            // repeated calls leave only the newest.
            WorkManager.getInstance(context).enqueueUniqueWork(UNIQUE_WORK_NAME,
                    ExistingWorkPolicy.REPLACE, request);
        }
    }
}
