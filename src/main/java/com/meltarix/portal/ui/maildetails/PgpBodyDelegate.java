/*
 * Decrypts one mail's PGP body on a background thread and reports each step to the UI through five
 * PublishSubjects: password prompts, loading state, errors, the decrypted body and the signature
 * line. Three flags record whether a password is pending, a decryption is running, or decryption
 * has finished, and needsDecryption() combines them so that callers start the work at most once.
 * startDecrypting() either emits a password prompt or launches the work. The result comes back on
 * the main thread, where the flags are updated before anything is emitted. PublishSubjects keep no
 * last value, so observers must subscribe before decryption starts or they miss its items.
 */
package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meltarix.android.pgp.decrypt.MailDecryptor;
import com.meltarix.android.pgp.keychain.PrivateKeyChain;
import com.meltarix.android.pgp.keychain.WrongPasswordException;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.maildetails.viewitem.AskForPasswordViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.DecryptionErrorViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.LoadingViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.MailBodyItem;
import com.meltarix.portal.ui.maildetails.viewitem.PgpSignatureViewItem;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import de.web.mobile.android.mail.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import timber.log.Timber;

/**
 * Decrypts the body of a PGP-encrypted mail: asks for the private-key password, shows progress,
 * then the decrypted body and its signature line, or an error. The account's private key comes
 * from its key safe on the PGP service the first time, opened with the same password.
 */
public class PgpBodyDelegate {

    private final Context context;
    private final PublishSubject<AskForPasswordViewItem> askForPasswordViewItemProcessor = PublishSubject.create();
    private final PublishSubject<DecryptionErrorViewItem> decryptionErrorViewItemProcessor = PublishSubject.create();
    private final PublishSubject<LoadingViewItem> loadingViewItemProcessor = PublishSubject.create();
    private final PublishSubject<MailBodyItem> mailBodyViewItemProcessor = PublishSubject.create();
    private final PublishSubject<PgpSignatureViewItem> pgpSignatureViewItemProcessor = PublishSubject.create();
    /**
     * Set on success and on any failure other than a wrong password. Nothing here resets it, so
     * one delegate decrypts its mail only once.
     */
    private boolean decryptionFinished;
    private boolean passwordRequested;
    private boolean decrypting;
    /**
     * The current background task; it is disposed before a new one starts and on cancel, so a
     * stale result never reaches the callbacks.
     */
    private Disposable decryption;

    public PgpBodyDelegate(RxCommandExecutor rxCommandExecutor, CommandFactory commandFactory, Context context) {
        this.context = context;
    }

    public Observable<AskForPasswordViewItem> getAskForPasswordViewItemProcessor() {
        return askForPasswordViewItemProcessor;
    }

    public Observable<DecryptionErrorViewItem> getDecryptionErrorViewItemProcessor() {
        return decryptionErrorViewItemProcessor;
    }

    public Observable<LoadingViewItem> getLoadingViewItemProcessor() {
        return loadingViewItemProcessor;
    }

    public Observable<MailBodyItem> getMailBodyViewItemProcessor() {
        return mailBodyViewItemProcessor;
    }

    public Observable<PgpSignatureViewItem> getPgpSignatureViewItemProcessor() {
        return pgpSignatureViewItemProcessor;
    }

    /**
     * False once the mail was decrypted or its decryption failed, and while the password is asked
     * for or the decryption runs, so a reload does not start it again.
     */
    public boolean needsDecryption() {
        return !decryptionFinished && !passwordRequested && !decrypting;
    }

