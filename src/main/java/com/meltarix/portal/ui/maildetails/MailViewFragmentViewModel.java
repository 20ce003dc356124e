/*
 * Backs the mail detail screen: it loads one mail and publishes its header, body, inbox ad, PGP
 * output, external-content hints, attachments and user messages through LiveData. Mail rows reach
 * initMail by three routes: repository updates for the starting id, the id relay that rereads a
 * row on an io thread, and direct loadMail calls. initMail sends ads to processInboxAd and other
 * mails to processMail, which downloads a missing body, hands an encrypted body to the PGP
 * delegate or renders the stored body. User actions go to command enqueuers, executors and
 * repositories, and onCleared disposes the shared CompositeDisposable that holds the Rx
 * subscriptions.
 */
package com.meltarix.portal.ui.maildetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jakewharton.rxrelay2.PublishRelay;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.architecture.SingleLiveData;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo;
import com.meltarix.portal.android.mail.mailsync.response.Loading;
import com.meltarix.portal.android.mail.mailsync.response.MailUriHelper;
import com.meltarix.portal.android.mail.mailsync.response.NotLoaded;
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsLoadingState;
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse;
import com.meltarix.portal.android.mail.tracking.DisplayedMailState;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo;
import com.meltarix.portal.cloud.SmartDriveCredentials;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.database.MailListItemTypeHelper;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.event.PublicKeyAttachmentEvent;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.html.HtmlSanitizer;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.smartinbox.SmartHeaderType;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.Attachment;
import com.meltarix.portal.ui.attachment.bottomview.AttachmentListItemRepresentation;
import com.meltarix.portal.ui.attachment.preview.AttachmentSaveStatus;
import com.meltarix.portal.ui.attachment.preview.AttachmentSaveToCloudEvent;
import com.meltarix.portal.ui.attachment.preview.AttachmentStatusWrapper;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.maildetails.viewitem.AskForPasswordViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.DecryptionErrorViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.InboxAdViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.LoadingViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.MailBodyItem;
import com.meltarix.portal.ui.maildetails.viewitem.MailViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.PgpSignatureViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.PublicKeyImportWidgetItem;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.OpenedFrom;
import com.meltarix.portal.util.viewmodel.Event;

import de.web.mobile.android.mail.R;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.collections4.set.UnmodifiableSet;

import timber.log.Timber;

/**
 * Lint's CheckResult warning is suppressed for the whole class, so Rx calls whose return value is
 * ignored are not flagged anywhere in it.
 */
@SuppressLint("CheckResult")
public class MailViewFragmentViewModel extends ViewModel {

    /**
     * Carries mail ids whose rows must be read again; initProcessor turns each id into a database
     * read. A relay cannot terminate with an error, so the repeated accept calls from reloadMail
     * and downloadEmailBody keep reaching the same subscriber.
     */
    private final PublishRelay<Long> processor = PublishRelay.create();
    /**
     * Header item for the open mail, set with setValue from processMail on the main thread;
     * trackMailBodyLinkClick reads it back to decide on tracking.
     */
    private final MutableLiveData<MailViewItem> mailLiveData = new MutableLiveData<>();
    private final MutableLiveData<InboxAdViewItem> inboxAdLiveData = new MutableLiveData<>();
    private final MutableLiveData<PublicKeyImportWidgetItem> keyImportWidgetLiveData = new MutableLiveData<>();
    /**
     * String resource ids for user-facing messages, posted from many methods; showLastError
     * reposts whatever value it holds.
     */
    private final SingleLiveData<Integer> messageLiveData = new SingleLiveData<>();
    private final MutableLiveData<PgpSignatureViewItem> pgpSignatureLiveData = new MutableLiveData<>();
    /**
     * Body to render. The third MailBodyItem argument is a body state, and printMail and
     * cleanTempBodyFile read the body URI held here.
     */
    private final MutableLiveData<MailBodyItem> mailBodyItem = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadExternalContent = new MutableLiveData<>();
    /**
     * Receives View.VISIBLE or View.GONE for the per-mail "load external content" hint;
     * handleExternalContent and setLoadExternalContentForMail write it.
     */
    private final MutableLiveData<Integer> loadExternalContentView = new MutableLiveData<>();
    /**
     * Receives View.VISIBLE or View.GONE for the hint about always allowing the sender's external
     * content; addSenderToKnownDatabase hides it.
     */
    private final MutableLiveData<Integer> loadExternalContentAlwaysView = new MutableLiveData<>();
    /**
     * Posted true by handleDispositionPart when a read receipt is expected and may be answered.
     */
    private final SingleLiveData<Boolean> dispositionNotification = new SingleLiveData<>();
    /**
     * Posted true after a receipt was sent and false after it was denied.
     */
    private final SingleLiveData<Boolean> dispositionNotificationHandledLiveData = new SingleLiveData<>();
    private final MutableLiveData<LoadingViewItem> loadingViewLiveData = new MutableLiveData<>();
    private final MutableLiveData<DecryptionErrorViewItem> decryptionErrorLiveData = new MutableLiveData<>();
    private final SingleLiveData<AskForPasswordViewItem> askForPasswordViewItemLiveData = new SingleLiveData<>();
    private final SingleLiveData<Boolean> askForPgpActivationView = new SingleLiveData<>();
    /**
     * Event-wrapped values below are posted for the UI to consume; unsubscribeUriEvent carries the
     * newsletter URI to open when one-click unsubscription is not offered.
     */
    private final MutableLiveData<Event<String>> unsubscribeUriEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<AttachmentStatusAndPosition>> saveAttachmentToFileStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> attachmentErrorLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event<AttachmentSaveToCloudEvent>> saveToCloudLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<AttachmentListItemRepresentation>> attachmentsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event<PublicKeyAttachmentEvent>> pgpKeyImportLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event<SmartHeaderFragmentData>> smartHeaderInfoLiveData = new MutableLiveData<>();
    /**
     * Lets only one body download start at a time: downloadEmailBody flips it from false to true,
     * the callback stores the download's success flag and errors reset it to false. After a
     * successful download it stays true, so later downloadEmailBody calls in this view model do
     * nothing.
     */
    private final AtomicBoolean bodyDownloadRunning = new AtomicBoolean(false);
    /**
     * Updated by the fragment; processMail shows the receipt dialog only while it is true, and
     * showSmartInboxTeaser copies it into the data it posts.
     */
    private boolean isFragmentVisible = false;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Makes the offline "preview shown" message appear at most once per view model, however often
     * the body download fails.
     */
    private boolean previewErrorShown = false;
    /**
     * Where the screen was opened from; the default UNKNOWN holds until setFolderOfOrigin is
     * called.
     */
    private OpenedFrom openedFrom = OpenedFrom.UNKNOWN;

    private final Preferences preferences;
    private final MailModuleTracker trackerHelper;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final MailProviderClient mailProviderClient;
    private final InboxAdDao inboxAdsDatabaseProviderClient;
    private final MailViewItemConverter mailViewItemConverter;
    private final KnownReceiversRepo knownReceiverRepo;
    private final RxCommandExecutor rxCommandExecutor;
    private final MailBodyDownloader messageBodyDownloader;
    private final ExternalContentManager externalContentManager;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    private final InlineResourceConverter inlineResourceConverter;
    private final PgpInviteDelegate pgpInviteDelegate;
    private final PgpBodyDelegate pgpBodyDelegate;
    private final Rfc822TokenizerWrapper rfc822TokenizerWrapper;
    private final InlineAttachmentDownloader inlineAttachmentDownloader;
    private final FolderHelperWrapper folderHelperWrapper;
    private final MailPrinter mailPrinter;
    private final NewsletterUnsubscribeCommandProvider newsletterUnsubscribeCommandProvider;
    private final AttachmentRepository attachmentRepository;
    private final SmartInboxPermissionStore smartInboxPermissionStore;
    private final Folder folder;
    private final MailRepository mailRepository;
    private final TrackingModulePlugin trackingModulePlugin;
    private final SaveAttachmentToFile saveAttachmentToFile;
    private final CrashManager crashManager;
    private final SmartActionsService smartActionsService;

