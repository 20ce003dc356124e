package com.meltarix.portal.interception;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.injection.ComponentProvider;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Asks the interception service, for each account, whether a page must be shown to the user
 * before the mailbox (e.g. terms to accept), and stores its URL on the account.
 */
public final class InterceptionController {

    public interface InterceptionUrlCheckListener {
        void onInterceptionUrlChecked();
    }

    private InterceptionController() {
    }

    /**
     * Checks in the background; the listener is called on the main thread, also after a failure.
     */
    public static void checkForInterceptions(InterceptionUrlCheckListener listener) {
        Completable.fromAction(InterceptionController::checkAllAccounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onInterceptionUrlChecked, throwable -> {
                    Timber.e(throwable, "Interception check failed");
                    listener.onInterceptionUrlChecked();
                });
    }

    private static void checkAllAccounts() {
        final Preferences preferences = ComponentProvider.getApplicationComponent().getPreferences();
        for (Account account : preferences.getAvailableAccounts()) {
            try {
                new GetInterceptionUrlCommand(account.getId()).doCommand();
            } catch (Exception e) {
                Timber.w(e, "Interception check failed for one account");
            }
        }
    }
}
