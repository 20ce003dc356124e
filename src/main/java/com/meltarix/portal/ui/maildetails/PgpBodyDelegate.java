package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.ui.maildetails.viewitem.AskForPasswordViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.DecryptionErrorViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.LoadingViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.MailBodyItem;
import com.meltarix.portal.ui.maildetails.viewitem.PgpSignatureViewItem;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import de.web.mobile.android.mail.R;

/**
 * Decrypts the body of a PGP-encrypted mail: asks for the private-key password, shows progress,
 * then the decrypted body and its signature line, or an error. The PGP library stand-in of this
 * build has no decryption, so an entered password ends in the "not available" error.
 */
public class PgpBodyDelegate {

    private final Context context;
    private final PublishSubject<AskForPasswordViewItem> askForPasswordViewItemProcessor = PublishSubject.create();
    private final PublishSubject<DecryptionErrorViewItem> decryptionErrorViewItemProcessor = PublishSubject.create();
    private final PublishSubject<LoadingViewItem> loadingViewItemProcessor = PublishSubject.create();
    private final PublishSubject<MailBodyItem> mailBodyViewItemProcessor = PublishSubject.create();
    private final PublishSubject<PgpSignatureViewItem> pgpSignatureViewItemProcessor = PublishSubject.create();
    private boolean decryptionFinished;
    private boolean passwordRequested;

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
     * for, so a reload does not start it again.
     */
    public boolean needsDecryption() {
        return !decryptionFinished && !passwordRequested;
    }

    /**
     * @param password the private-key password, or null to ask the user for it
     */
    public void startDecrypting(long mailId, long accountId, String password, boolean savePassword) {
        if (TextUtils.isEmpty(password)) {
            passwordRequested = true;
            askForPasswordViewItemProcessor.onNext(new AskForPasswordViewItem(password != null));
            return;
        }
        passwordRequested = false;
        loadingViewItemProcessor.onNext(new LoadingViewItem(true, R.string.pgp_decrypting));
        decryptionFinished = true;
        loadingViewItemProcessor.onNext(new LoadingViewItem(false, 0));
        decryptionErrorViewItemProcessor.onNext(new DecryptionErrorViewItem(
                context.getString(R.string.pgp_decryption_not_available),
                "<p>" + TextUtils.htmlEncode(context.getString(R.string.pgp_decryption_not_available)) + "</p>"));
    }

    public void cancelDecryption() {
        if (passwordRequested || !decryptionFinished) {
            loadingViewItemProcessor.onNext(new LoadingViewItem(false, 0));
        }
        passwordRequested = false;
    }
}