    /**
     * @param password the private-key password, or null to ask the user for it
     */
    public void startDecrypting(long mailId, long accountId, String password, boolean savePassword) {
        // Null and empty both lead to a prompt. The item's argument is password != null, so ""
        // gives AskForPasswordViewItem(true) and null gives AskForPasswordViewItem(false).
        if (TextUtils.isEmpty(password)) {
            passwordRequested = true;
            askForPasswordViewItemProcessor.onNext(new AskForPasswordViewItem(password != null));
            return;
        }
        // Cleared before the work starts; from here the decrypting flag keeps needsDecryption
        // false.
        passwordRequested = false;
        decrypting = true;
        loadingViewItemProcessor.onNext(new LoadingViewItem(true, R.string.pgp_decrypting));
        if (decryption != null) {
            decryption.dispose();
        }
        // decrypt runs on the io scheduler. Results are observed on the main thread, so the flags
        // and subjects are only touched from that thread.
        decryption = Single.fromCallable(() -> decrypt(mailId, accountId, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDecrypted(mailId, result), this::onDecryptionFailed);
    }

    private MailDecryptor.Result decrypt(long mailId, long accountId, String password) throws Exception {
        Mail mail = ComponentProvider.getApplicationComponent().getMailProviderClient().getMail(mailId);
        Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId);
        // A missing mail, account or downloaded body fails with IOException, which
        // onDecryptionFailed treats as a final error rather than a reason to ask for the password
        // again.
        if (mail == null || account == null || mail.getLocalBodyUri() == null) {
            throw new IOException("Mail " + mailId + " or its body is gone");
        }
        // The key safe is read only when no private key is stored for the account yet, using the
        // same password, so later decryptions skip that step.
        if (!PrivateKeyChain.hasPrivateKey(context, accountId)) {
            PrivateKeyChain.syncKeySafe(context, accountId, account.getUuid(), password);
        }
        // The local body URI is parsed for its file path, and the encrypted message is read as
        // UTF-8 text.
        String body = new String(Files.readAllBytes(new File(Uri.parse(mail.getLocalBodyUri()).getPath()).toPath()),
                StandardCharsets.UTF_8);
        MailDecryptor.Result result = MailDecryptor.decrypt(context, accountId, body, password);
        // The plain text is HTML-escaped and wrapped in a pre-wrap block so it shows as written in
        // a web view; for example "a<b" becomes "a&lt;b". The file is written before the result
        // returns, so onDecrypted can point at it.
        Files.write(bodyFile(mailId).toPath(), ("<html><body><pre style=\"white-space: pre-wrap\">"
                + TextUtils.htmlEncode(result.getText()) + "</pre></body></html>").getBytes(StandardCharsets.UTF_8));
        return result;
    }

    /** The decrypted body, a temporary file the view model removes. */
    private File bodyFile(long mailId) {
        // The prefix plus the mail id gives one name per mail; a later decryption overwrites the
        // earlier file.
        return new File(context.getCacheDir(), InlineResourceConverter.INLINED_BODY_PREFIX + mailId + ".html");
    }

    private void onDecrypted(long mailId, MailDecryptor.Result result) {
        decrypting = false;
        decryptionFinished = true;
        // Progress is hidden first, so subscribers see, in order: loading off, then the optional
        // signature, then the body.
        loadingViewItemProcessor.onNext(new LoadingViewItem(false, 0));
        String signatureTitle = signatureTitle(result);
        // Any state other than the three listed gives null, and then no signature line is shown.
        if (signatureTitle != null) {
            pgpSignatureViewItemProcessor.onNext(new PgpSignatureViewItem(signatureTitle));
        }
        // The body item points at the cache file through a file URI instead of carrying the text.
        mailBodyViewItemProcessor.onNext(new MailBodyItem(Uri.fromFile(bodyFile(mailId)).toString(), null, 1));
    }

    private String signatureTitle(MailDecryptor.Result result) {
        switch (result.getSignatureState()) {
            case VALID:
                return context.getString(R.string.pgp_signature_valid, result.getSigner());
            case INVALID:
                return context.getString(R.string.pgp_signature_invalid);
            case UNKNOWN_KEY:
                return context.getString(R.string.pgp_signature_unknown_key);
            default:
                return null;
        }
    }

    /**
     * A wrong password asks again, with the error shown; any other failure ends the decryption.
     */
    private void onDecryptionFailed(Throwable error) {
        decrypting = false;
        loadingViewItemProcessor.onNext(new LoadingViewItem(false, 0));
        // Only this exception leaves decryptionFinished false, so the user can try another
        // password.
        if (error instanceof WrongPasswordException) {
            passwordRequested = true;
            askForPasswordViewItemProcessor.onNext(new AskForPasswordViewItem(true));
            return;
        }
        Timber.w(error, "Mail not decrypted");
        decryptionFinished = true;
        // The same message goes out twice: once as plain text and once HTML-escaped inside a
        // paragraph.
        decryptionErrorViewItemProcessor.onNext(new DecryptionErrorViewItem(
                context.getString(R.string.pgp_decryption_failed),
                "<p>" + TextUtils.htmlEncode(context.getString(R.string.pgp_decryption_failed)) + "</p>"));
    }

    /**
     * Disposing drops any pending result, so neither callback runs; the flags are reset here
     * instead.
     */
    public void cancelDecryption() {
        if (decryption != null) {
            decryption.dispose();
        }
        decrypting = false;
        // Progress is hidden whenever it could be showing. Clearing passwordRequested lets
        // needsDecryption return true again, unless decryption already finished.
        if (passwordRequested || !decryptionFinished) {
            loadingViewItemProcessor.onNext(new LoadingViewItem(false, 0));
        }
        passwordRequested = false;
    }
}