    /**
     * Replaced by every initMail call, so action methods always work on the latest row that was
     * processed.
     */
    private Mail currentMail;
    /**
     * Taken from the mail in initMail; until the first initMail it stays 0, and getAccount looks
     * up the account for that id.
     */
    private long accountId;
    /**
     * Set once a body was rendered so repeated mail updates do not render it again;
     * triggerInlineAttachmentDownload clears it to force one more render with inline resources.
     */
    private boolean loadedBody;
    /**
     * Makes markMailAsRead enqueue its command at most once per view model.
     */
    private boolean alreadyMarkedAsRead;
    private boolean isInboxAd;
    private boolean isEncrypted;
    /**
     * Set after the PGP delegate delivered a decrypted body; processMail copies it into every
     * later view item so a reload keeps showing the mail as decrypted.
     */
    private boolean isSuccessfulDecrypted;
    private boolean isMenuOpened;
    /**
     * The user's choice to show external content for this mail in this session; it keeps the
     * per-mail hint hidden on later renders.
     */
    private boolean showExternalContentForMail;
    /**
     * Set when the inline attachment download completed; it stops further downloads and lets
     * displayMail swap in the converted body URI.
     */
    private boolean inlineAttachmentsLoaded;
    private PendingAttachmentDetail pendingAttachmentDetail;
    /**
     * Kept separately so subscribeToPublicKeyAttachmentDownloadProcessor can tell whether its
     * subscription is still alive and avoid subscribing twice.
     */
    private Disposable publicKeyAttachmentDownloadDisposable;

    public MailViewFragmentViewModel(final Mail mail, final MailModuleTracker trackerHelper,
                                     final PersistentCommandEnqueuer persistentCommandEnqueuer,
                                     final MailProviderClient mailProviderClient,
                                     final InboxAdDao inboxAdsDatabaseProviderClient,
                                     final MailViewItemConverter mailViewItemConverter,
                                     final Preferences preferences,
                                     final KnownReceiversRepo knownReceiverRepo,
                                     final RxCommandExecutor rxCommandExecutor,
                                     final MailBodyDownloader messageBodyDownloader,
                                     final ExternalContentManager externalContentManager,
                                     final ConnectivityManagerWrapper connectivityManagerWrapper,
                                     final InlineResourceConverter inlineResourceConverter,
                                     final PgpInviteDelegate pgpInviteDelegate,
                                     final PgpBodyDelegate pgpBodyDelegate,
                                     final Rfc822TokenizerWrapper rfc822TokenizerWrapper,
                                     final InlineAttachmentDownloader inlineAttachmentDownloader,
                                     final FolderHelperWrapper folderHelperWrapper,
                                     final MailPrinter mailPrinter,
                                     final NewsletterUnsubscribeCommandProvider newsletterUnsubscribeCommandProvider,
                                     final AttachmentRepository attachmentRepository,
                                     final SmartInboxPermissionStore smartInboxPermissionStore,
                                     final Folder folder,
                                     final MailRepository mailRepository,
                                     final TrackingModulePlugin trackingModulePlugin,
                                     final SaveAttachmentToFile saveAttachmentToFile,
                                     final CrashManager crashManager,
                                     final SmartActionsService smartActionsService) {
        // Only the starting mail is stored; accountId and the flags are filled in when initMail
        // processes a row.
        this.currentMail = mail;
        this.preferences = preferences;
        this.trackerHelper = trackerHelper;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.mailProviderClient = mailProviderClient;
        this.inboxAdsDatabaseProviderClient = inboxAdsDatabaseProviderClient;
        this.mailViewItemConverter = mailViewItemConverter;
        this.knownReceiverRepo = knownReceiverRepo;
        this.rxCommandExecutor = rxCommandExecutor;
        this.messageBodyDownloader = messageBodyDownloader;
        this.externalContentManager = externalContentManager;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.inlineResourceConverter = inlineResourceConverter;
        this.pgpInviteDelegate = pgpInviteDelegate;
        this.pgpBodyDelegate = pgpBodyDelegate;
        this.rfc822TokenizerWrapper = rfc822TokenizerWrapper;
        this.inlineAttachmentDownloader = inlineAttachmentDownloader;
        this.folderHelperWrapper = folderHelperWrapper;
        this.mailPrinter = mailPrinter;
        this.newsletterUnsubscribeCommandProvider = newsletterUnsubscribeCommandProvider;
        this.attachmentRepository = attachmentRepository;
        this.smartInboxPermissionStore = smartInboxPermissionStore;
        this.folder = folder;
        this.mailRepository = mailRepository;
        this.trackingModulePlugin = trackingModulePlugin;
        this.saveAttachmentToFile = saveAttachmentToFile;
        this.crashManager = crashManager;
        this.smartActionsService = smartActionsService;
        // The relay and delegate streams are wired before subscribeToMailUpdates starts, so work
        // triggered by the first mail update already has subscribers for its output. Every
        // subscription made here lives until onCleared disposes it.
        initProcessor();
        initPgpInviteDelegate();
        initPgpBodyDelegate();
        subscribeToMailUpdates();
    }

    /**
     * Forwards the delegate's key-import widget items and message ids into LiveData with
     * postValue, because the delegate may emit off the main thread. An error is logged and ends
     * that subscription.
     */
    private void initPgpInviteDelegate() {
        compositeDisposable.add(pgpInviteDelegate.getImportWidgetItemProcessor()
            .subscribe(keyImportWidgetLiveData::postValue, Timber::e));

        compositeDisposable.add(pgpInviteDelegate.getMessageProcessor()
            .subscribe(messageLiveData::postValue, Timber::e));
    }

    /**
     * Each PGP body stream maps one-to-one onto a LiveData field with postValue; errors are logged
     * and end only the failing stream.
     */
    private void initPgpBodyDelegate() {
        compositeDisposable.add(pgpBodyDelegate.getAskForPasswordViewItemProcessor()
            .subscribe(askForPasswordViewItemLiveData::postValue, Timber::e));

        compositeDisposable.add(pgpBodyDelegate.getDecryptionErrorViewItemProcessor()
            .subscribe(decryptionErrorLiveData::postValue, Timber::e));

        compositeDisposable.add(pgpBodyDelegate.getLoadingViewItemProcessor()
            .subscribe(loadingViewLiveData::postValue, Timber::e));

        compositeDisposable.add(pgpBodyDelegate.getMailBodyViewItemProcessor().subscribe(
                mailBodyViewItem -> {
                    // On a decrypted body the item is shown first, the decryption is tracked for
                    // the account, and then the mail is reloaded through mailDecryptionSuccessful.
                    mailBodyItem.postValue(mailBodyViewItem);
                    trackerHelper.callTracker(accountId, MailTrackerSections.PGP_MAIL_DECRYPTED);
                    mailDecryptionSuccessful();
                },
            Timber::e));

        compositeDisposable.add(pgpBodyDelegate.getPgpSignatureViewItemProcessor()
            .subscribe(pgpSignatureLiveData::postValue, Timber::e));
    }

    /**
     * The flag is set before reloading so processMail marks the freshly converted view item as
     * decrypted.
     */
    private void mailDecryptionSuccessful() {
        isSuccessfulDecrypted = true;
        reloadMail();
    }

    private void initProcessor() {

        // BackpressureStrategy.LATEST keeps only the newest id when database reads fall behind, so
        // a burst of reloads for the same mail ends in one read of the current row. The read and
        // initMail run on an io thread.
        compositeDisposable.add(processor.toFlowable(BackpressureStrategy.LATEST)
            .observeOn(Schedulers.io())
            .map(mailId -> {
                Timber.d("Map MailId to Mail");
                final Mail mail = mailProviderClient.getMail(mailId);
                // A mail that no longer exists gives an empty Optional and is dropped by the
                // filter, so nothing is shown or changed for it.
                return Optional.ofNullable(mail);
            })
            .filter(Optional::isPresent)
            .map(Optional::getValue)
            .subscribe(this::initMail, e -> Timber.e(e, "Could not load mail")));
    }

