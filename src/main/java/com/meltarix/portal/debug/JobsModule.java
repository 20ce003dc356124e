/*
 * Supplies a debug drawer panel whose buttons start background jobs on demand. onCreateView
 * inflates the layout and binds each button to a handler. Most handlers enqueue a worker through
 * its Enqueuer. One executes the config command from CocosCommandProvider through
 * RxCommandExecutor, and one opens the smart inbox wizard config screen. All actions go through
 * the single context given to the constructor, and every lifecycle callback does nothing, so the
 * panel keeps no state beyond its three dependencies.
 */
package com.meltarix.portal.debug;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import com.meltarix.portal.worker.LocalPCLWorker;

import de.web.mobile.android.mail.R;

import io.palaima.debugdrawer.base.DebugModule;

/**
 * Class containing all GUI for starting jobs.
 */

public class JobsModule implements DebugModule {
    /**
     * Used for enqueuing workers, for toasts and for startActivity, so it must stay valid for as
     * long as the drawer's buttons can be pressed.
     */
    private final Context context;
    private final RxCommandExecutor rxCommandExecutor;
    private final CocosCommandProvider cocosCommandProvider;

    /**
     * Only stores the dependencies; no job starts until a button is pressed.
     */
    public JobsModule(Context context, RxCommandExecutor rxCommandExecutor, CocosCommandProvider cocosCommandProvider) {
        this.context = context;
        this.rxCommandExecutor = rxCommandExecutor;
        this.cocosCommandProvider = cocosCommandProvider;
    }

    /**
     * Buttons are bound once per inflated view. The handlers show their toasts right after
     * starting a job, so a toast reports that a job was started, not that it finished.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.debug_module_jobs, container, false);


        root.findViewById(R.id.start_pcl_job).setOnClickListener(v -> startPCLJob());

        root.findViewById(R.id.start_config_dl_job).setOnClickListener(v -> startConfigDownload());

        root.findViewById(R.id.start_onboarding_wizard_config_dl_job)
                .setOnClickListener(v -> startOnboardingWizardConfigDownload());

        root.findViewById(R.id.start_local_pcl_job).setOnClickListener(v -> startLocalPclJob());

        root.findViewById(R.id.start_smart_wizard_config).setOnClickListener(v -> startSmartInboxWizardConfig());

        root.findViewById(R.id.start_faq_config).setOnClickListener(v -> startFaqConfig());

        root.findViewById(R.id.start_trusted_dialog_config).setOnClickListener(v -> startTrustedDialogConfig());

        return root;
    }

    private void startPCLJob() {
        new RequestPCLWorker.Enqueuer(context).enqueueNow();
        Toast.makeText(context, "PCL Job running right now...", Toast.LENGTH_SHORT).show();

    }

    /**
     * Unlike the other download buttons, this one does not enqueue a worker; it hands the
     * provider's command to the executor.
     */
    private void startConfigDownload() {
        rxCommandExecutor.execute(cocosCommandProvider.getCocosConfigCommand());
        Toast.makeText(context, "Download config job running right now...", Toast.LENGTH_SHORT).show();
    }

    private void startOnboardingWizardConfigDownload() {
        new DownloadOnboardingWizardConfigWorker.Enqueuer(context).enqueueNow();
        Toast.makeText(context, "Download onboarding wizard config job running right now...", Toast.LENGTH_SHORT).show();
    }

    private void startLocalPclJob() {
        new LocalPCLWorker.Enqueuer(context).enqueueNow();
        Toast.makeText(context, "Local PCL job running right now...", Toast.LENGTH_SHORT).show();
    }

    private void startSmartInboxWizardConfig() {
        // The context is the application context, so the activity needs a task of its own.
        context.startActivity(new Intent(context, DebugSmartInboxWizardConfigActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Public, unlike the other handlers, so code outside the drawer can also trigger the FAQ
     * config download.
     */
    public void startFaqConfig() {
        new DownloadFAQConfigWorker.Enqueuer(context).enqueueNow();
        Toast.makeText(context, "Download FAQ config job running right now...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the toast before enqueuing, the reverse of the order the other handlers use.
     */
    private void startTrustedDialogConfig() {
        Toast.makeText(context, "Starting Trusted Dialog Config...", Toast.LENGTH_SHORT).show();
        new DownloadTrustedDialogConfigWorker.Enqueuer(context).enqueueNow();
    }

    @Override
    public void onStart() {
        //No behavior on start
    }

    @Override
    public void onStop() {
        //No behavior on stop
    }

    @Override
    public void onPause() {
        //No behavior on pause
    }

    @Override
    public void onResume() {
        //No behavior on resume
    }

    @Override
    public void onClosed() {
        //No behavior on onClosed
    }

    @Override
    public void onOpened() {
        //No behavior on opened
    }
}
