package com.meltarix.portal.ui.maildetails;

import android.net.Uri;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import java.io.File;
import java.io.InputStream;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads the HTML body of a mail from the mail server into the body folder and records it on
 * the mail (body state 1), which reloads open views of the mail.
 */
public class MailBodyDownloader {

    private static final int BODY_STATE_HTML = 1;

    private final MailProviderClient mailProviderClient;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    private final MailRepository mailRepository;
    private MailCommunicatorProvider mailCommunicatorProvider;

    public MailBodyDownloader(MailProviderClient mailProviderClient, RxCommandExecutor rxCommandExecutor,
            CommandFactory commandFactory, ConnectivityManagerWrapper connectivityManagerWrapper,
            MailRepository mailRepository) {
        this.mailProviderClient = mailProviderClient;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.mailRepository = mailRepository;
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
        Mail mail = mailProviderClient.getMail(mailId);
        if (mail == null || mail.getUid() == null) {
            return false;
        }
        Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(mail.getAccountId());
        if (account == null) {
            return false;
        }
        // The stored uid may be a REST path; the server id is its last segment.
        String mailUid = mail.getUid().substring(mail.getUid().lastIndexOf('/') + 1);
        Response<ResponseBody> response = getMailCommunicatorProvider().getMailCommunicator(account.getUuid())
                .getFullHtmlBody(mailUid);
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            return false;
        }
        File bodyFile = BodyFileHelper.getNewFileForMailBody(
                ComponentProvider.getApplicationComponent().getApplicationContext(), account.getUuid(), mailUid);
        try (InputStream bodyStream = body.byteStream()) {
            BodyFileHelper.saveToFile(bodyStream, bodyFile, String.valueOf(body.contentType()), mail.getPgpType() != null);
        }
        mailRepository.updateMailHTMLBody(mailId, Uri.fromFile(bodyFile).toString(), BODY_STATE_HTML,
                mail.hasImages() != null && mail.hasImages());
        return true;
    }

    /**
     * Built on first use: the communicators are only needed once a body is downloaded.
     */
    private synchronized MailCommunicatorProvider getMailCommunicatorProvider() {
        if (mailCommunicatorProvider == null) {
            mailCommunicatorProvider = new MailCommunicatorProvider();
        }
        return mailCommunicatorProvider;
    }
}
