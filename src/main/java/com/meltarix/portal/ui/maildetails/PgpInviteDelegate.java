/*
 * Finds a single public-key attachment on a mail, then drives an import widget and the key's
 * download. handlePGPInvite scans attachment rows on the single-thread scheduler, so successive
 * calls run in order and invitationKey holds the latest finished scan. acceptInvite then downloads
 * that key on the io scheduler. Results leave through three PublishSubjects: widget state, message
 * string ids, and the downloaded attachment with its local path. All of these are emitted from
 * background threads, so subscribers that touch views must switch threads themselves.
 * clearDisposables stops pending scans and downloads.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.attachment.Attachment;
import com.meltarix.portal.ui.maildetails.viewitem.PublicKeyImportWidgetItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

import de.web.mobile.android.mail.R;

/**
 * The PGP key invitation of a mail: a mail with a public-key attachment shows an import widget;
 * accepting it downloads the key, which is then handed on for import.
 */
public class PgpInviteDelegate {

    private final AttachmentRepository attachmentRepository;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    private final Tracker tracker;
    private final PublishSubject<PublicKeyImportWidgetItem> importWidgetItemProcessor = PublishSubject.create();
    private final PublishSubject<Integer> messageProcessor = PublishSubject.create();
    private final PublishSubject<Attachment> publicKeyAttachmentDownloadProcessor = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Written on the single scheduler and read by acceptInvite on whichever thread calls it, hence
     * volatile.
     */
    private volatile Attachment invitationKey;
    /**
     * Set on the calling thread before each scan; every later widget item reuses it, including the
     * items sent during downloads.
     */
    private String keySender = "";

    public PgpInviteDelegate(CommandFactory commandFactory, AttachmentRepository attachmentRepository,
            ConnectivityManagerWrapper connectivityManagerWrapper, Tracker tracker) {
        this.attachmentRepository = attachmentRepository;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.tracker = tracker;
    }

    public Observable<PublicKeyImportWidgetItem> getImportWidgetItemProcessor() {
        return importWidgetItemProcessor;
    }

    /**
     * String resources of messages to show.
     */
    public Observable<Integer> getMessageProcessor() {
        return messageProcessor;
    }

    /**
     * Public-key attachments whose download finished, with their local file.
     */
    public Observable<Attachment> getPublicKeyAttachmentDownloadProcessor() {
        return publicKeyAttachmentDownloadProcessor;
    }

    /**
     * Shows the import widget when the mail carries exactly one public-key attachment.
     */
    public void handlePGPInvite(Mail mail) {
        // A null sender becomes an empty string, so widget items never carry null.
        keySender = mail.getSender() != null ? mail.getSender() : "";
        // The attachment rows are read off the main thread, one call after another (each mail update calls this), and
        // each call counts its own keys.
        disposables.add(Completable.fromAction(() -> {
                    Attachment key = null;
                    // hasAttachments returns a nullable Boolean; null counts as having no
                    // attachments.
                    if (mail.hasAttachments() != null && mail.hasAttachments()) {
                        for (Attachment attachment : attachmentRepository.getAttachmentsBlocking(mail.getId(), mail.getAccountId())) {
                            if (!attachment.getInline() && attachment.getName() != null
                                    && attachmentRepository.isAttachmentPublicKeyFile(attachment.getContentType(), attachment.getName())) {
                                // A second matching attachment clears the first and stops the
                                // loop. Two or more keys therefore show no widget, the same as
                                // none.
                                if (key != null) {
                                    key = null;
                                    break;
                                }
                                key = attachment;
                            }
                        }
                    }
                    // A mail without a key shows no widget: only one that had a key hides it.
                    Attachment previous = invitationKey;
                    invitationKey = key;
                    if (key != null || previous != null) {
                        importWidgetItemProcessor.onNext(new PublicKeyImportWidgetItem(key != null, false, keySender));
                    }
                })
                .subscribeOn(Schedulers.single())
                .subscribe(() -> { }, Timber::e));
    }

    public void acceptInvite() {
        // Does nothing until a scan has found exactly one key. The tracking call is made on each
        // accept, before the connection check.
        if (invitationKey != null) {
            tracker.callTracker(invitationKey.getAccountId(), MailTrackerSections.ATTACHMENT_OPENED,
                    "source=pgp_invitation");
            startAttachmentDownloadCommand(invitationKey, true);
        }
    }

    /**
     * Downloads the key attachment into the app's files and passes it on.
     *
     * @param fromInvitation whether the import widget shows the download's progress
     */
    public void startAttachmentDownloadCommand(Attachment attachment, boolean fromInvitation) {
        // With no connection, only the message is emitted; the widget is not switched to its
        // progress form.
        if (!connectivityManagerWrapper.isConnectedToInternet()) {
            messageProcessor.onNext(R.string.toast_no_connection);
            return;
        }
        if (fromInvitation) {
            // The widget switches to its progress form before the download starts.
            importWidgetItemProcessor.onNext(new PublicKeyImportWidgetItem(true, true, keySender));
        }
        disposables.add(Completable.fromAction(() -> {
                    String localPathUri = attachmentRepository.downloadAttachmentToLocalFileBlocking(
                            attachment.getId(), attachment.getAccountId());
                    // A null path is turned into an error, so the failure branch emits the
                    // import-failed message.
                    if (localPathUri == null) {
                        throw new IllegalStateException("Public key attachment not downloaded");
                    }
                    // A copy of the attachment with localPathUri filled in; all other fields are
                    // passed through unchanged. It is emitted on the io thread, before the
                    // completion callback restores the widget.
                    publicKeyAttachmentDownloadProcessor.onNext(new Attachment(attachment.getId(), attachment.getMailId(),
                            attachment.getAccountId(), attachment.getContentType(), attachment.getName(), attachment.getSize(),
                            attachment.getStatus(), attachment.getUri(), localPathUri, attachment.getTemporaryUri(),
                            attachment.getCid(), attachment.getInline()));
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    // When the download came from the widget, both success and failure return it
                    // to its non-progress form.
                    if (fromInvitation) {
                        importWidgetItemProcessor.onNext(new PublicKeyImportWidgetItem(true, false, keySender));
                    }
                }, throwable -> {
                    Timber.e(throwable, "Public key attachment download failed");
                    messageProcessor.onNext(R.string.pgp_public_key_import_failed);
                    if (fromInvitation) {
                        importWidgetItemProcessor.onNext(new PublicKeyImportWidgetItem(true, false, keySender));
                    }
                }));
    }

    public void clearDisposables() {
        // clear() disposes the current tasks but keeps the container usable, so later calls can
        // still add work.
        disposables.clear();
    }
}
