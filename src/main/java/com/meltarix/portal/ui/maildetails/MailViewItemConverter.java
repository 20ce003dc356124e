/*
 * Turns a stored Mail row into the view models for the mail detail screen: a MailViewItem for
 * ordinary mail and an InboxAdViewItem for advertisement entries. fromMailToMailViewItem reads
 * nullable Boolean flags as false when they are null and falls back to localized placeholder text
 * for an empty subject or sender. It parses the address headers into friendly-name strings and
 * asks the contact badge helper and the trusted dialog repository for badge and trust data. Each
 * conversion queries the attachment repository and checks the file system for the local body file,
 * and it reports one inconsistent body state to the tracker.
 */
package com.meltarix.portal.ui.maildetails;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meltarix.portal.android.database.room.entities.InboxAdData;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.mail.maillist.helper.Address;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.maildetails.viewitem.InboxAdViewItem;
import com.meltarix.portal.ui.maildetails.viewitem.MailViewItem;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

@Reusable
public class MailViewItemConverter {

    private final AttachmentRepository attachmentRepository;
    private final Context context;
    private final AddressWrapper addressWrapper;
    private final ContactBadgeHelper contactBadgeHelper;
    private final TrustedDialogRepo trustedDialogRepo;
    private final Tracker tracker;
    private final SmartHeaderTypeProvider smartHeaderTypeProvider;

    @Inject
    public MailViewItemConverter(AttachmentRepository attachmentRepository, Context context, AddressWrapper addressWrapper,
                                 ContactBadgeHelper contactBadgeHelper, TrustedDialogRepo trustedDialogRepo,
                                 Tracker tracker, SmartHeaderTypeProvider smartHeaderTypeProvider) {
        this.attachmentRepository = attachmentRepository;
        this.context = context;
        this.addressWrapper = addressWrapper;
        this.contactBadgeHelper = contactBadgeHelper;
        this.trustedDialogRepo = trustedDialogRepo;
        this.tracker = tracker;
        this.smartHeaderTypeProvider = smartHeaderTypeProvider;
    }

    /**
     * Computes every display value into locals first, then passes them positionally to the
     * MailViewItem constructor. When a field is added or moved, the argument order below must
     * still match that constructor exactly.
     */
    public MailViewItem fromMailToMailViewItem(Mail mail, Folder folder) {
        Date date = new Date(mail.getInternalDate());
        // Uses a long date with a short time in the device's default locale. The text is fixed at
        // conversion time, so a later locale change does not alter an item that was already
        // converted.
        String formattedDate = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT,
                Locale.getDefault()).format(date);
        String subject = extractString(mail.getSubject(), context.getString(R.string.general_no_subject));
        // Asks the repository for the count of non-inline attachments. That count can reveal
        // attachments even when the mail's own flag is null or false.
        int nonInlineAttachmentsCountBlocking = attachmentRepository.getNonInlineAttachmentsCountBlocking(
                mail.getId());
        // Either source is enough. For example, a null flag with a count of 2 gives true, and a
        // true flag with a count of 0 also gives true.
        boolean hasAttachments = (mail.hasAttachments() != null && mail.hasAttachments())
                || nonInlineAttachmentsCountBlocking > 0;
        long mailId = mail.getId();
        // Nullable Boolean columns are compared with null before use because unboxing null would
        // throw. Null is treated as false here and for the other flags below.
        boolean isTrusted = (mail.isTrusted() != null && mail.isTrusted());
        int bodyDownloaded = mail.getBodyDownloaded();
        boolean hasImages = (mail.hasImages() != null && mail.hasImages());
        String sender = extractString(mail.getFrom(), context.getString(R.string.general_no_sender));
        // The From and Sender headers are kept as separate values, and both fall back to the same
        // no-sender text when empty.
        String realSender = extractString(mail.getSender(), context.getString(R.string.general_no_sender));
        Optional<String> replyTo = createReplyToOptional(mail);
        Optional<String> cc = createOptionalFromAddress(mail.getCc());
        Optional<String> bcc = createOptionalFromAddress(mail.getBcc());
        Optional<String> to = createOptionalFromAddress(mail.getTo());
        Optional<Integer> priority = createPriorityOptional(mail);
        boolean unread = (mail.isUnread() != null && mail.isUnread());
        boolean starred = (mail.isStarred() != null && mail.isStarred());
        Optional<String> sealUri = createUrlOptional(mail.getSealUri());
        Optional<String> trustedLogo = createUrlOptional(mail.getTrustedLogo());
        String pgpType = mail.getPgpType();
        String localBodyUri = mail.getLocalBodyUri();
        // Decides encryption from the PGP type together with the local body file, using a fresh
        // EncryptedMailDecider and BodyFileHelper. isEncryptedMail below repeats the same check
        // for callers that need only this flag.
        boolean isEncryptedMail = new EncryptedMailDecider().isEncryptedMail(new BodyFileHelper(), pgpType, localBodyUri);
        boolean isMailBodyDownloadedAndValid = isMailBodyDownloadedAndValid(mail, localBodyUri);
        boolean isDispositionNotificationExpected = mail.isDispositionNotificationExpected() != null
                && mail.isDispositionNotificationExpected();