    private void subscribeToMailUpdates() {
        // Each updated row for the starting mail id goes through initMail on an io thread; an
        // error is logged and stops further updates.
        compositeDisposable.add(mailRepository.getMailUpdatesFlowable(currentMail.getId())
            .subscribeOn(Schedulers.io())
            .subscribe(this::initMail, Timber::e));
    }

    private void initMail(final Mail mail) {
        // currentMail and accountId are replaced before branching, so every later step and user
        // action sees the new row and its account.
        Timber.d("MailId: " + currentMail.getId() + " Loaded new Mail: : " + mail.toString());
        this.currentMail = mail;
        this.accountId = mail.getAccountId();
        // Ads and ordinary mails use separate LiveData fields, and isInboxAd records which path
        // ran.
        if (MailListItemTypeHelper.isInboxAd(mail)) {
            processInboxAd(mail);
        } else {
            processMail(mail);
        }
    }

    private void processMail(final Mail mail) {
        isInboxAd = false;
        // The view item is built on an io thread and delivered on the main thread, which is why
        // mailLiveData can use setValue. Then the body is handled: a missing body starts a
        // download, an encrypted body with PGP enabled goes to the decryption delegate, and any
        // other body is rendered with a PGP invite check.
        compositeDisposable.add(Single.fromCallable(() ->
            mailViewItemConverter.fromMailToMailViewItem(mail, folder)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mailViewItem -> {
                    // Carry a previous successful decryption over to the reloaded view item
                    mailViewItem.setSuccessFullyDecrypted(isSuccessfulDecrypted);

                    // Stored for printMail and isMailEncrypted, which read it later without the
                    // view item.
                    isEncrypted = mailViewItem.isEncrypted();
                    mailLiveData.setValue(mailViewItem);
                    if (!mailViewItem.isBodyDownloaded()) {
                        downloadEmailBody();
                    } else {
                        Account account = getAccount();
                        // An encrypted mail on an account without PGP enabled falls through to the
                        // plain rendering branch below.
                        if (mailViewItem.isEncrypted() && account.isPgpEnabled()) {
                            if (pgpBodyDelegate.needsDecryption()) {
                                // A body item with no content and state 4 is posted before
                                // decryption starts; the null password argument leaves the
                                // password to the delegate, which can ask for it through its
                                // password stream.
                                mailBodyItem.postValue(new MailBodyItem(null, null, 4));
                                pgpBodyDelegate.startDecrypting(mail.getId(), accountId, null, false);
                            }
                        } else {
                            loadMailBody(mail);
                            pgpInviteDelegate.handlePGPInvite(mail);
                        }
                        // The read-receipt prompt is only raised while the fragment is visible,
                        // and only on the branch where the body is already downloaded.
                        if (isFragmentVisible) {
                            handleDispositionPart(mail);
                        }
                    }
                },
                Timber::e));
    }

