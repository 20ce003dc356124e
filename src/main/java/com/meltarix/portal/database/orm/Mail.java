/*
 * Holds one stored mail as a mutable data object that can travel between Android components
 * through a Parcel, and exposes its trust-seal fields through the TrustedMail interface. Instances
 * are built in one of three ways: the no-argument constructor followed by setters and direct field
 * writes (used by MailConverter when reading a database row), the all-arguments constructor, or
 * the protected Parcel constructor reached through CREATOR. writeToParcel and the Parcel
 * constructor form a matched pair and must read and write the same fields in the same order.
 * Equality depends on identity, sync and flag fields only, while the hash depends on the identity
 * fields.
 */
package com.meltarix.portal.database.orm;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltarix.portal.android.mail.trusteddialog.TrustedMail;

import java.util.Objects;

public class Mail implements Parcelable, TrustedMail {

    /**
     * Fields are package-private rather than private, so MailConverter in the same package can
     * assign the four fields that have no setter (hasNonInlineAttachments, isVisible,
     * newsletterUnsubscribeUri, isOneClickNewsletterUnsubscription).
     */
    Long id;
    String uid;
    Long folderId;

    Long accountId;

    String subject;

    String sender;

    String from;

    String replyTo;

    String to;

    String cc;

    String bcc;

    Long date;

    /**
     * Primitive, so it defaults to 0 instead of null. Both setInternalDate and the full
     * constructor take a Long and unbox it, so passing null there throws NullPointerException.
     */
    long internalDate;

    Integer priority;

    /**
     * The flags are primitive booleans that default to false. Their setters take a Boolean and
     * unbox it, so null input throws NullPointerException. Their getters box the value, so they
     * never return null.
     */
    boolean dispositionNotificationExpected;

    String localBodyUri;

    String preview;

    boolean hasAttachments;

    /**
     * Has no getter, setter or constructor parameter. It is filled only by MailConverter's direct
     * write or by a Parcel round trip, and it otherwise appears only in toString.
     */
    boolean hasNonInlineAttachments;

    boolean isUnread;

    boolean isForwarded;

    boolean isAnswered;

    boolean isStarred;

    Integer syncStatus;

    boolean isSynced;

    /**
     * Same situation as hasNonInlineAttachments: it is set only by MailConverter or unparcelling,
     * so a Mail built with either public constructor keeps it false.
     */
    boolean isVisible;

    /**
     * Despite the flag-style name, this is a nullable Integer, and isHidden() returns it as such
     * rather than as a Boolean.
     */
    Integer isHidden;

    String sealUri;

    String trustedLogo;

    boolean isTrusted;

    String trustedLogoId;

    String trustedCheckId;

    boolean shouldShowPictures;

    Integer bodyDownloaded;

    String mailBodyUri;

    String pgpType;

    boolean hasImages;

    boolean hasHtmlDisplayPart;

    boolean hasDisplayParts;

    String mailType;

    /**
     * Has a getter but no setter, so outside the constructors it is filled only by MailConverter's
     * direct assignment.
     */
    String newsletterUnsubscribeUri;

    boolean isOneClickNewsletterUnsubscription;

    /**
     * Primitive int, defaulting to 0. MailConverter fills it from the "preview_downloaded" column.
     */
    int textBodyDownloaded;

    /**
     * Android requires this static Creator to rebuild a Mail from a Parcel. createFromParcel
     * delegates to the protected constructor, which must consume fields in exactly the order
     * writeToParcel wrote them.
     */
    public static final Creator<Mail> CREATOR = new Creator<Mail>() {
        @Override
        public Mail createFromParcel(Parcel in) {
            return new Mail(in);
        }

        @Override
        public Mail[] newArray(int size) {
            return new Mail[size];
        }
    };

    /**
     * Leaves every boxed field null, every flag false, and internalDate and textBodyDownloaded at
     * 0. MailConverter starts from this and fills fields one by one.
     */
    public Mail() {
    }