        final int folderType = FolderHelper.getFolderType(folder);
        // for folder types 1 and 2 the badge shows the recipient instead of the sender
        final boolean isSentFolder = folderType == 2 || folderType == 1;
        // In those folders the badge is keyed on the friendly-name list built for "to", not on the
        // raw header; a mail without "to" recipients has no identifier there.
        final String recipients = to.isPresent() ? to.getValue() : null;
        // Worked case: in folder type 2 the helper receives the friendly-name string built for
        // "to", or null when "to" is empty. In any other folder it receives sender, which is
        // either the From header or the no-sender placeholder.
        final String badgeIdentifier =
            contactBadgeHelper.extractBadgeIdentifier(mail.getTrustedLogoId(), isSentFolder ? recipients : sender);
        final Optional<Uri> badgeUrl = contactBadgeHelper.createContactPictureOptional(
                badgeIdentifier,
                trustedDialogRepo.createTrustedConfiguration(mail));

        // The color comes from the raw From header, not from sender. An empty From therefore
        // passes the raw header value here, while the badge key gets the placeholder text.
        int firstLetterColor = contactBadgeHelper.generateContactColor(mail.getFrom());

        // Reads the raw To and Cc headers directly and does not use the friendly-name strings
        // built above.
        boolean replyAllPreferred = isReplyAllPreferred(mail.getTo(), mail.getCc());

        final String trustedLogoId = mail.getTrustedLogoId();

        final String trustedCheckId = mail.getTrustedCheckId();

        // The literal false and the second createTrustedConfiguration call are positional
        // arguments. Changing their position changes which MailViewItem field they fill.
        MailViewItem mailViewItem = new MailViewItem(sender, realSender, replyTo, cc, bcc, to, subject,
                formattedDate, hasAttachments, nonInlineAttachmentsCountBlocking, mailId, folder,
                mail.getAccountId(), mail.getUid(), isTrusted, bodyDownloaded, isMailBodyDownloadedAndValid, hasImages,
                unread, starred, isEncryptedMail, sealUri, trustedLogo, priority, isDispositionNotificationExpected,
                false, badgeUrl, firstLetterColor, smartHeaderTypeProvider.byMail(mail),
                mail.getNewsletterUnsubscribeUri(), mail.isOneClickNewsletterUnsubscription(),
                trustedDialogRepo.createTrustedConfiguration(mail), replyAllPreferred,
                trustedLogoId, trustedCheckId);