    private void processInboxAd(final Mail mail) {
        isInboxAd = true;
        // The ad is looked up by the mail's uid on an io thread and converted on the main thread.
        // If no ad is found, nothing is posted and the loading view stays as it is.
        compositeDisposable.add(Single.fromCallable(() ->
            inboxAdsDatabaseProviderClient.getInboxAdByUuidBlocking(mail.getUid())
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(data -> {
                if (data != null) {
                    inboxAdLiveData.setValue(mailViewItemConverter.fromMailToInboxAdViewItem(mail, data));
                    // Ends the loading view once the ad item is in place.
                    loadingViewLiveData.postValue(new LoadingViewItem(false, 0));
                }
            }, Timber::e));
    }

    public void trackTrustedMail() {
        try {
            // Tracks only mails whose trust flag is true and which carry a trusted logo id; a
            // missing check id is sent as an empty string.
            if (currentMail.isTrusted() != null && currentMail.isTrusted() && currentMail.getTrustedLogoId() != null) {
                String trustedCheckId = currentMail.getTrustedCheckId();
                if (trustedCheckId == null) {
                    trustedCheckId = "";
                }
                // getFolderType blocks the calling thread until the folder type is read on an io
                // thread.
                trackerHelper.trackingTrustedMail(
                    currentMail.getTrustedLogoId(),
                    trustedCheckId,
                    MailTrackerSections.TRUSTED_MAILDETAIL,
                    getFolderType(),
                    accountId);
            }
        } catch (Exception e) {
            Timber.e(e, "Error tracking trusted mail");
        }
    }

    public void trackPGAMail(long pgaMailIdComeFromMailListForTrack) {
        try {
            Timber.d("currentMail.getId(): %s", currentMail.getId().toString());
            // Tracks only when the id passed in is the id of the current mail and the mail has any
            // non-null trust flag, true or false, together with a trusted logo id.
            if (pgaMailIdComeFromMailListForTrack == currentMail.getId()
                && currentMail.isTrusted() != null && currentMail.getTrustedLogoId() != null) {

                trackerHelper.trackingPGAMail(
                    pgaMailIdComeFromMailListForTrack,
                    MailTrackerSections.PGA_MAILDETAIL);
            }
        } catch (Exception e) {
            Timber.e(e, "Error tracking PGA mail");
        }
    }

    public void trackMailAction(final HostTrackerSection trackerSection, String additionalLabels) {
        // Runs on an io thread and uses the folder given to the constructor, not currentMail's
        // folder id; the result is ignored and errors are only logged.
        compositeDisposable.add(Completable.fromAction(() -> {
            int folderType = FolderHelper.getFolderType(folder);
            trackerHelper.trackSingleMailAction(trackerSection, folderType, getMailId(), accountId, additionalLabels);
        })
            .subscribeOn(Schedulers.io())
            .subscribe(() -> {
            }, Timber::e));
    }

    public void trackMailAction(final HostTrackerSection trackerSection) {
        // Same as the two-argument form with no additional labels.
        trackMailAction(trackerSection, "");
    }

    public void trackMailBodyLinkClick(OpenedFrom openedFrom) {
        Account account = getAccount();
        // Link clicks are tracked only when the account exists and its tracking permissions allow
        // brain tracking.
        if (account == null || !accountAllowsTracking(account.getId(), trackingModulePlugin)) {
            return;
        }

        MailViewItem mailViewItem = mailLiveData.getValue();
        // Only smart mails are tracked, which needs a loaded view item and a folder.
        if (mailViewItem != null && isSmartMail(mailViewItem) && folder != null) {
            // The label "source=NLWV" is added only for clicks coming from the newsletter web
            // view; every other origin sends an empty label.
            final String additionalLabels = openedFrom == OpenedFrom.NEWSLETTER_WEBVIEW ? "source=NLWV" : "";

            compositeDisposable.add(Completable.fromAction(() -> trackerHelper.trackSingleMailAction(
                MailTrackerSections.MAILVIEW_CLICK_BODY_LINK,
                folderHelperWrapper.getFolderServiceType(folder),
                getMailId(),
                accountId,
                additionalLabels))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Timber::e));

            String trustedLogoId = mailViewItem.getTrustedLogoId();
            String trustedCheckId = mailViewItem.getTrustedCheckId();
            // Every occurrence of the "../../Mail/" prefix is removed from the uid, so
            // "../../Mail/123" becomes "123" for the link-click event.
            final String mailId = mailViewItem.getMailUid().replace("../../Mail/", "");

            // The second event is sent only when both trusted ids are known; the first event above
            // is sent regardless.
            if (trustedLogoId != null && trustedCheckId != null) {
                compositeDisposable.add(Completable.fromAction(() -> trackerHelper.trackingPGAMailLinkClick(
                    trustedLogoId,
                    trustedCheckId,
                    mailId,
                    accountId))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> {
                    }, Timber::e));
            }
        }
    }

    /**
     * Returns true when the smart header type of the MailViewItem is neither NONE nor IMPORTANT.
     *
     * @param mailViewItem to check
     * @return true if mail is smart
     */
    private static boolean isSmartMail(MailViewItem mailViewItem) {
        return mailViewItem.getSmartHeaderType() != SmartHeaderType.NONE && mailViewItem.getSmartHeaderType() != SmartHeaderType.IMPORTANT;
    }

    private static boolean accountAllowsTracking(Long accountId, TrackingModulePlugin trackingPlugin) {
        // A missing tracking info for the account counts as not allowed.
        TrackingAccountInfo accountInfo = trackingPlugin.getTrackingAccountInfo(accountId);
        return (accountInfo != null && accountInfo.getTrackingPermissions().isBrainTrackingAllowed());
    }

    @Override
    protected void onCleared() {
        // Decryption is cancelled first so the delegate stops producing output. The temp body file
        // is deleted while mailBodyItem still holds its URI, then all subscriptions are disposed
        // and the displayed state is cleared if it belongs to this mail.
        pgpBodyDelegate.cancelDecryption();
        cleanTempBodyFile();
        disposeIfNeeded(compositeDisposable);
        if (pgpInviteDelegate != null) {
            pgpInviteDelegate.clearDisposables();
        }
        invalidateDisplayedMailStateFor(currentMail.getId());
    }

    private void invalidateDisplayedMailStateFor(Long mailId) {
        // Clears the shared displayed state only when it was recorded for this mail, so a state
        // recorded for another mail is kept.
        if (trackerHelper.getDisplayedMailState() != null &&
            trackerHelper.getDisplayedMailState().getMailId() == mailId) {
            trackerHelper.setDisplayedMailState(null);
        }
    }

    private void disposeIfNeeded(final Disposable disposable) {
        // Disposing twice is avoided by checking isDisposed first; a null disposable is ignored.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void cleanTempBodyFile() {
        MailBodyItem value = mailBodyItem.getValue();
        // Nothing happens when no body item or no body URI exists.
        if (value != null && value.getBodyUri().isPresent()) {
            final Uri uri = Uri.parse(value.getBodyUri().getValue());
            final String path = uri.getPath();
            if (path != null) {
                final File file = new File(path);
                // Only files whose names start with "inlined_body_" are deleted; other body files
                // stay in place. The log line records whether deletion succeeded.
                if (file.getName().startsWith("inlined_body_")) {
                    Timber.d("Clean up file: %s - %s", file, file.delete());
                }
            }
        }
    }

    public void setFragmentVisible(boolean fragmentVisible) {
        isFragmentVisible = fragmentVisible;
    }

    public long getMailId() {
        return currentMail.getId();
    }

    public final long getAccountId() {
        return accountId;
    }

    public final long getFolderId() {
        return currentMail.getFolderId();
    }

    public final boolean isStarred() {
        // A null starred flag counts as not starred.
        return Boolean.TRUE.equals(currentMail.isStarred());
    }

    public final boolean isInboxAd() {
        return isInboxAd;
    }

    public boolean isSpamFolderAvailable() {
        Account account = getAccount();
        // The spam folder counts as available when the account exists and its spam folder name is
        // not "-NONE-", compared ignoring case.
        return account != null && !"-NONE-".equalsIgnoreCase(account.getSpamFolderName());
    }

    public int getFolderType() {
        // Reads the folder's service type on an io thread and blocks the caller on the future
        // until it is known.
        Flowable<Integer> folderTypeFlowable = Flowable.fromCallable(() ->
            folderHelperWrapper.getFolderServiceType(currentMail.getFolderId()));

        try {
            return folderTypeFlowable.subscribeOn(Schedulers.io())
                .toFuture().get();
        } catch (Exception e) {
            Timber.e(e, "Error getFolderType");
            // Any failure of the lookup, including interruption, returns the fixed fallback 7.
            return 7;
        }
    }

    public boolean isUnsubscribeableNewsletter() {
        // True when the mail has an unsubscribe URI that StringUtils.isEmpty does not count as
        // empty.
        return !StringUtils.isEmpty(currentMail.getNewsletterUnsubscribeUri());
    }

    public LiveData<MailViewItem> getMailLiveData() {
        return mailLiveData;
    }

    public LiveData<Event<AttachmentStatusAndPosition>> getSaveAttachmentToFileStatusLiveData() {
        return saveAttachmentToFileStatusLiveData;
    }

    public LiveData<Event<AttachmentSaveToCloudEvent>> getSaveToCloudLiveData() {
        return saveToCloudLiveData;
    }

    public LiveData<Event<Integer>> getAttachmentErrorLiveData() {
        return attachmentErrorLiveData;
    }

    public LiveData<InboxAdViewItem> getInboxAdLiveData() {
        return inboxAdLiveData;
    }

    public LiveData<PublicKeyImportWidgetItem> getKeyImportWidgetLiveData() {
        return keyImportWidgetLiveData;
    }

    public LiveData<Integer> getMessageLiveData() {
        return messageLiveData;
    }

    public LiveData<MailBodyItem> getMailBodyItem() {
        return mailBodyItem;
    }

    public LiveData<PgpSignatureViewItem> getPgpSignatureLiveData() {
        return pgpSignatureLiveData;
    }

    public LiveData<Boolean> getLoadExternalContent() {
        return loadExternalContent;
    }

    public LiveData<Integer> getLoadExternalContentView() {
        return loadExternalContentView;
    }

    public LiveData<Integer> getLoadExternalContentAlwaysView() {
        return loadExternalContentAlwaysView;
    }

    public LiveData<Boolean> getDispositionNotification() {
        return dispositionNotification;
    }

    public LiveData<Boolean> getDispositionNotificationHandledLiveData() {
        return dispositionNotificationHandledLiveData;
    }

    public LiveData<LoadingViewItem> getLoadingViewLiveData() {
        return loadingViewLiveData;
    }

    public LiveData<DecryptionErrorViewItem> getDecryptionErrorLiveData() {
        return decryptionErrorLiveData;
    }

    public LiveData<AskForPasswordViewItem> getAskForPasswordViewItemLiveData() {
        return askForPasswordViewItemLiveData;
    }

    public LiveData<Boolean> getAskForPgpActivationView() {
        return askForPgpActivationView;
    }

    public LiveData<Event<String>> getUnsubscribeUriEvent() {
        return unsubscribeUriEvent;
    }

    public LiveData<List<AttachmentListItemRepresentation>> getAttachmentsLiveData() {
        return attachmentsLiveData;
    }

    public LiveData<Event<PublicKeyAttachmentEvent>> getPgpKeyImportLiveData() {
        return pgpKeyImportLiveData;
    }

    public LiveData<Event<SmartHeaderFragmentData>> getSmartHeaderInfoLiveData() {
        return smartHeaderInfoLiveData;
    }

    public void printMail(String subject, String from, String to, String timeStamp, Context context) {
        // Printing needs a body URI; an encrypted mail is refused with its own message, and a
        // missing body posts the general "not possible" message.
        MailBodyItem item = mailBodyItem.getValue();
        if (item != null && item.getBodyUri().isPresent()) {
            if (!isEncrypted) {
                mailPrinter.startPrintJob(item.getBodyUri().getValue(), subject, from, to, timeStamp, context);
                trackMailAction(MailTrackerSections.MAILVIEW_PRINT);
            } else {
                messageLiveData.postValue(R.string.mail_view_encrypted_printing_not_supported);
            }
        } else {
            messageLiveData.postValue(R.string.mail_view_printing_not_possible);
        }
    }

    public void toggleStar() {
        // A null starred flag counts as unstarred, so the first toggle stars the mail. The local
        // row is updated at once, the change is enqueued for the server and the matching tracker
        // section is sent.
        final boolean newIsStarred = !Boolean.TRUE.equals(currentMail.isStarred());
        currentMail.setStarred(newIsStarred);
        persistentCommandEnqueuer.toggleStar(accountId, currentMail.getId(), newIsStarred);
        final HostTrackerSection trackerSection;
        if (newIsStarred) {
            trackerSection = MailTrackerSections.MAILVIEW_FAVORITE_ENABLE;
        } else {
            trackerSection = MailTrackerSections.MAILVIEW_FAVORITE_DISABLE;
        }
        trackMailAction(trackerSection);
    }

    public void deleteMail() {
        // Enqueued as a persistent command; the local copy is left as it is.
        persistentCommandEnqueuer.deleteMessageById(accountId, currentMail.getId());
    }

    public void loadMail() {
        Timber.d("Starting to load new mail %s", currentMail.getId());
        // Processes the mail held now and loads its attachment list; later rows arrive through the
        // update stream and the relay.
        initMail(currentMail);
        loadAttachments();
    }

    private void reloadMail() {
        Timber.d("Reload mail %s", currentMail.getId());
        // Goes through the relay so the row is reread from the database rather than reusing the
        // in-memory copy.
        processor.accept(currentMail.getId());
        loadAttachments();
    }

    public void triggerInlineAttachmentDownload() {
        // Runs once per view model after success; if the download fails the flag stays false and a
        // later call tries again.
        if (!inlineAttachmentsLoaded) {
            compositeDisposable.add(inlineAttachmentDownloader.downloadInlineAttachments(currentMail.getId(), accountId,
                optional -> {
                    if (optional.isPresent()) {
                        Timber.d("Downloaded attachment %s", optional.getValue().getCid());
                    }
                },
                () -> {
                    // Clearing loadedBody lets loadMailBody render again, and with
                    // inlineAttachmentsLoaded set displayMail now converts inline resources in the
                    // HTML body.
                    loadedBody = false;
                    inlineAttachmentsLoaded = true;
                    reloadMail();
                },
                e -> messageLiveData.postValue(R.string.mailview_inline_attachments_download_failed)));
        }
    }

    public void addSenderToKnownDatabase() {
        // Marks the sender as known on the command executor, then hides the "always load" hint.
        rxCommandExecutor.execute(() -> {
            knownReceiverRepo.addOrSetFlag(
                currentMail.getSender(),
                rfc822TokenizerWrapper.getAddressFromFirstToken(currentMail.getFrom()),
                true);
            loadExternalContentAlwaysView.postValue(View.GONE);
        });
    }

    public void setLoadExternalContentForMail() {
        // The flag keeps the hint hidden on later renders; the hint is hidden at once with
        // setValue, so this must be called on the main thread, and the per-mail setting is stored
        // asynchronously.
        showExternalContentForMail = true;
        loadExternalContentView.setValue(View.GONE);
        rxCommandExecutor.execute(() -> mailProviderClient.setShowPicturesForMail(currentMail.getId(), true));
    }

    private void loadMailBody(Mail mail) {
        // Once a body was rendered, later updates skip this block until
        // triggerInlineAttachmentDownload clears loadedBody.
        if (!loadedBody) {
            Timber.d("Loading mail body for id: %s ", mail.getId());
            // Values 1, 2, 4 and 5 display the body and mark it loaded. Value 3 posts a
            // placeholder without setting loadedBody, so a later call tries again. Value 0 ends
            // the loading view with an empty body. Any other value is reported as a handled crash
            // and leaves loadedBody false.
            switch (bodyState(mail)) {
                case 1:
                case 2:
                case 4:
                case 5:
                    displayMail(mail);
                    loadedBody = true;
                    Timber.d("Loaded mail body for id: %s ", mail.getId());
                    break;
                case 3:
                    // The placeholder carries the mail's current body state, 3 on this branch.
                    mailBodyItem.postValue(new MailBodyItem(null, null, bodyState(mail)));
                    Timber.d("Still downloading mail body for id: %s ", mail.getId());
                    break;
                case 0:
                    loadingViewLiveData.postValue(new LoadingViewItem(false, 0));
                    mailBodyItem.postValue(new MailBodyItem(null, null, bodyState(mail)));
                    loadedBody = true;
                    Timber.d("Loaded mail body for id: %s ", mail.getId());
                    break;
                default:
                    // The handled crash records a body state that none of the cases covers.
                    crashManager.submitHandledCrash(new BodyDownloadedMismatchException(),
                            BodyDownloadedMismatchException.MESSAGE);
                    break;
            }
        }

    }

    public void downloadEmailBody() {
        // Only the caller that flips the guard from false to true starts a download; concurrent
        // calls return at once.
        if (bodyDownloadRunning.compareAndSet(false, true)) {
            if (!loadedBody) {
                // The loading view is shown only when no body was rendered yet, so a refresh over
                // a visible body does not blank it.
                loadingViewLiveData.postValue(new LoadingViewItem(true, 0));
            }
            Timber.d("Downloading mail body for id: %s ", currentMail.getId());
            compositeDisposable.add(
                messageBodyDownloader.download(currentMail.getId(),
                    b -> {
                        // The success flag is stored as the guard value, so after a successful
                        // download it stays set.
                        bodyDownloadRunning.set(b);
                        Timber.d("Downloaded mail body for id: %s ", currentMail.getId());
                        if (b) {
                            // Encrypted mails are not loaded here. Their body goes through the PGP
                            // branch of processMail instead. Others are read anew through the relay:
                            // currentMail may still be the row from before the download.
                            if (!mailViewItemConverter.isEncryptedMail(currentMail)) {
                                processor.accept(currentMail.getId());
                            }
                        } else {
                            // A reported failure shows the fallback body and the matching message.
                            showBodyCouldNotBeDownloaded(currentMail);
                        }
                    },
                    e -> {
                        Timber.e(e, "Error loading mail body");
                        // The guard is released on error so a later call can try the download
                        // again.
                        bodyDownloadRunning.set(false);

                        showBodyCouldNotBeDownloaded(currentMail);
                    }
                )
            );
        }
    }

    @VisibleForTesting
    void showBodyCouldNotBeDownloaded(Mail currentMail) {
        // With a mail, the stored text body is read asynchronously; without one, an empty body
        // with state 4 is set at once on the calling thread.
        if (currentMail != null) {
            fetchTextBodyAndSetMailBodyItem(currentMail);
        } else {
            mailBodyItem.setValue(new MailBodyItem(null, null, 4));
        }
        // Online, the loading error is posted every time; offline, the preview message is posted
        // only on the first failure.
        if (connectivityManagerWrapper.isConnectedToInternet()) {
            messageLiveData.postValue(R.string.error_mail_body_loading);
        } else if (!previewErrorShown) {
            previewErrorShown = true;
            messageLiveData.postValue(R.string.error_mail_body_preview_shown);
        }
        // The loading view is always ended, whichever message was chosen.
        loadingViewLiveData.postValue(new LoadingViewItem(false, 0));
    }

    private void fetchTextBodyAndSetMailBodyItem(Mail currentMail) {
        compositeDisposable.add(Observable.fromCallable(() -> {
            String textBody = mailProviderClient.getMailTextBody(currentMail.getId());
            if (textBody == null) {
                // A null text body becomes an empty string because RxJava 2 does not allow
                // fromCallable to emit null.
                textBody = "";
            }
            return textBody;
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(textBody -> {
                // Non-blank text is htmlified and shown with state 2. Blank text gives state 0
                // when the mail's text body state is 3, and state 4 otherwise.
                if (textBody != null && !textBody.trim().isEmpty()) {
                    mailBodyItem.setValue(new MailBodyItem(null, HtmlSanitizer.htmlify(textBody), 2));
                } else if (currentMail.getTextBodyDownloaded() == 3) {
                    mailBodyItem.setValue(new MailBodyItem(null, null, 0));
                } else {
                    mailBodyItem.setValue(new MailBodyItem(null, null, 4));
                }
            }, e -> Timber.e(e, "Error reading mail text body")));
    }

    private void displayMail(final Mail mail) {
        // The HTML body URI from the row is used as is unless the inline conversion below replaces
        // it.
        String htmlBodyUri = mail.getLocalBodyUri();
        String textBody = "";
        // For any body state other than 1 the text body is read from the provider, on the calling
        // thread.
        if (bodyState(mail) != 1) {
            textBody = mailProviderClient.getMailTextBody(currentMail.getId());
        } else {
            // For state 1 the URI is swapped for a converted one only when the mail has
            // attachments and images and the inline attachments were downloaded; a null conversion
            // result keeps the original URI.
            if (Boolean.TRUE.equals(mail.hasAttachments()) && Boolean.TRUE.equals(mail.hasImages()) && inlineAttachmentsLoaded) {
                final Uri htmlBodyUristring = Uri.parse(htmlBodyUri);
                final Uri localBodyUri = inlineResourceConverter.convertInlineResources(accountId, mail.getId(), htmlBodyUristring);
                if (localBodyUri != null) {
                    htmlBodyUri = localBodyUri.toString();
                }
            }
        }

        final MailBodyItem mailBodyViewItem;
        // An HTML display part is shown from its URI alone, other display parts also get the text
        // body, and a mail with neither gets an empty body with state 0.
        if (Boolean.TRUE.equals(mail.hasHtmlDisplayPart())) {
            mailBodyViewItem = new MailBodyItem(htmlBodyUri, null, bodyState(mail));
        } else if (Boolean.TRUE.equals(mail.hasDisplayParts())) {
            mailBodyViewItem = new MailBodyItem(htmlBodyUri, textBody, bodyState(mail));
        } else {
            mailBodyViewItem = new MailBodyItem(null, "", 0);
        }
        // The external-content decision is posted before the body item, and it may start the
        // inline attachment download.
        handleExternalContent(mail);
        mailBodyItem.postValue(mailBodyViewItem);
        // The loading view is ended only when the new item does not report loading.
        if (!mailBodyViewItem.isLoading()) {
            loadingViewLiveData.postValue(new LoadingViewItem(false, 0));
        }
    }

    private void handleExternalContent(final Mail mail) {
        final String rawFrom = mail.getFrom();
        // The first address token of the From header identifies the sender; a null result is
        // passed on as an empty string.
        final String sender = rfc822TokenizerWrapper.getAddressFromFirstToken(rawFrom);
        final String senderValue = sender != null ? sender : "";
        boolean shouldLoadExternalContentFromSender = externalContentManager.shouldShowExternalContentOfMailsFromSender(senderValue);

        boolean shouldLoadExternalContentForMail = mail.shouldShowPictures() != null && mail.shouldShowPictures();
        // Four sources can allow external content: a trusted mail, the stored per-mail setting,
        // the sender being allowed, and the manager's automatic rule for this mail and account.
        // For example, an untrusted mail with images, none of the four set and no user choice,
        // loads nothing and shows the per-mail hint as VISIBLE.
        boolean shouldLoadExternalContent = externalContentManager.isAllowedToLoadContentAutomatically(mail, accountId);
        boolean loadExternalContentFinal = shouldShowImages(mail, shouldLoadExternalContentFromSender, shouldLoadExternalContentForMail, shouldLoadExternalContent);

        loadExternalContent.postValue(loadExternalContentFinal);

        // Inline attachments are fetched only when external content will load and the mail has
        // attachments.
        if (loadExternalContentFinal && Boolean.TRUE.equals(mail.hasAttachments())) {
            triggerInlineAttachmentDownload();
        }

        // Hints are considered only when automatic loading is off and needsToShowHint holds. A
        // stored per-mail setting shows the "always" hint instead of the per-mail one, and a
        // choice made in this session keeps the per-mail hint hidden; every other case hides both
        // hints.
        if (!shouldLoadExternalContent && needsToShowHint(mail, shouldLoadExternalContentFromSender)) {
            if (shouldLoadExternalContentForMail) {
                loadExternalContentAlwaysView.postValue(View.VISIBLE);
            } else if (showExternalContentForMail) {
                loadExternalContentView.postValue(View.GONE);
            } else {
                loadExternalContentView.postValue(View.VISIBLE);
            }
        } else {
            loadExternalContentView.postValue(View.GONE);
            loadExternalContentAlwaysView.postValue(View.GONE);
        }
    }

    private boolean needsToShowHint(final Mail mail, final boolean shouldLoadExternalContentFromSender) {
        // A hint is needed only for mails with images whose sender is not allowed and which are
        // not trusted; null flags count as false.
        return Boolean.TRUE.equals(mail.hasImages()) && !shouldLoadExternalContentFromSender
            && !Boolean.TRUE.equals(mail.isTrusted());
    }

    private boolean shouldShowImages(final Mail mail, final boolean shouldLoadExternalContentFromSender, final boolean shouldLoadExternalContentForMail,
                                     final boolean shouldLoadExternalContent) {
        // Any one of the four sources is enough; a null trust flag counts as false.
        return Boolean.TRUE.equals(mail.isTrusted()) || shouldLoadExternalContentForMail ||
            shouldLoadExternalContentFromSender || shouldLoadExternalContent;
    }

    private void handleDispositionPart(final Mail mail) {
        // Only posts true; when no receipt is expected, nothing is posted.
        if (shouldShowDispositionDialog(mail)) {
            dispositionNotification.postValue(true);
        }
    }

    private boolean shouldShowDispositionDialog(final Mail mail) {
        Boolean isDispositionExpected = mail.isDispositionNotificationExpected();
        // Needs a folder type that supports receipts, an expected receipt and an internet
        // connection; getFolderType blocks the caller while it is read.
        return folderSupportsDispositionNotification(getFolderType()) && Boolean.TRUE.equals(isDispositionExpected) &&
            connectivityManagerWrapper.isConnectedToInternet();
    }

    public void showSmartInboxTeaser(String accountUid, final MailViewItem mailViewItem) {
        // A null or empty account uid is logged and nothing is posted.
        if (accountUid == null || accountUid.length() <= 0) {
            Timber.e("accountUid is " + accountUid + ". Don't showSmartInboxTeaser()");
            return;
        }
        // Runs on an io thread. When smart actions are available, a Loading state is posted first
        // and the final data follows, so the UI can receive two events; otherwise only one event
        // with NotLoaded is posted.
        compositeDisposable.add(Observable.fromCallable(() -> smartInboxPermissionStore.shouldShowSmartInboxTeaserForNewsletterMail(accountUid))
            .map(shouldShowSmartInboxOnBoardingWizard -> {

                SmartActionsLoadingState state = NotLoaded.INSTANCE;
                if (smartActionsService.isSmartActionsAvailableFor(getAccount(), mailViewItem.getSmartHeaderType())) {
                    SmartHeaderFragmentData smartHeaderFragmentDataLoading = new SmartHeaderFragmentData(
                        mailViewItem,
                        shouldShowSmartInboxOnBoardingWizard,
                        isFragmentVisible,
                        Loading.INSTANCE);

                    smartHeaderInfoLiveData.postValue(new Event<>(smartHeaderFragmentDataLoading));

                    // The actions are requested in the device's default language, such as "de",
                    // for the mail id parsed from the view item's uid.
                    String language = Locale.getDefault().getLanguage();
                    SmartActionsResponse actions = smartActionsService.getSmartActions(accountUid, MailUriHelper.parseMailId(mailViewItem.getMailUid()), language);
                    // A null response keeps the NotLoaded state in the final event.
                    if (actions != null) {
                        state = actions;
                    }
                }

                return new SmartHeaderFragmentData(
                    mailViewItem,
                    shouldShowSmartInboxOnBoardingWizard,
                    isFragmentVisible,
                    state);
            })
            .subscribeOn(Schedulers.io())
            .subscribe(smartHeaderFragmentData -> smartHeaderInfoLiveData.postValue(new Event<>(smartHeaderFragmentData)),
                throwable -> Timber.d("Error accessing the shouldShowSmartInboxOnBoardingWizard permission")));
    }

    public void denyDispositionNotification() {
        // A null command means no account was found, and nothing is sent.
        final Completable denyDispositionNotificationCommand = createDenyDispositionNotificationCommand(currentMail.getMailBodyUri());
        if (denyDispositionNotificationCommand != null) {
            compositeDisposable.add(denyDispositionNotificationCommand.subscribe(() -> {
                dispositionNotificationHandledLiveData.postValue(false);
                Timber.d("Read receipt denied.");
                // The receipt flag is cleared only on the in-memory mail, after the server call
                // succeeded.
                currentMail.setDispositionNotificationExpected(false);
            }, new RxCommandExecutor.LogErrorAction(this)));
        }
    }

    public void sendDispositionNotification() {
        // Like the deny path, but without the body URI; the handled flag is posted as true.
        final Completable executeCommand = createDispositionNotificationCommand();
        if (executeCommand != null) {
            compositeDisposable.add(executeCommand.subscribe(() -> {
                dispositionNotificationHandledLiveData.postValue(true);
                Timber.d("Read receipt send.");
                currentMail.setDispositionNotificationExpected(false);

            }, new RxCommandExecutor.LogErrorAction(this)));
        }
    }

    private Completable createDispositionNotificationCommand() {
        // Returns null when no account exists for accountId; both callers check for that.
        final Account account = getAccount();

        if (account != null) {
            final SendDispositionNotificationRestCommand command = new SendDispositionNotificationRestCommand(account, getMailId());
            return rxCommandExecutor.asyncObservable(command);
        }
        return null;
    }

    private Completable createDenyDispositionNotificationCommand(String mailBodyUri) {
        final Account account = getAccount();

        if (account != null) {
            final SendDenyDispositionNotificationRestCommand command = new SendDenyDispositionNotificationRestCommand(account, getMailId(), mailBodyUri);
            return rxCommandExecutor.asyncObservable(command);
        }
        return null;
    }

    public void downloadAndImportPublicKey() {
        // Runs on an io thread. The download subscription is set up before the invite is accepted,
        // so a key attachment emitted by the delegate is already caught and imported.
        compositeDisposable.add(Completable.fromAction(() -> {
            Account account = getAccount();
            if (account != null && account.isPgpEnabled()) {
                subscribeToPublicKeyAttachmentDownloadProcessor();
                pgpInviteDelegate.acceptInvite();
            } else {
                // Without an account or with PGP disabled, the UI is asked to offer PGP activation
                // instead.
                askForPgpActivationView.postValue(true);
            }
        }).subscribeOn(Schedulers.io()).subscribe(
            () -> {
            },
            Timber::e));
    }

    public void cancelDecryption() {
        pgpBodyDelegate.cancelDecryption();
    }

    public void startDecrypting(final String password, boolean shouldSavePassword) {
        // Passes the user's password and whether to save it, for the current mail and account.
        pgpBodyDelegate.startDecrypting(currentMail.getId(), accountId, password, shouldSavePassword);
    }

    public void markMailAsRead() {
        // The read state is recorded before the mark command is enqueued, so it still holds the
        // mail's unread flag as it was when displayed.
        rememberReadStateBeforeMailIsDisplayedAndMarked();
        if (!alreadyMarkedAsRead) {
            Timber.v("Mark mail as read %s", currentMail.getId());
            persistentCommandEnqueuer.toggleUnread(accountId, currentMail.getId(), false);
            alreadyMarkedAsRead = true;
        }
    }

    private void rememberReadStateBeforeMailIsDisplayedAndMarked() {
        DisplayedMailState mailState = trackerHelper.getDisplayedMailState();
        // A state already recorded for this mail is kept, so repeated calls do not overwrite the
        // first unread flag.
        if (mailState == null || currentMail.getId() != mailState.getMailId()) {
            trackerHelper.setDisplayedMailState(new DisplayedMailState(currentMail.getId(), currentMail.isUnread()));
        }
    }

    public void moveMail(final long targetFolderId) {
        Set<Long> mailIds = new HashSet<>();
        mailIds.add(currentMail.getId());
        // A single-element set is wrapped as unmodifiable before it is handed to the enqueuer; no
        // account id is passed.
        persistentCommandEnqueuer.moveMessages(UnmodifiableSet.unmodifiableSet(mailIds), targetFolderId);
    }

    public Mail getCurrentMail() {
        return currentMail;
    }

    public void markAsSpam() {
        persistentCommandEnqueuer.setSpam(accountId, currentMail.getId(), true);
    }

    public void markAsNoSpam() {
        persistentCommandEnqueuer.setSpam(accountId, currentMail.getId(), false);
    }

    public void markAsUnread() {
        // alreadyMarkedAsRead is not cleared here, so a later markMailAsRead in this view model
        // enqueues nothing.
        persistentCommandEnqueuer.toggleUnread(accountId, currentMail.getId(), true);
    }

    public void unsubscribeFromNewsletter() {
        final String unsubscribeUrl = currentMail.getNewsletterUnsubscribeUri();
        // Only a null URI is skipped here, so an empty URI still takes one of the two paths below.
        if (unsubscribeUrl != null) {
            if (currentMail.isOneClickNewsletterUnsubscription()) {
                // One-click unsubscription runs as a command and reports its boolean result as a
                // success or error message.
                rxCommandExecutor.execute(newsletterUnsubscribeCommandProvider.getNewsletterOneClickUnsubscribeCommand(unsubscribeUrl), success -> {
                    if (success) {
                        messageLiveData.postValue(R.string.success_one_click_unsubscribe);
                    } else {
                        messageLiveData.postValue(R.string.error_one_click_unsubscribe);
                    }
                });
            } else {
                // Otherwise the URI is handed to the UI to open.
                unsubscribeUriEvent.postValue(new Event<>(unsubscribeUrl));
            }
        }
    }

    void saveAttachmentOnDevice(final Long attachmentId, int position) {
        // Without a connection only the no-connection error is posted.
        if (connectivityManagerWrapper.isConnectedToInternet()) {
            Observable<AttachmentStatusWrapper> saveAttachmentOnDeviceObservable = saveAttachmentToFile.getSaveAttachmentOnDeviceObservable(attachmentId, getAccountId());

            // IN_PROGRESS is posted at once for the list position, before the save starts, and
            // every later status is posted with the same position.
            saveAttachmentToFileStatusLiveData.postValue(
                new Event<>(new AttachmentStatusAndPosition(
                    new AttachmentStatusWrapper(null, AttachmentSaveStatus.IN_PROGRESS),
                    position)));

            compositeDisposable.add(saveAttachmentOnDeviceObservable
                .subscribeOn(Schedulers.io())
                .subscribe(attachmentStatusWrapper -> saveAttachmentToFileStatusLiveData.postValue(
                    new Event<>(new AttachmentStatusAndPosition(attachmentStatusWrapper, position))),
                    throwable -> {
                        Timber.e(throwable);
                        attachmentErrorLiveData.postValue(new Event<>(R.string.msgAttachmentsCouldNotBeLoaded));

                        // Failures caused by an IOException only show the message; all others are
                        // also reported as handled crashes.
                        if (!(throwable.getCause() instanceof IOException)) {
                            crashManager.submitHandledCrash(throwable, "Failure in saveAttachmentOnDevice()");
                        }
                    }));
        } else {
            attachmentErrorLiveData.postValue(new Event<>(R.string.toast_no_connection));
        }
    }

    void saveToCloud(final long attachmentId, String attachmentUri, String attachmentName, final String temporaryUri) {

        // Needs a connection and non-empty temporary URI, attachment URI and name; the temporary
        // URI is only checked, and the URI emitted by the repository is the one sent on.
        if (hasActiveNetworkConnection()) {
            if (!StringUtils.isEmpty(temporaryUri) && !StringUtils.isEmpty(attachmentUri) && !StringUtils.isEmpty(attachmentName)) {

                Observable<String> blockingObservable = attachmentRepository.getSaveToCloudObservable(getMailId(), attachmentUri, getAccountId());

                compositeDisposable.add(blockingObservable
                    .subscribeOn(Schedulers.io())
                    .subscribe(temporaryStoreUri -> {
                        // Credentials are built from the current account on the io thread for each
                        // emitted URI.
                        Account account = getAccount();
                        SmartDriveCredentials credentials =
                            new SmartDriveCredentials(account.getUuid(), account.getAndroidAccount(), account.getMobileContextEndpoint());
                        saveToCloudLiveData.postValue(new Event<>(new AttachmentSaveToCloudEvent(credentials, attachmentName, attachmentId, temporaryStoreUri)));
                    }, this::handleErrorDuringRequestingCloudUploadUri)
                );
            } else {
                Timber.w("Cannot upload attachment to SD, because attachment.androidStoreData is null or empty: %s",
                    attachmentName);
                attachmentErrorLiveData.postValue(new Event<>(R.string.tus_upload_error_cant_extract_temp_url));
            }
        } else {
            attachmentErrorLiveData.postValue(new Event<>(R.string.toast_no_connection));
        }
    }

    public void importPublicPgpKey(Attachment attachment) {
        // Each import event from the repository is posted to the UI; errors are only logged.
        compositeDisposable.add(attachmentRepository.triggerPgpKeyImport(attachment)
            .subscribeOn(Schedulers.io())
            .subscribe(event -> pgpKeyImportLiveData.postValue(new Event<>(event)),
                error -> Timber.e(error, "Error triggerPgpKeyImport")));
    }

    public boolean isMailEncrypted() {
        return isEncrypted;
    }

    public boolean isCloudFeatureAvailable() {
        Account account = getAccount();
        // Cloud saving counts as available when an account exists and its brand is not 3.
        return account != null && account.getBrand() != 3;
    }

    private void loadAttachments() {
        // Reads all attachments of the mail on an io thread, drops inline ones and posts the
        // converted list; errors are logged at debug level and leave the list unchanged.
        compositeDisposable.add(Observable.fromCallable(() -> attachmentRepository.getAttachmentsBlocking(getMailId(), getAccountId()))
            .flatMapIterable(list -> list)
            .filter(attachment -> !attachment.getInline())
            .toList()
            .map(AttachmentListItemRepresentation.Converter::fromAttachmentList)
            .subscribeOn(Schedulers.io())
            .subscribe(attachmentsLiveData::postValue, error -> Timber.d("Error fetching attachments")));
    }

    void setPendingAttachmentDetails(PendingAttachmentDetail attachmentDetails) {
        // Held only between setPendingAttachmentDetails and getPendingAttachmentDetails; no other
        // method reads it.
        this.pendingAttachmentDetail = attachmentDetails;
    }

    PendingAttachmentDetail getPendingAttachmentDetails() {
        return pendingAttachmentDetail;
    }

    private Account getAccount() {
        // Uses the cached accountId, so the result depends on initMail having run.
        return preferences.getAccount(getAccountId());
    }

    private void handleErrorDuringRequestingCloudUploadUri(Throwable errorUri) {
        Timber.e(errorUri, "Error while uploading attachment to cloud");
        attachmentErrorLiveData.postValue(new Event<>(R.string.tus_upload_error_transfer_general));
    }

    public boolean hasActiveNetworkConnection() {
        return connectivityManagerWrapper.isConnectedToInternet();
    }

    /**
     * Downloads and imports the public key attachment if PGP is enabled, otherwise asks for PGP activation.
     */
    void openPublicKeyAttachment(long attachmentId) {
        // The PGP check runs on an io thread; a failure, including a missing account, is only
        // logged at debug level.
        compositeDisposable.add(
            Observable.fromCallable(() -> getAccount().isPgpEnabled())
                .subscribeOn(Schedulers.io())
                .subscribe(isPgpEnabled -> {
                    if (isPgpEnabled) {
                        subscribeToPublicKeyAttachmentDownloadProcessor();
                        downloadPublicKeyAttachment(attachmentId);
                    } else {
                        askForPgpActivationView.postValue(true);
                    }
                }, throwable -> Timber.d("There was error downloading public key attachment file")));
    }

    private void downloadPublicKeyAttachment(long attachmentId) {
        // A null attachment completes the Maybe empty, so nothing is downloaded. The filter checks
        // PGP and the key-file type again before the delegate starts the download with false as
        // its flag.
        compositeDisposable.add(
            Maybe.fromCallable(() -> attachmentRepository.getAttachmentBlocking(attachmentId, getAccountId()))
                .toObservable()
                .filter(attachment -> getAccount().isPgpEnabled() && attachmentRepository.isAttachmentPublicKeyFile(attachment.getContentType(), attachment.getName()))
                .subscribeOn(Schedulers.io())
                .subscribe(attachment -> pgpInviteDelegate.startAttachmentDownloadCommand(attachment, false),
                    throwable -> Timber.d("There was error downloading public key attachment file")));
    }

    private void subscribeToPublicKeyAttachmentDownloadProcessor() {
        // At most one live subscription exists; a disposed one is replaced.
        if (publicKeyAttachmentDownloadDisposable != null && !publicKeyAttachmentDownloadDisposable.isDisposed()) {
            return;
        }
        // Only attachments that are public key files on a PGP-enabled account are imported; errors
        // end the subscription, and the next call subscribes again.
        compositeDisposable.add(publicKeyAttachmentDownloadDisposable =
            pgpInviteDelegate.getPublicKeyAttachmentDownloadProcessor()
                .filter(attachment -> getAccount().isPgpEnabled() && attachmentRepository.isAttachmentPublicKeyFile(attachment.getContentType(), attachment.getName()))
                .subscribeOn(Schedulers.io())
                .subscribe(this::importPublicPgpKey,
                    throwable -> Timber.d("There was error downloading public key attachment file")));
    }

    boolean isAttachmentPublicKeyFile(String contentType, String fileName) {
        return attachmentRepository.isAttachmentPublicKeyFile(contentType, fileName);
    }

    public void onMenuChange(boolean state) {
        isMenuOpened = state;
    }

    public boolean wasMenuOpenedBefore() {
        return isMenuOpened;
    }

    public void showLastError() {
        // Reposts the last message id so the UI shows it again; with none posted yet, null is
        // posted.
        messageLiveData.postValue(messageLiveData.getValue());
    }

    public OpenedFrom getFolderOfOrigin() {
        return openedFrom;
    }

    public void setFolderOfOrigin(OpenedFrom openedFrom) {
        this.openedFrom = openedFrom;
    }

    private boolean folderSupportsDispositionNotification(int folderType) {
        // Receipts are supported in every folder type except 1, 2 and 4.
        return !(folderType == 1 || folderType == 2 || folderType == 4);
    }

    /**
     * Reported through crashManager from loadMailBody when the body state matches no case, which
     * can leave the screen blank.
     */
    static class BodyDownloadedMismatchException extends Exception {
        public static final String MESSAGE = "Mismatch in loadMailBody() due to getBodyDownloaded(), possible blank screen";

        BodyDownloadedMismatchException() {
            super(MESSAGE);
        }
    }

    /**
     * The mail's body state; a mail row without one counts as not downloaded (0).
     */
    private static int bodyState(final Mail mail) {
        // loadMailBody and displayMail read the body state only through this helper, so a null
        // value behaves like 0 in each switch and comparison.
        final Integer bodyDownloaded = mail.getBodyDownloaded();
        return bodyDownloaded != null ? bodyDownloaded : 0;
    }
}
