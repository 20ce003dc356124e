/*
 * Holds one mail message header as delivered by a REST response and bound by Jackson, with nested
 * classes for header fields, attributes, attachments, security data and promotion properties. The
 * top-level query methods turn the nullable Boolean and list fields of the nested objects into
 * plain booleans, where a missing nested object counts as false. Some setters reshape input while
 * it is bound. replyTo accepts either a single string or a list, the attachment setter drops
 * PGP-encrypted parts, and the properties setter parses an embedded JSON string into a list of
 * promotion images after stripping characters outside printable ASCII.
 */
package com.meltarix.portal.android.mail.mailsync.response;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class RestMessageHeaderResponse {

    /**
     * Priority scale for MessageHeader.priority, where a lower number means a higher priority: 1
     * high, 3 normal, 5 low.
     */
    public static final int MAIL_PRIORITY_HIGH = 1;
    public static final int MAIL_PRIORITY_NORMAL = 3;
    public static final int MAIL_PRIORITY_LOW = 5;
    /**
     * Key in the raw properties map whose value is a JSON string listing promotion items;
     * MessageAttribute.setProperties reads it.
     */
    private static final String PROMOTION_KEY = "@SI-PROMOTION-DATA";
    private static final String REPLACEMENT = "";

    // Matches every character outside the printable ASCII range.
    private static final Pattern FILTERED_PATTERN = Pattern.compile("[^\\x20-\\x7E]", Pattern.CASE_INSENSITIVE);

    private MessageHeader mailHeader;

    private MessageAttribute attribute;

    private MessageAttachments attachments;

    private MessageSecurity security;

    /**
     * Stored exactly as set. getMailURI passes it through MailUriHelper.ensureDoubleBackPath on
     * every read, so the getter may not return the same string that was set.
     */
    private String mailURI;

    private String mailBodyURI;

    private String dispositionNotificationSubmissionUri;

    private String denyDispositionNotificationSubmissionUri;

    /**
     * Verifies if the message has attachments.
     *
     * @return True if the message has attachments, false otherwise.
     */
    public boolean hasAttachments() {
        // All three checks count: a missing attachments object, a null list or an empty list each
        // mean no attachments. A list filled through MessageAttachments.setAttachment has already
        // lost its PGP-encrypted parts, so a message whose only parts were PGP-encrypted reports
        // none.
        return attachments != null && attachments.getAttachment() != null
                && !attachments.getAttachment().isEmpty();
    }

    /**
     * Verifies if the message has non inline attachments.
     *
     * @return True if the message has non inline attachments, false otherwise.
     */
    public boolean hasNonInlineAttachments() {
        if (!hasAttachments()) {
            return false;
        }

        // hasAttachments has already ruled out a null or empty list at this point.
        for (MessageAttachment attachment : attachments.getAttachment()) {
            // The Boolean is unboxed here, so every attachment reached must have a non-null inline
            // value. The loop returns true at the first attachment that is not inline.
            if (!attachment.getInline()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Verifies if the message is flagged as seen.
     *
     * @return True if the message is flagged as seen, false otherwise.
     */
    public boolean isSeen() {
        // Only a missing attribute object gives false. The Boolean from getRead is unboxed, so a
        // present attribute needs a non-null read value; the same holds for isForwarded, isReplied
        // and isFlagged.
        return attribute != null && attribute.getRead();
    }

    /**
     * Verifies if the message is flagged as forwarded.
     *
     * @return True if the message is flagged as forwarded, false otherwise.
     */
    public boolean isForwarded() {
        return attribute != null && attribute.getForwarded();
    }

    public boolean isReplied() {
        return attribute != null && attribute.getReplied();
    }

    /**
     * Verifies if the message is flagged.
     *
     * @return True if the message is flagged, false otherwise.
     */
    public boolean isFlagged() {
        return attribute != null && attribute.getFlagged();
    }

    /**
     * Verifies whether the message is a newsletter.
     */
    public boolean isNewsletter() {
        // Unlike isSeen, this checks the Boolean for null before unboxing, so a null newsletter
        // value gives false instead of throwing.
        return attribute != null && attribute.isNewsletter() != null
            && attribute.isNewsletter();
    }

    /**
     * Verifies whether the newsletter unsubscription is achieved using one click.
     */
    public boolean isOneClickNewsletterUnsubscription() {
        return attribute != null && attribute.isOneClickNewsletterUnsubscription() != null
            && attribute.isOneClickNewsletterUnsubscription();
    }

    /**
     * Returns the newsletter unsubscribe uri.
     */
    public String getNewsletterUnsubscribeUri() {
        // Yields null whenever attribute is missing or holds no unsubscribe URI. Otherwise it
        // returns the getter's value.
        return attribute != null && attribute.getNewsletterUnsubscribeUri() != null
            ? attribute.getNewsletterUnsubscribeUri() : null;
    }

    /**
     * Verifies whether the mail is smart inbox important mail.
     */
    public boolean isImportantMail() {
        // Matches with List.contains, which uses exact string equality against the tag enum's
        // value, so case and spacing must match.
        return attribute != null && attribute.getTags() != null
                && attribute.getTags().contains(SmartInboxTag.IMPORTANT.getValue());
    }

    /**
     * Verifies whether the mail tag is SocialMedia or not.
     */
    public boolean isSocialMediaMail() {
        return attribute != null && attribute.getTags() != null
                && attribute.getTags().contains(SmartInboxTag.SOCIAL_MEDIA.getValue());
    }

    public boolean isDatingMail() {
        return attribute != null && attribute.getTags() != null
                && attribute.getTags().contains(SmartInboxTag.DATING.getValue());
    }

    /**
     * Reads the separate shoppingTag Boolean, not the tag list that the smart-inbox checks use.
     */
    public boolean isShopping() {
        return attribute != null && attribute.getShoppingTag() != null
                && attribute.getShoppingTag();
    }

    /**
     * Verifies if the sender is trusted.
     *
     * @return True if the sender is trusted, false otherwise.
     */
    public boolean isTrustedSender() {
        // A sender counts as trusted only when the flag is true and both seal URIs are present;
        // the brand URIs, logo id and check id play no part. Example: senderTrusted true with a
        // null inbox seal URI gives false.
        return security != null
                && security.getSenderTrusted() != null && security.getSenderTrusted()
                && security.getTrustedSenderOpenMailSealURI() != null
                && security.getTrustedSenderInboxMailSealURI() != null;
    }

    public void setMailURI(String mailURI) {
        this.mailURI = mailURI;
    }

    public void setMailBodyURI(String mailBodyURI) {
        this.mailBodyURI = mailBodyURI;
    }

    public String getMailURI() {

        return MailUriHelper.ensureDoubleBackPath(mailURI);
    }

    public String getMailBodyURI() {
        return mailBodyURI;
    }

    public String getDispositionNotificationSubmissionUri() {
        return dispositionNotificationSubmissionUri;
    }

    public String getDenyDispositionNotificationSubmissionUri() {
        return denyDispositionNotificationSubmissionUri;
    }

    public MessageHeader getMailHeader() {
        return mailHeader;
    }

    public MessageAttribute getAttribute() {
        return attribute;
    }

    public MessageAttachments getAttachments() {
        return attachments;
    }

    public MessageSecurity getSecurity() {
        return security;
    }

    public void setAttribute(MessageAttribute attribute) {
        this.attribute = attribute;
    }

    public void setAttachments(MessageAttachments attachments) {
        this.attachments = attachments;
    }

    public void setSecurity(MessageSecurity security) {
        this.security = security;
    }

    /**
     * MessageHeader JSON class.
     */
    public static class MessageHeader {

        String subject;
        Long date;
        String from;
        List<String> cc;
        List<String> bcc;
        List<String> to;
        List<String> replyTo;
        Integer priority;

        /**
         * Two overloads share the JSON name replyTo, one for a single string and one for a list.
         * The string form wraps a non-empty value in a one-element list. A null or empty string
         * leaves the field as it was, null unless something set it earlier, rather than storing an
         * empty entry.
         */
        @JsonSetter("replyTo")
        public void setReplyTo(String replyTo) {
            if (!TextUtils.isEmpty(replyTo)) {
                this.replyTo = new ArrayList<>();
                this.replyTo.add(replyTo);
            }
        }

        @JsonSetter("replyTo")
        public void setReplyTo(List<String> replyTo) {
            // Stores the given list as is, and null is allowed.
            this.replyTo = replyTo;
        }

        public String getSubject() {
            return subject;
        }

        public Long getDate() {
            return date;
        }

        public String getFrom() {
            return from;
        }

        public List<String> getCc() {
            return cc;
        }

        public List<String> getBcc() {
            return bcc;
        }

        public List<String> getTo() {
            return to;
        }

        public List<String> getReplyTo() {
            return replyTo;
        }

        public Integer getPriority() {
            return priority;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setDate(Long date) {
            this.date = date;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setCc(List<String> cc) {
            this.cc = cc;
        }

        public void setBcc(List<String> bcc) {
            this.bcc = bcc;
        }

        public void setTo(List<String> to) {
            this.to = to;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

    }

    /**
     * JSON class that represents the "pgpType" item.
     */
    public static class PgpType {

        String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * MessageAttachment JSON class.
     */
    public static class MessageAttachment {

        String contentType;
        Integer estimatedSize;
        String filename;
        String attachmentURI;
        String temporaryURIfactoryURI;
        /**
         * Boxed and nullable; hasNonInlineAttachments unboxes it.
         */
        Boolean inline;
        String contentId;

        public String getContentType() {
            return contentType;
        }

        public String getFilename() {
            return filename;
        }

        public String getAttachmentURI() {
            return attachmentURI;
        }

        public String getTemporaryURIfactoryURI() {
            return temporaryURIfactoryURI;
        }

        public Integer getEstimatedSize() {
            return estimatedSize;
        }

        public void setEstimatedSize(Integer estimatedSize) {
            this.estimatedSize = estimatedSize;
        }

        public Boolean getInline() {
            return inline;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setAttachmentURI(String attachmentURI) {
            this.attachmentURI = attachmentURI;
        }

        public void setTemporaryURIfactoryURI(String temporaryURIfactoryURI) {
            this.temporaryURIfactoryURI = temporaryURIfactoryURI;
        }

        public void setInline(Boolean inline) {
            this.inline = inline;
        }

    }

    /**
     * MessageAttachments JSON class.
     */
    public static class MessageAttachments {

        List<MessageAttachment> attachment;

        /**
         * A null argument leaves the field untouched. Otherwise the field becomes a new list
         * holding every attachment except those whose content type is application/pgp-encrypted,
         * compared ignoring case. Example: parts of type text/plain, APPLICATION/PGP-ENCRYPTED and
         * image/png keep the first and last. An attachment with a null content type is kept,
         * because equalsIgnoreCase on the literal returns false for null. A null element in the
         * list throws when its contentType is read.
         */
        public void setAttachment(List<MessageAttachment> attachment) {
            if (attachment != null) {
                this.attachment = new ArrayList<>();
                for (MessageAttachment messageAttachment : attachment) {
                    if (!"application/pgp-encrypted".equalsIgnoreCase(messageAttachment.contentType)) {
                        this.attachment.add(messageAttachment);
                    }
                }
            }
        }

        public List<MessageAttachment> getAttachment() {
            return attachment;
        }

    }

    /**
     * MessageAttribute JSON class.
     */
    public static class MessageAttribute {

        Boolean read;
        Boolean spam;
        Boolean forwarded;
        Boolean replied;
        Boolean flagged;
        Boolean hasDisplayParts;
        Boolean hasHtmlDisplayPart;
        String folderIdentifier;
        Long internalDate;
        List<String> virtualFolderIdentifiers;
        List<String> tags;
        Boolean shoppingTag;
        PgpType pgpType;
        Properties properties;

        Boolean newsletter;
        String newsletterUnsubscribeUri;
        /**
         * This field has no setter method, so the annotation on the field is what binds the JSON
         * key to it.
         */
        @JsonSetter("isOneClickNewsletterUnsubscription")
        Boolean isOneClickNewsletterUnsubscription;

        public Properties getProperties() {
            return properties;
        }

        /**
         * The argument is cast unchecked to a map of strings to objects. A non-map value throws
         * ClassCastException, and null throws NullPointerException at containsKey. When the
         * promotion key is absent, properties keeps whatever value it had before.
         */
        public void setProperties(Object propertiesObject) {
            Map<String, Object> propertiesMap = (Map<String, Object>) propertiesObject;

            if (propertiesMap.containsKey(PROMOTION_KEY)) {
                // The value under the key must be a String holding a JSON array of objects; any
                // other type throws ClassCastException.
                String promotionData = (String) propertiesMap.get(PROMOTION_KEY);
                // Strips every character outside space to tilde before parsing. Example: a tab
                // between tokens is removed, so "[\t{...}]" becomes "[{...}]". Non-ASCII letters
                // inside string values are removed in the same way.
                Matcher matcher = FILTERED_PATTERN.matcher(promotionData);

                String filteredPromotionData = matcher.replaceAll(REPLACEMENT);
                // A new ObjectMapper is built on each call, so nothing is shared between messages.
                ObjectMapper objectMapper = new ObjectMapper();

                // The anonymous subclass keeps the full generic type, so Jackson returns a list of
                // maps rather than untyped objects.
                TypeReference<List<Map<String, Object>>> typeReference = new TypeReference<List<Map<String, Object>>>() {
                };
                // properties is replaced only when parsing succeeds. On an IOException the error
                // is logged and the earlier value remains.
                try {
                    List<Map<String, Object>> map = objectMapper.readValue(filteredPromotionData, typeReference);
                    Properties props = new Properties();
                    ArrayList<PromotionImage> images = getPromotionImages(map);
                    props.setPromotionImages(images);
                    properties = props;
                } catch (IOException e) {
                    e.printStackTrace();
                    Timber.e(e);
                }
            }
        }

        private ArrayList<PromotionImage> getPromotionImages(List<Map<String, Object>> map) {
            ArrayList<PromotionImage> imageURLs = new ArrayList<>();
            for (Map<String, Object> itemMap : map) {
                String type = (String) itemMap.get("@type");
                if (type != null && type.equalsIgnoreCase("PromotionCard")
                        && itemMap.containsKey("image")) {
                    String url = (String) itemMap.get("image");
                    if (url != null && !url.isEmpty()) {
                        imageURLs.add(new PromotionImage(url));
                    }
                }
            }
            return imageURLs;
        }

        public Boolean getRead() {
            return read;
        }

        public Boolean getSpam() {
            return spam;
        }

        public Boolean getReplied() {
            return replied;
        }

        public Boolean getForwarded() {
            return forwarded;
        }

        public Boolean getFlagged() {
            return flagged;
        }

        public Boolean getHasHtmlDisplayPart() {
            return hasHtmlDisplayPart;
        }

        public PgpType getPgpType() {
            return pgpType;
        }

        public Boolean getHasDisplayParts() {
            return hasDisplayParts;
        }

        public String getFolderIdentifier() {
            return folderIdentifier;
        }

        public Long getInternalDate() {
            return internalDate;
        }

        public Boolean getShoppingTag() {
            return shoppingTag;
        }

        /**
         * Returns the boxed value, which may be null; the callers in this file check for null
         * before unboxing.
         */
        public Boolean isNewsletter() {
            return newsletter;
        }

        public String getNewsletterUnsubscribeUri() {
            return newsletterUnsubscribeUri;
        }

        public Boolean isOneClickNewsletterUnsubscription() {
            return isOneClickNewsletterUnsubscription;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<String> getVirtualFolderIdentifiers() {
            return virtualFolderIdentifiers;
        }

        public void setRead(Boolean read) {
            this.read = read;
        }

        public void setSpam(Boolean spam) {
            this.spam = spam;
        }

        public void setForwarded(Boolean forwarded) {
            this.forwarded = forwarded;
        }

        public void setFlagged(Boolean flagged) {
            this.flagged = flagged;
        }

        public void setHasHtmlDisplayPart(Boolean hasHtmlDisplayPart) {
            this.hasHtmlDisplayPart = hasHtmlDisplayPart;
        }

        public void setPgpType(PgpType pgpType) {
            this.pgpType = pgpType;
        }

        public void setHasDisplayParts(Boolean hasDisplayParts) {
            this.hasDisplayParts = hasDisplayParts;
        }

        public void setFolderIdentifier(String folderIdentifier) {
            this.folderIdentifier = folderIdentifier;
        }

        public void setInternalDate(Long internalDate) {
            this.internalDate = internalDate;
        }

        public void setShoppingTag(Boolean shoppingTag) {
            this.shoppingTag = shoppingTag;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setVirtualFolderIdentifiers(List<String> virtualFolderIdentifiers) {
            this.virtualFolderIdentifiers = virtualFolderIdentifiers;
        }

    }

    /**
     * MessageSecurity JSON class.
     */
    public static class MessageSecurity {

        /**
         * Of these fields, only senderTrusted and the two seal URIs feed isTrustedSender.
         */
        Boolean senderTrusted;
        String trustedSenderOpenMailSealURI;
        String trustedSenderInboxMailSealURI;
        String trustedSenderOpenMailBrandURI;
        String trustedSenderInboxMailBrandURI;
        String logoId;
        String checkId;
        Boolean brandLogo;

        public Boolean getSenderTrusted() {
            return senderTrusted;
        }

        public String getTrustedSenderOpenMailSealURI() {
            return trustedSenderOpenMailSealURI;
        }

        public String getTrustedSenderInboxMailSealURI() {
            return trustedSenderInboxMailSealURI;
        }

        public String getTrustedSenderOpenMailBrandURI() {
            return trustedSenderOpenMailBrandURI;
        }

        public String getTrustedSenderInboxMailBrandURI() {
            return trustedSenderInboxMailBrandURI;
        }

        public String getLogoId() {
            return logoId;
        }

        public String getCheckId() {
            return checkId;
        }

        public Boolean getBrandLogo() {
            return brandLogo;
        }

        public void setTrustedSenderInboxMailSealURI(String trustedSenderInboxMailSealURI) {
            this.trustedSenderInboxMailSealURI = trustedSenderInboxMailSealURI;
        }

        public void setTrustedSenderInboxMailBrandURI(String trustedSenderInboxMailBrandURI) {
            this.trustedSenderInboxMailBrandURI = trustedSenderInboxMailBrandURI;
        }

        public void setLogoId(String logoId) {
            this.logoId = logoId;
        }

        public void setCheckId(String checkId) {
            this.checkId = checkId;
        }

        public void setBrandLogo(Boolean brandLogo) {
            this.brandLogo = brandLogo;
        }

    }

    /**
     * Holds the promotion images that MessageAttribute.setProperties builds from the promotion
     * data.
     */
    public static class Properties {
        List<PromotionImage> promotionImages;

        public List<PromotionImage> getPromotionImages() {
            return promotionImages;
        }

        public void setPromotionImages(List<PromotionImage> promotionImages) {
            this.promotionImages = promotionImages;
        }

        /**
         * Equality is decided by both lists holding the same images, so the order of the images
         * does not matter.
         */
        @Override
        public boolean equals(Object o) {
            // Duplicates collapse as well: a list [a, a, b] equals [b, a], because both become the
            // set {a, b}. Element comparison uses PromotionImage's own equals and hashCode. A null
            // list equals only another null list.
            if (o == null || getClass() != o.getClass()) return false;
            Properties that = (Properties) o;
            return Objects.equals(imageSet(promotionImages), imageSet(that.promotionImages));
        }

        @Override
        public int hashCode() {
            // Hashes the same set that equals compares, so objects that are equal get the same
            // hash code whatever the order or duplicates in their lists.
            return Objects.hash(imageSet(promotionImages));
        }

        /**
         * Builds a new set on every equals or hashCode call. Null stays null, so two null lists
         * compare equal and hash alike.
         */
        private static Set<PromotionImage> imageSet(List<PromotionImage> images) {
            return images == null ? null : new HashSet<>(images);
        }
    }

}