    /**
     * Takes no values for hasNonInlineAttachments or isVisible, so both stay false. internalDate
     * arrives as a Long and is unboxed, so null throws NullPointerException. The Boolean-looking
     * parameters are primitives, so callers cannot pass null for them.
     */
    @SuppressWarnings("checkstyle:ParameterNumber")
    public Mail(Long id, String uid, Long folderId, Long accountId, String subject, String sender,
                String from, String replyTo, String to, String cc, String bcc, Long date,
                Long internalDate, Integer priority, boolean dispositionNotificationExpected,
                String localBodyUri, String preview, boolean hasAttachments,
                boolean isUnread, boolean isForwarded, boolean isAnswered, boolean isStarred, Integer syncStatus,
                boolean isSynced, Integer isHidden, String sealUri, String trustedLogo, boolean isTrusted,
                String trustedLogoId, String trustedCheckId, boolean shouldShowPictures, Integer bodyDownloaded,
                String mailBodyUri, String pgpType, boolean hasImages, boolean hasHtmlDisplayPart,
                boolean hasDisplayParts, String mailType, String newsletterUnsubscribeUri,
                boolean isOneClickNewsletterUnsubscription, int textBodyDownloaded) {
        this.id = id;
        this.uid = uid;
        this.folderId = folderId;
        this.accountId = accountId;
        this.subject = subject;
        this.sender = sender;
        this.from = from;
        this.replyTo = replyTo;
        this.to = to;
        this.cc = cc;
        this.bcc = bcc;
        this.date = date;
        this.internalDate = internalDate;
        this.priority = priority;
        this.dispositionNotificationExpected = dispositionNotificationExpected;
        this.localBodyUri = localBodyUri;
        this.preview = preview;
        this.hasAttachments = hasAttachments;
        this.isUnread = isUnread;
        this.isForwarded = isForwarded;
        this.isAnswered = isAnswered;
        this.isStarred = isStarred;
        this.syncStatus = syncStatus;
        this.isSynced = isSynced;
        this.isHidden = isHidden;
        this.sealUri = sealUri;
        this.trustedLogo = trustedLogo;
        this.isTrusted = isTrusted;
        this.trustedLogoId = trustedLogoId;
        this.trustedCheckId = trustedCheckId;
        this.shouldShowPictures = shouldShowPictures;
        this.bodyDownloaded = bodyDownloaded;
        this.mailBodyUri = mailBodyUri;
        this.pgpType = pgpType;
        this.hasImages = hasImages;
        this.hasHtmlDisplayPart = hasHtmlDisplayPart;
        this.hasDisplayParts = hasDisplayParts;
        this.mailType = mailType;
        this.newsletterUnsubscribeUri = newsletterUnsubscribeUri;
        this.isOneClickNewsletterUnsubscription = isOneClickNewsletterUnsubscription;
        this.textBodyDownloaded = textBodyDownloaded;
    }

