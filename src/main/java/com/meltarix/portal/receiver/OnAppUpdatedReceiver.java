/*
 * onReceive() fills the injected fields only after the action check, then runs onAppUpdated() on
 * an io thread inside goAsync(). The pending result is finished on both success and error.
 * onAppUpdated() updates the config first and checks Play services once, then handles each
 * available account in turn.
 */
package com.meltarix.portal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * After an update of the app: loads the config again, renews the push registrations of the
 * accounts and sends what was left in their outboxes.
 */
public class OnAppUpdatedReceiver extends BroadcastReceiver {

    /**
     * These fields are filled only when onReceive() calls inject(); until then they are null.
     */
    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    Context context;

    @Inject
    Preferences preferences;

    @Inject
    Tracker tracker;

    @Inject
    PushManager pushManager;

    @Inject
    OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfig;

    @Inject
    PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

    @Inject
    ConfigUpdater configUpdater;

    @Inject
    OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer;

    @Inject
    SecurityPushSubscriber securityPushSubscriber;

    @Inject
    AccountCapabilities accountCapabilities;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            return;
        }
        // Injection runs for each broadcast, since the system creates the receiver itself, and
        // only after the action check, so other intents cost nothing.
        ComponentProvider.getApplicationComponent().inject(this);
        PendingResult pendingResult = goAsync();
        Completable.fromAction(this::onAppUpdated)
                .subscribeOn(Schedulers.io())
                .subscribe(pendingResult::finish, throwable -> {
                    Timber.e(throwable, "Work after the app update failed");
                    pendingResult.finish();
                });
    }

    private void onAppUpdated() {
        configUpdater.updateConfig(true);
        // Checked once before the loop, since the answer is the same for every account.
        boolean pushAvailable = playStoreAvailabilityHelper.isGooglePlayServiceAvailable();
        for (Account account : preferences.getAvailableAccounts()) {
            // An account with push turned off, or any account when Play services are missing, gets
            // no pusher setup but still goes through the steps below.
            if (pushAvailable && account.isUsingPush()) {
                pushManager.setupPusher(account);
            }
            // Decided per account id, separately from the push check above.
            if (accountCapabilities.isSecurityVerificationAvailable(account.getId())) {
                securityPushSubscriber.subscribeForSecurityPushes(account.getUuid(), account.getId());
            }
            // Enqueued for every account whatever happened above. But an exception in any earlier
            // step ends the loop, so the remaining accounts get nothing and the error callback
            // logs it.
            outboxSyncWorkerEnqueuer.enqueue(account.getId());
        }
    }
}
