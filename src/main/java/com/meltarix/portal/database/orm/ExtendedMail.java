/*
 * Holds one mail's stored columns, plus the path and type of its folder, as a mutable bean that
 * callers fill through setters and read through getters. No method does more than copy a value in
 * or out, except equals, hashCode and toString. Identity rests on the id and uid pair alone, so
 * two objects with matching keys compare equal whatever their subject, flags or folder. It also
 * serves the TrustedMail interface, supplying the seal URI, trusted logo, logo id and check id
 * through the four overridden getters.
 */
package com.meltarix.portal.database.orm;

import com.meltarix.portal.android.mail.trusteddialog.TrustedMail;

import java.util.Objects;

/**
 * Fields have no access modifier, so classes in this package can read and write them directly,
 * bypassing the accessors; the getters and setters below are the public route.
 */
public class ExtendedMail implements TrustedMail {
    /**
     * Nullable wrapper types (Long, Integer, String) stay null until set, while the primitive
     * fields default to false or 0, so an unset flag reads as false rather than null.
     */
    Long id;
    String uid;
    Long folderId;
    String subject;
    String sender;
    String from;
    String replyTo;
    String to;
    String cc;
    String bcc;
    Long date;
    /**
     * Primitive, unlike date: an object whose internal date was never set reports 0, not null.
     */
    long internalDate;
    Integer priority;
    boolean dispositionNotificationExpected;
    String bodyUri;
    String preview;
    String textBody;
    boolean hasAttachments;
    boolean hasNonInlineAttachments;
    boolean isUnread;
    boolean isForwarded;
    boolean isAnswered;
    boolean isStarred;
    Integer syncStatus;
    boolean isSynced;
    boolean isVisible;
    boolean isHidden;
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
    boolean isShopping;
    boolean isNewsletter;
    boolean isDating;
    boolean isSocialMedia;
    String newsletterUnsubscribeUri;
    boolean isOneClickNewsletterUnsubscription;
    boolean isSyncEnabled;

    /**
     * Folder location data kept beside the mail columns; folderType is a primitive int and so
     * reads 0 when never set.
     */
    String folderPath;
    int folderType;

