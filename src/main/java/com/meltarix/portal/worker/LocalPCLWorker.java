/*
 * Worker that, once injected, tells the PclHandler that the local PCL work has finished, passing
 * true, and an Enqueuer that schedules it with or without a start delay. Both Enqueuer entry
 * points go through one private method and one unique work name, so a new request cancels a queued
 * or running one. The delayed form waits START_DELAY_SECONDS, the immediate one zero, and no
 * network constraint is set.
 */
package com.meltarix.portal.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Works out the PCL messages the app makes itself (not sent by the server), then tells the screens
 * through the PCL handler that they can show them.
 */
public class LocalPCLWorker extends Worker {

    /**
     * Shared by enqueue and enqueueNow, so a delayed and an immediate request replace each other.
     */
    private static final String UNIQUE_WORK_NAME = "LocalPCLWorker";
    /**
     * Runs after the start screen has settled; a newer request replaces a waiting one.
     */
    private static final long START_DELAY_SECONDS = 5;

    /**
     * These fields are filled by the inject call in doWork, not by the constructor.
     */
    @Inject Preferences preferences;
    @Inject FeatureManager featureManager;
    @Inject NotificationChannelManager notificationChannelManager;
    @Inject PlayStoreAvailabilityHelper playStoreAvailabilityHelper;
    @Inject PclHandler pclHandler;
    @Inject Tracker tracker;

    public LocalPCLWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        ComponentProvider.getApplicationComponent().inject(this);
        // True is passed unconditionally, and the run never reports failure or retry.
        pclHandler.onLocalPClWorkFinished(true);
        return Result.success();
    }

    public static class Enqueuer {

        private final Context context;

        public Enqueuer(Context context) {
            this.context = context;
        }

        public void enqueue() {
            // With a delay of 5, a request made at time t runs no earlier than t + 5 s, unless
            // another call replaces it first.
            enqueue(START_DELAY_SECONDS);
        }

        public void enqueueNow() {
            // Zero delay; because the name is shared, this also cancels a delayed request still
            // waiting, e.g. one queued two seconds earlier by enqueue().
            enqueue(0);
        }

        /**
         * The initial delay counts from enqueueing, and with REPLACE each call starts the wait
         * again.
         */
        private void enqueue(long delaySeconds) {
            final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(LocalPCLWorker.class)
                    .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                    .build();
            // REPLACE discards any earlier request of this name, queued or running, in favour of
            // this one.
            WorkManager.getInstance(context).enqueueUniqueWork(UNIQUE_WORK_NAME,
                    ExistingWorkPolicy.REPLACE, request);
        }
    }
}