    public Long getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public Long getFolderId() {
        return folderId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public String getSubject() {
        return subject;
    }

    public String getSender() {
        return sender;
    }

    public String getFrom() {
        return from;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public String getTo() {
        return to;
    }

    public String getCc() {
        return cc;
    }

    public String getBcc() {
        return bcc;
    }

    public Long getDate() {
        return date;
    }

    public long getInternalDate() {
        return internalDate;
    }

    public Integer getPriority() {
        return priority;
    }

    public Boolean isDispositionNotificationExpected() {
        return dispositionNotificationExpected;
    }

    public String getLocalBodyUri() {
        return localBodyUri;
    }

    public String getPreview() {
        return preview;
    }

    public Boolean hasAttachments() {
        return hasAttachments;
    }

    public Boolean isUnread() {
        return isUnread;
    }

    public Boolean isForwarded() {
        return isForwarded;
    }

    public Boolean isAnswered() {
        return isAnswered;
    }

    public Boolean isStarred() {
        return isStarred;
    }

    public Integer getSyncStatus() {
        return syncStatus;
    }

    public Boolean isSynced() {
        return isSynced;
    }

    /**
     * Returns the Integer field unchanged, so callers must handle null and cannot treat the result
     * as a flag.
     */
    public Integer isHidden() {
        return isHidden;
    }

    @Override
    public String getSealUri() {
        return sealUri;
    }

    @Override
    public String getTrustedLogo() {
        return trustedLogo;
    }

    public Boolean isTrusted() {
        return isTrusted;
    }

    @Override
    public String getTrustedLogoId() {
        return trustedLogoId;
    }

    @Override
    public String getTrustedCheckId() {
        return trustedCheckId;
    }

    public Boolean shouldShowPictures() {
        return shouldShowPictures;
    }

    public Integer getBodyDownloaded() {
        return bodyDownloaded;
    }

    public String getMailBodyUri() {
        return mailBodyUri;
    }

    public String getPgpType() {
        return pgpType;
    }

    public Boolean hasImages() {
        return hasImages;
    }

    public Boolean hasHtmlDisplayPart() {
        return hasHtmlDisplayPart;
    }

    public Boolean hasDisplayParts() {
        return hasDisplayParts;
    }

    public String getMailType() {
        return mailType;
    }

    public String getNewsletterUnsubscribeUri() {
        return newsletterUnsubscribeUri;
    }

    public int getTextBodyDownloaded() {
        return textBodyDownloaded;
    }

    public void setTextBodyDownloaded(int textBodyDownloaded) {
        this.textBodyDownloaded = textBodyDownloaded;
    }

    public boolean isOneClickNewsletterUnsubscription() {
        return isOneClickNewsletterUnsubscription;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public void setBcc(String bcc) {
        this.bcc = bcc;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws NullPointerException.
     * MailConverter passes readLong's result here through autoboxing.
     */
    public void setInternalDate(Long internalDate) {
        this.internalDate = internalDate;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setDispositionNotificationExpected(Boolean dispositionNotificationExpected) {
        this.dispositionNotificationExpected = dispositionNotificationExpected;
    }

    public void setLocalBodyUri(String localBodyUri) {
        this.localBodyUri = localBodyUri;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setHasAttachments(Boolean hasAttachments) {
        this.hasAttachments = hasAttachments;
    }

    public void setUnread(Boolean unread) {
        isUnread = unread;
    }

    public void setForwarded(Boolean forwarded) {
        isForwarded = forwarded;
    }

    public void setAnswered(Boolean answered) {
        isAnswered = answered;
    }

    public void setStarred(Boolean starred) {
        isStarred = starred;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setSynced(Boolean synced) {
        isSynced = synced;
    }

    public void setHidden(Integer hidden) {
        isHidden = hidden;
    }

    public void setSealUri(String sealUri) {
        this.sealUri = sealUri;
    }

    public void setTrustedLogo(String trustedLogo) {
        this.trustedLogo = trustedLogo;
    }

    public void setTrusted(Boolean trusted) {
        isTrusted = trusted;
    }

    public void setTrustedLogoId(String trustedLogoId) {
        this.trustedLogoId = trustedLogoId;
    }

    public void setTrustedCheckId(String trustedCheckId) {
        this.trustedCheckId = trustedCheckId;
    }

    public void setShouldShowPictures(Boolean shouldShowPictures) {
        this.shouldShowPictures = shouldShowPictures;
    }

    public void setBodyDownloaded(Integer bodyDownloaded) {
        this.bodyDownloaded = bodyDownloaded;
    }

    public void setMailBodyUri(String mailBodyUri) {
        this.mailBodyUri = mailBodyUri;
    }

    public void setPgpType(String pgpType) {
        this.pgpType = pgpType;
    }

    public void setHasImages(Boolean hasImages) {
        this.hasImages = hasImages;
    }

    public void setHasHtmlDisplayPart(Boolean hasHtmlDisplayPart) {
        this.hasHtmlDisplayPart = hasHtmlDisplayPart;
    }

    public void setHasDisplayParts(Boolean hasDisplayParts) {
        this.hasDisplayParts = hasDisplayParts;
    }

    public void setMailType(String mailType) {
        this.mailType = mailType;
    }

    /**
     * Compares only id, uid, bodyDownloaded, accountId and the unread, starred, forwarded and
     * answered flags. For example, two mails with the same id, uid and accountId but different
     * subjects are equal, while the same pair differing only in isStarred is not. Objects.equals
     * treats two null ids as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Mail)) return false;
        Mail mail = (Mail) o;
        if (!Objects.equals(id, mail.id)) return false;
        if (!Objects.equals(uid, mail.uid)) return false;
        if (!Objects.equals(bodyDownloaded, mail.bodyDownloaded)) return false;
        if (isUnread != mail.isUnread) return false;
        if (isStarred != mail.isStarred) return false;
        if (isForwarded != mail.isForwarded) return false;
        if (isAnswered != mail.isAnswered) return false;
        return Objects.equals(accountId, mail.accountId);
    }

    /**
     * Hashes only id, uid and accountId, all of which equals also compares, so equal mails always
     * share a hash. Using 31 as the multiplier, id=5, uid=null and accountId=null gives 5 * 31 *
     * 31 = 4805. Mails that differ only in a flag collide but stay unequal.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        return result;
    }

    /**
     * Prints every field, including the two that have no getter. localBodyUri appears under the
     * label "bodyUri".
     */
    @Override
    public String toString() {
        return "Mail{"
                + "id=" + id
                + ", uid='" + uid + '\''
                + ", folderId=" + folderId
                + ", accountId=" + accountId
                + ", subject='" + subject + '\''
                + ", sender='" + sender + '\''
                + ", from='" + from + '\''
                + ", replyTo='" + replyTo + '\''
                + ", to='" + to + '\''
                + ", cc='" + cc + '\''
                + ", bcc='" + bcc + '\''
                + ", date=" + date
                + ", internalDate=" + internalDate
                + ", priority=" + priority
                + ", dispositionNotificationExpected=" + dispositionNotificationExpected
                + ", bodyUri='" + localBodyUri + '\''
                + ", preview='" + preview + '\''
                + ", hasAttachments=" + hasAttachments
                + ", hasNonInlineAttachments=" + hasNonInlineAttachments
                + ", isUnread=" + isUnread
                + ", isForwarded=" + isForwarded
                + ", isAnswered=" + isAnswered
                + ", isStarred=" + isStarred
                + ", syncStatus=" + syncStatus
                + ", isSynced=" + isSynced
                + ", isVisible=" + isVisible
                + ", isHidden=" + isHidden
                + ", sealUri='" + sealUri + '\''
                + ", trustedLogo='" + trustedLogo + '\''
                + ", isTrusted=" + isTrusted
                + ", trustedLogoId='" + trustedLogoId + '\''
                + ", trustedCheckId='" + trustedCheckId + '\''
                + ", shouldShowPictures=" + shouldShowPictures
                + ", bodyDownloaded=" + bodyDownloaded
                + ", mailBodyUri='" + mailBodyUri + '\''
                + ", pgpType='" + pgpType + '\''
                + ", hasImages=" + hasImages
                + ", hasHtmlDisplayPart=" + hasHtmlDisplayPart
                + ", hasDisplayParts=" + hasDisplayParts
                + ", mailType='" + mailType + '\''
                + ", newsletterUnsubscribeUri='" + newsletterUnsubscribeUri + '\''
                + ", isOneClickNewsletterUnsubscription=" + isOneClickNewsletterUnsubscription
                + ", textBodyDownloaded=" + textBodyDownloaded
                + '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed fields go through writeValue, which records a type tag so that null survives the round
     * trip. Strings go through writeString. Each flag becomes one byte. Adding, removing or
     * reordering any line here requires the same change in Mail(Parcel), or every later field is
     * read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.uid);
        dest.writeValue(this.folderId);
        dest.writeValue(this.accountId);
        dest.writeString(this.subject);
        dest.writeString(this.sender);
        dest.writeString(this.from);
        dest.writeString(this.replyTo);
        dest.writeString(this.to);
        dest.writeString(this.cc);
        dest.writeString(this.bcc);
        dest.writeValue(this.date);
        // Written as a raw long with no type tag, which is possible because the field is
        // primitive. The reader must use readLong at the same position.
        dest.writeLong(this.internalDate);
        dest.writeValue(this.priority);
        // Each boolean is written as byte 1 or 0.
        dest.writeByte(this.dispositionNotificationExpected ? (byte) 1 : (byte) 0);
        dest.writeString(this.localBodyUri);
        dest.writeString(this.preview);
        dest.writeByte(this.hasAttachments ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasNonInlineAttachments ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUnread ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isForwarded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAnswered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isStarred ? (byte) 1 : (byte) 0);
        dest.writeValue(this.syncStatus);
        dest.writeByte(this.isSynced ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
        dest.writeValue(this.isHidden);
        dest.writeString(this.sealUri);
        dest.writeString(this.trustedLogo);
        dest.writeByte(this.isTrusted ? (byte) 1 : (byte) 0);
        dest.writeString(this.trustedLogoId);
        dest.writeString(this.trustedCheckId);
        dest.writeByte(this.shouldShowPictures ? (byte) 1: (byte) 0);
        dest.writeValue(this.bodyDownloaded);
        dest.writeString(this.mailBodyUri);
        dest.writeString(this.pgpType);
        dest.writeByte(this.hasImages ? (byte) 1: (byte) 0);
        dest.writeByte(this.hasHtmlDisplayPart ? (byte) 1: (byte) 0);
        dest.writeByte(this.hasDisplayParts ? (byte) 1: (byte) 0);
        dest.writeString(this.mailType);
        dest.writeString(this.newsletterUnsubscribeUri);
        dest.writeByte(this.isOneClickNewsletterUnsubscription ? (byte) 1: (byte) 0);
        // The last field written, so it must also be the last field read by Mail(Parcel).
        dest.writeInt(this.textBodyDownloaded);
    }

    /**
     * Mirrors writeToParcel step by step. readValue returns the boxed object, or null if null was
     * written, and the cast restores its type. A class loader is passed as readValue's API
     * requires, although Long and Integer are platform classes.
     */
    protected Mail(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.uid = in.readString();
        this.folderId = (Long) in.readValue(Long.class.getClassLoader());
        this.accountId = (Long) in.readValue(Long.class.getClassLoader());
        this.subject = in.readString();
        this.sender = in.readString();
        this.from = in.readString();
        this.replyTo = in.readString();
        this.to = in.readString();
        this.cc = in.readString();
        this.bcc = in.readString();
        this.date = (Long) in.readValue(Long.class.getClassLoader());
        this.internalDate = in.readLong();
        this.priority = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any non-zero byte reads back as true, matching the 1/0 encoding used when writing.
        this.dispositionNotificationExpected = in.readByte() != 0;
        this.localBodyUri = in.readString();
        this.preview = in.readString();
        this.hasAttachments = in.readByte() != 0;
        this.hasNonInlineAttachments = in.readByte() != 0;
        this.isUnread = in.readByte() != 0;
        this.isForwarded = in.readByte() != 0;
        this.isAnswered = in.readByte() != 0;
        this.isStarred = in.readByte() != 0;
        this.syncStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSynced = in.readByte() != 0;
        this.isVisible = in.readByte() != 0;
        this.isHidden = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sealUri = in.readString();
        this.trustedLogo = in.readString();
        this.isTrusted = in.readByte() != 0;
        this.trustedLogoId = in.readString();
        this.trustedCheckId = in.readString();
        this.shouldShowPictures = in.readByte() != 0;
        this.bodyDownloaded = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mailBodyUri = in.readString();
        this.pgpType = in.readString();
        this.hasImages = in.readByte() != 0;
        this.hasHtmlDisplayPart = in.readByte() != 0;
        this.hasDisplayParts = in.readByte() != 0;
        this.mailType = in.readString();
        this.newsletterUnsubscribeUri = in.readString();
        this.isOneClickNewsletterUnsubscription = in.readByte() != 0;
        this.textBodyDownloaded = in.readInt();
    }
}