    public Long getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public Long getFolderId() {
        return folderId;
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

    /**
     * The field is a primitive boolean, so autoboxing makes this and the other Boolean getters
     * return Boolean.TRUE or Boolean.FALSE and never null.
     */
    public Boolean isDispositionNotificationExpected() {
        return dispositionNotificationExpected;
    }

    public String getBodyUri() {
        return bodyUri;
    }

    public String getPreview() {
        return preview;
    }

    public String getTextBody() {
        return textBody;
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

    public Boolean isHidden() {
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

    /**
     * Reads the isShopping field; the getter name differs from both the field and setIsShopping,
     * so trace this flag by the field name.
     */
    public Boolean isShoppingMail() {
        return isShopping;
    }

    public Boolean isNewsletter() {
        return isNewsletter;
    }

    public Boolean isSocialMedia() {
        return isSocialMedia;
    }

    public Boolean isDating() {
        return isDating;
    }

    public String getNewsletterUnsubscribeUri() {
        return newsletterUnsubscribeUri;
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
     * Takes a Long but stores into a primitive long, so the argument is unboxed:
     * setInternalDate(42L) stores 42, while passing null throws NullPointerException instead of
     * clearing the value.
     */
    public void setInternalDate(Long internalDate) {
        this.internalDate = internalDate;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * Like every Boolean setter here, this unboxes into a primitive field, so a null argument
     * throws NullPointerException; callers must pass a non-null value.
     */
    public void setDispositionNotificationExpected(Boolean dispositionNotificationExpected) {
        this.dispositionNotificationExpected = dispositionNotificationExpected;
    }

    public void setBodyUri(String bodyUri) {
        this.bodyUri = bodyUri;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setTextBody(String textBody) {
        this.textBody = textBody;
    }

    public void setHasAttachments(Boolean hasAttachments) {
        this.hasAttachments = hasAttachments;
    }

    /**
     * The parameter is named unread rather than isUnread, so the bare field name is unambiguous
     * and needs no this. qualifier; the same holds for the other is-prefixed setters.
     */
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

    public void setHidden(Boolean hidden) {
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

    public void setIsShopping(Boolean isShopping) {
        this.isShopping = isShopping;
    }

    /**
     * Primitive boolean in and out, so unlike the Boolean setters this one cannot fail on a null
     * argument.
     */
    public boolean isSyncEnabled() {
        return isSyncEnabled;
    }

    public void setSyncEnabled(boolean syncEnabled) {
        isSyncEnabled = syncEnabled;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }

    /**
     * Two mails are equal only when both id and uid match under Objects.equals, which treats two
     * nulls as equal; for example id 5 with uid "a" equals another id 5 with uid "a" even if their
     * folders differ, but not id 5 with uid "b". Two objects whose id and uid are both null are
     * also equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain ExtendedMail, even with the same id and uid.
        if (o == null || getClass() != o.getClass()) { return false; }
        ExtendedMail mail = (ExtendedMail) o;
        return Objects.equals(id, mail.id) &&
                Objects.equals(uid, mail.uid);
    }

    /**
     * Hashes the same two fields equals compares, keeping the equals and hashCode contract;
     * because both fields are mutable, changing id or uid while the object sits in a HashSet or as
     * a HashMap key leaves it in the wrong bucket, so lookups for it fail.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, uid);
    }

    /**
     * Lists every field, including those without public accessors, in declaration order with the
     * folder pair last; String values are wrapped in single quotes, so a null subject prints as
     * subject='null' while a null date prints as date=null. The output carries full addresses and
     * the text body, so it can be long.
     */
    @Override
    public String toString() {
        return "ExtendedMail{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", folderId=" + folderId +
                ", subject='" + subject + '\'' +
                ", sender='" + sender + '\'' +
                ", from='" + from + '\'' +
                ", replyTo='" + replyTo + '\'' +
                ", to='" + to + '\'' +
                ", cc='" + cc + '\'' +
                ", bcc='" + bcc + '\'' +
                ", date=" + date +
                ", internalDate=" + internalDate +
                ", priority=" + priority +
                ", dispositionNotificationExpected=" + dispositionNotificationExpected +
                ", bodyUri='" + bodyUri + '\'' +
                ", preview='" + preview + '\'' +
                ", textBody='" + textBody + '\'' +
                ", hasAttachments=" + hasAttachments +
                ", hasNonInlineAttachments=" + hasNonInlineAttachments +
                ", isUnread=" + isUnread +
                ", isForwarded=" + isForwarded +
                ", isAnswered=" + isAnswered +
                ", isStarred=" + isStarred +
                ", syncStatus=" + syncStatus +
                ", isSynced=" + isSynced +
                ", isVisible=" + isVisible +
                ", isHidden=" + isHidden +
                ", sealUri='" + sealUri + '\'' +
                ", trustedLogo='" + trustedLogo + '\'' +
                ", isTrusted=" + isTrusted +
                ", trustedLogoId='" + trustedLogoId + '\'' +
                ", trustedCheckId='" + trustedCheckId + '\'' +
                ", shouldShowPictures=" + shouldShowPictures +
                ", bodyDownloaded=" + bodyDownloaded +
                ", mailBodyUri='" + mailBodyUri + '\'' +
                ", pgpType='" + pgpType + '\'' +
                ", hasImages=" + hasImages +
                ", hasHtmlDisplayPart=" + hasHtmlDisplayPart +
                ", hasDisplayParts=" + hasDisplayParts +
                ", mailType='" + mailType + '\'' +
                ", isShopping=" + isShopping +
                ", isNewsletter=" + isNewsletter +
                ", isDating=" + isDating +
                ", isSocialMedia=" + isSocialMedia +
                ", newsletterUnsubscribeUri='" + newsletterUnsubscribeUri + '\'' +
                ", isOneClickNewsletterUnsubscription=" + isOneClickNewsletterUnsubscription +
                ", isSyncEnabled=" + isSyncEnabled +
                ", folderPath='" + folderPath + '\'' +
                ", folderType=" + folderType +
                '}';
    }
}
