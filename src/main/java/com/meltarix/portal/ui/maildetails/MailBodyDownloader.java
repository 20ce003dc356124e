package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads the HTML body of a mail from the mail server into the body folder and records it on
 * the mail (body state 1), which reloads open views of the mail.
 */
public class MailBodyDownloader {

    private final ConnectivityManagerWrapper connectivityManagerWrapper;

    public MailBodyDownloader(MailProviderClient mailProviderClient, RxCommandExecutor rxCommandExecutor,
            CommandFactory commandFactory, ConnectivityManagerWrapper connectivityManagerWrapper,
            MailRepository mailRepository) {
        this.connectivityManagerWrapper = connectivityManagerWrapper;
    }

    /**
     * onResult gets true once the body is stored, false when offline or the server refused it;
     * other failures go to onError. Both run on the main thread.
     */
    public Disposable download(long mailId, Consumer<Boolean> onResult, Consumer<Throwable> onError) {
        return Single.fromCallable(() -> downloadBlocking(mailId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, onError);
    }

    private boolean downloadBlocking(long mailId) throws Exception {
        if (!connectivityManagerWrapper.isConnectedToInternet()) {
            return false;
        }
        return new DownloadBodyRestCommand(mailId).doCommand();
    }
}
