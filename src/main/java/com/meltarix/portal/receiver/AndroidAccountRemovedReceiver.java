/*
 * Reacts to account-removal broadcasts by running AndroidAccountUpdateHandlerCommand for the
 * removed account on an io thread. goAsync() keeps the broadcast open until that work ends.
 */
package com.meltarix.portal.receiver;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * An Android account was removed in the system settings: the mail account behind it goes too.
 */
public class AndroidAccountRemovedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        String type = intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
        // Other actions are ignored, and so are intents missing the name or type, since an Account
        // needs both.
        if (!AccountManager.ACTION_ACCOUNT_REMOVED.equals(intent.getAction()) || name == null || type == null) {
            return;
        }
        PendingResult pendingResult = goAsync();
        Completable.fromAction(() -> new AndroidAccountUpdateHandlerCommand(new Account(name, type)).doCommand())
                .subscribeOn(Schedulers.io())
                .subscribe(pendingResult::finish, throwable -> {
                    Timber.e(throwable, "Removing the account failed");
                    pendingResult.finish();
                });
    }
}
