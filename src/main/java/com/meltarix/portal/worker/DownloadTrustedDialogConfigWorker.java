/*
 * Worker that runs the general Cocos config command, fetched straight from the application
 * component, and an Enqueuer that schedules it once the network is connected. doWork injects the
 * worker and then asks the same component for the command provider. The run reports success
 * whatever the command does, and each new request replaces one still queued or running under the
 * same name.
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

import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

/**
 * Downloads the trusted dialog settings. They come with the main CoCoS config document, whose
 * trusted dialog block keeps them.
 */
public class DownloadTrustedDialogConfigWorker extends Worker {

    /**
     * Fixed unique name shared by every enqueueNow call.
     */
    private static final String UNIQUE_WORK_NAME = "DownloadTrustedDialogConfigWorker";

    @Inject TrustedDialogRepo trustedDialogRepo;

    public DownloadTrustedDialogConfigWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // One component reference serves both the field injection and the command lookup below.
        final ApplicationComponent component = ComponentProvider.getApplicationComponent();
        component.inject(this);
        // The command provider comes from the component on each run, not from an injected field.
        component.getCocosCommandProvider().getCocosConfigCommand().doCommand();
        // No retry is requested, whatever the command did.
        return Result.success();
    }

    public static class Enqueuer {

        private final Context context;

        @Inject TrustedDialogRepo trustedDialogRepo;

        public Enqueuer(Context context) {
            this.context = context;
        }

        public void enqueueNow() {
            final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadTrustedDialogConfigWorker.class)
                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build();
            // REPLACE cancels a queued or running request of this name, so back-to-back calls lead
            // to one download.
            WorkManager.getInstance(context).enqueueUniqueWork(UNIQUE_WORK_NAME,
                    ExistingWorkPolicy.REPLACE, request);
        }
    }
}