        // Logs the source row and the converted item together at debug level, keyed by mail id.
        Timber.d("MailId: " + mailId + " MailItem: " + mail.toString() + " Converted MailViewItem: "
                + mailViewItem.toString());
        return mailViewItem;
    }

    /**
     * Counts the parsed addresses in To and Cc together and prefers reply-all when the total is
     * above one. One To address plus one Cc address gives 2, so the result is true. A single To
     * address with an empty Cc gives 1, so the result is false. Bcc is not counted, and empty
     * headers are skipped before parsing.
     */
    private boolean isReplyAllPreferred(String to, String cc) {
        int countRecipients = 0;
        if (!TextUtils.isEmpty(to)) {
            countRecipients += addressWrapper.parseUnencoded(to).length;
        }
        if (!TextUtils.isEmpty(cc)) {
            countRecipients += addressWrapper.parseUnencoded(cc).length;
        }

        return countRecipients > 1;
    }

    /**
     * Public shortcut that computes only the encryption flag, using the same inputs and decider as
     * the full conversion.
     */
    public boolean isEncryptedMail(Mail mail) {
        String pgpType = mail.getPgpType();
        String localBodyUri = mail.getLocalBodyUri();
        return new EncryptedMailDecider().isEncryptedMail(new BodyFileHelper(), pgpType, localBodyUri);
    }

    /**
     * Returns the fallback whenever StringUtils.isEmpty reports the value as empty; any other
     * value is returned unchanged.
     */
    private String extractString(String stringValue, String defaultValue) {
        if (StringUtils.isEmpty(stringValue)) {
            return defaultValue;
        } else {
            return stringValue;
        }
    }

    /**
     * Checks three cases in order. Body state 0 with no display parts counts as valid without any
     * file check. State 5 is invalid. In every other case the result is whether a file exists at
     * the path of localBodyUri. For example, state 1 with an existing file gives true, while any
     * state that reaches the later checks with an empty URI gives false.
     */
    private boolean isMailBodyDownloadedAndValid(Mail aMail, String localBodyUri) {
        if (aMail.getBodyDownloaded() == 0 && !aMail.hasDisplayParts()) {
            // if there are no display parts, we do not want a "body download failed" report
            // no body download is needed at all.
            return true; //Body is technically downloaded
        }

        if (aMail.getBodyDownloaded() == 5) {
            return false;
        }

        if (!StringUtils.isEmpty(localBodyUri)) {
            // Only the path component of the parsed URI is checked on disk. A URI whose path is
            // null falls through to false.
            Uri bodyUri = Uri.parse(localBodyUri);
            if (bodyUri != null && bodyUri.getPath() != null) {
                boolean fileExists = new File(bodyUri.getPath()).exists();

                // Reaching this line with state 0 means the mail has display parts. A file present
                // in that state is reported to the tracker as a database inconsistency, but the
                // result still follows the file, so such a mail counts as valid.
                if (aMail.getBodyDownloaded() == 0 && fileExists) {
                    tracker.callTracker(
                            aMail.getAccountId(),
                            MailTrackerSections.BODY_DOWNLOAD_FAILED,
                            "errtype=DatabaseInconsistent_body_file_present_but_mail_body_empty_state"
                    );
                }

                return fileExists;
            }
        }

        return false;
    }

    /**
     * Reply-To is kept only when it is non-empty and not textually equal to From under
     * TextUtils.equals. An exact match gives an empty Optional; a match that differs only in case
     * does not.
     */
    private Optional<String> createReplyToOptional(Mail mail) {
        Optional<String> replyTo = Optional.empty();
        if (!StringUtils.isEmpty(mail.getReplyTo())
                && !TextUtils.equals(mail.getFrom(), mail.getReplyTo())) {
            replyTo = Optional.of(mail.getReplyTo());
        }

        return replyTo;
    }

    /**
     * The stored value is wrapped unchanged, with no validation and no empty-string check.
     */
    private Optional<String> createUrlOptional(String uriFromDb) {
        return Optional.ofNullable(uriFromDb);
    }

    /**
     * Priority 1 maps to the ic_mail_list_important drawable id and priority 5 to
     * ic_mail_list_unimportant. A null priority or any other value, such as 3, leaves the Optional
     * empty.
     */
    private Optional<Integer> createPriorityOptional(Mail mail) {
        Optional<Integer> priority = Optional.empty();
        if (mail.getPriority() != null) {
            if (mail.getPriority() == 1) {
                priority = Optional.of(R.drawable.ic_mail_list_important);
            } else if (mail.getPriority() == 5) {
                priority = Optional.of(R.drawable.ic_mail_list_unimportant);
            }
        }
        return priority;
    }

    /**
     * Parses an address header and collapses the result into a single friendly-name string. Empty
     * or null input gives an empty Optional rather than an empty string.
     */
    private Optional<String> createOptionalFromAddress(String addressString) {
        Optional<String> addressOptional = Optional.empty();
        if (!TextUtils.isEmpty(addressString)) {
            Address[] addresses = addressWrapper.parseUnencoded(addressString);
            addressOptional = Optional.of(addressWrapper.getFriendlyNames(addresses));
        }
        return addressOptional;
    }

    /**
     * Takes the id, folder id and mail type from the Mail and every displayed value from
     * InboxAdData. The folder is rebuilt from the stored folder id with false as its second
     * argument, because no Folder is passed in.
     */
    public InboxAdViewItem fromMailToInboxAdViewItem(Mail mail, InboxAdData inboxAdData) {
        final String labelText = context.getString(R.string.advertisement_label);
        final String sender = StringUtils.isEmpty(inboxAdData.getSender())
                ? context.getString(R.string.general_no_sender)
                : inboxAdData.getSender();
        // The icon URL is used only when no avatar icon URI exists. When an avatar icon URI is
        // present, this Optional is empty and that URI is passed as a separate argument below, so
        // at most one of the two carries a value.
        final Optional<String> avatarImageUri = StringUtils.isEmpty(inboxAdData.getAvatarIconUri())
                ? createUrlOptional(inboxAdData.getIconUrl()) : Optional.empty();

        return new InboxAdViewItem(
                mail.getId(),
                Folder.withFolderId(mail.getFolderId(), false),
                inboxAdData.getSubject(),
                false,
                labelText,
                sender,
                avatarImageUri,
                inboxAdData.getContentUrl(),
                inboxAdData.getAvatarIconUri(),
                mail.getMailType(),
                inboxAdData.getCampaignId(),
                inboxAdData.getBannerId(),
                inboxAdData.getPosition());
    }


}
