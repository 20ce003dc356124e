/*
 * Collects ContentProviderOperation inserts, deletes and updates for mail and folder rows of the
 * Room mail provider, then applies them all in one ContentResolver.applyBatch call. reset() must
 * run before anything is queued or committed, because until then the operation list is null and
 * both paths throw. After a successful commit the list is cleared, so the same instance can
 * collect a new batch. The inbox ad cleanup compares the ad mails stored in a folder with a fresh
 * list of ads: it queues deletes for stale ones and drops ads that are already stored from the
 * caller's list.
 */
package com.meltarix.portal.database;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.database.room.entities.InboxAdData;
import com.meltarix.portal.android.database.room.entities.MailEntity;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.MessageType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Not thread-safe by construction: all callers share the single operation list.
 */
public class MailProviderBatchOperation {

    @Inject
    Context applicationContext;

    @Inject
    MailDatabase mailDatabase;

    @Inject
    MailRepository mailRepository;

    /**
     * Stays null until reset() runs. Both addToRoomBatch and commit check for null and throw a
     * RuntimeException.
     */
    private ArrayList<ContentProviderOperation> roomBatchOperations;

    /**
     * Injection runs in the constructor, so the injected fields can be used at once, but the batch
     * list still needs reset().
     */
    public MailProviderBatchOperation() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Throws away any operations queued but not yet committed and starts an empty batch.
     */
    public void reset() {
        roomBatchOperations = new ArrayList<>();
    }

    /**
     * Execute all previously created operations and return their results.
     *
     * @return {@link ContentProviderResult}
     * @throws OperationApplicationException
     * @throws RemoteException
     */
    public ContentProviderResult[] commit() throws OperationApplicationException, RemoteException {
        // Guards against a commit before reset(), which would otherwise fail inside applyBatch on
        // a null list.
        if (roomBatchOperations == null) {
            throw new RuntimeException("MailProviderBatchClient.reset() needs to be called first!");
        }

        ContentResolver cr = applicationContext.getContentResolver();

        return applyRoomBatch(cr);
    }

    /**
     * Each result is logged at debug level. The list is cleared only after applyBatch returns, so
     * if applyBatch throws, the queued operations stay in place for a retry or a reset().
     */
    private ContentProviderResult[] applyRoomBatch(final ContentResolver cr) throws RemoteException, OperationApplicationException{
        ContentProviderResult[] resultArray = cr.applyBatch(RoomMailProvider.getAuthority(applicationContext), roomBatchOperations);

        if (resultArray.length != 0 ){
            Timber.d("Room batch result:");
            for(ContentProviderResult result : resultArray){
                Timber.d(result.toString());
            }

        }
        // Clearing after success lets the next batch start empty without another reset().
        roomBatchOperations.clear();
        return resultArray;
    }

    /**
     * Only queues the operation; nothing reaches the provider until commit.
     */
    private void addToRoomBatch(final ContentProviderOperation ops) {
        if (roomBatchOperations == null) {
            throw new RuntimeException("MailProviderBatchClient.reset() needs to be called first!");
        } else {
            roomBatchOperations.add(ops);
        }

    }

    /**
     * For each ad mail stored in the folder: if its remote uid is missing from the fresh list and
     * it sits in folderId, a delete is queued, otherwise its entry is removed from
     * inboxAdDataList. Example: the fresh list holds A and B, the stored mails are A and C. C is
     * queued for deletion, A is removed, and the caller's list ends as [B], the ads still to
     * insert. The list must therefore be mutable.
     */
    public void removeOldInboxAdsForFolder(final long accountId, final List<InboxAdData> inboxAdDataList,
                                           final long folderId) {

        // The uid set is built before the loop, so the removals made below do not change which
        // stored mails count as current.
        Set<String> inboxAdUuisSet = createInboxAdUuisSet(inboxAdDataList);

        List<MailEntity> inboxAdMails = mailRepository.getInboxAdsByFolder(accountId, folderId);
        if(!inboxAdMails.isEmpty()) {

            for (MailEntity inboxAdMailEntity : inboxAdMails) {
                long inboxAdId = inboxAdMailEntity.getId();
                long currentFolderId = inboxAdMailEntity.getFolderId();
                String inboxAdMailUid = inboxAdMailEntity.getRemoteMailUid();

                // A stored ad whose folder id differs from folderId goes to the else branch and is
                // not deleted.
                if ((!inboxAdUuisSet.contains(inboxAdMailUid))
                        && currentFolderId == folderId) {
                    deleteMail(inboxAdId);
                } else {
                    removeExistingInboxAds(inboxAdDataList, inboxAdMailUid);
                }
            }
        }
    }

    /**
     * Removes at most the first entry whose uuid matches. The break matters because the removal
     * shortens the list, and the cached size would otherwise let the index run past its end.
     */
    private void removeExistingInboxAds(List<InboxAdData> inboxAdDataList, String inboxAdUuid) {
        int size = inboxAdDataList.size();
        for (int i = 0; i < size; i++) {
            if (inboxAdDataList.get(i).getUuid().equals(inboxAdUuid)) {
                inboxAdDataList.remove(i);
                break;
            }
        }
    }

    /**
     * Duplicate uuids in the list collapse into one set entry.
     */
    private Set<String> createInboxAdUuisSet(final List<InboxAdData> inboxAdDataList) {

        Set<String> inboxAdUuisSet = new HashSet<>();

        for (InboxAdData inboxAdData : inboxAdDataList) {
            inboxAdUuisSet.add(inboxAdData.getUuid());
        }
        return inboxAdUuisSet;
    }

    /**
     * Queues an insert for an ad mail. The fixed values passed are isHidden 0, shouldShowPictures
     * false and bodyDownloaded 1, and mailType is stored as its getText() value.
     */
    public void addInboxAdMail(
        String uid,
        long folderId,
        long accountId,
        String accountUid,
        String subject,
        String sender,
        String emailFrom,
        String replyTo,
        String emailTo,
        String ccs,
        String bccs,
        long date,
        long internalDate,
        String body,
        String textBody,
        String preview,
        boolean hasAttachment,
        boolean isUnread,
        boolean isForwarded,
        boolean isAnswered,
        boolean isStarred,
        int syncStatus,
        String sealUri,
        String trustedLogo,
        boolean isTrusted,
        boolean hasHtmlDisplayParts,
        String trustedLogoId,
        String trustedCheckId,
        MessageType mailType,
        boolean isSynced,
        boolean isVisible) {

        ContentProviderOperation.Builder builder =
                ContentProviderOperation.newInsert(RoomMailProvider.getMailUri(applicationContext));

        ContentValues roomMailValues =
                fillMailContentValuesForRoom(
                    uid,
                    folderId,
                    accountId,
                    accountUid,
                    subject,
                    sender,
                    emailFrom,
                    replyTo,
                    emailTo,
                    ccs,
                    bccs,
                    date,
                    internalDate,
                    body,
                    textBody,
                    preview,
                    hasAttachment,
                    isUnread,
                    isForwarded,
                    isAnswered,
                    isStarred,
                    syncStatus,
                    0,
                    sealUri,
                    trustedLogo,
                    isTrusted,
                    false,
                    1,
                        hasHtmlDisplayParts,
                        trustedLogoId,
                        trustedCheckId,
                    mailType.getText());

            // These columns are not set by the fill helper, so they are added afterwards.
            // bodyDownloaded is written again with the same value 1.
            roomMailValues.put("isSynced", isSynced);
            roomMailValues.put("isVisible", isVisible);
            roomMailValues.put("bodyDownloaded", 1);


        builder.withValues(roomMailValues);
        addToRoomBatch(builder.build());
    }

    /**
     * Fill mail content values including the values that are used when creating as "local mail".
     */
    private ContentValues fillMailContentValuesForRoom(
        String uid,
        long folderId,
        long accountId,
        String accountUid,
        String subject,
        String sender,
        String emailFrom,
        String replyTo,
        String emailTo,
        String ccs,
        String bccs,
        long date,
        long internalDate,
        String body,
        String textBody,
        String preview,
        boolean hasAttachment,
        boolean isUnread,
        boolean isForwarded,
        boolean isAnswered,
        boolean isStarred,
                                                       int syncStatus,
        int isHidden,
        String sealUri,
        String trustedLogo,
        boolean isTrusted,
        boolean shouldShowPictures,
        int bodyDownloaded,
        boolean hasHtmlDisplayParts,
        String trustedLogoId,
        String trustedCheckId,
                                                       String mailType)
    {
            // The keys are the provider's column names. Boolean arguments are stored through the
            // ContentValues boolean overload.
            ContentValues cv = new ContentValues();

            cv.put("remote_mail_uid", uid);
            cv.put("folderId", folderId);

            cv.put("account_id", accountId);
            cv.put("account_uid", accountUid);

            cv.put("subject", subject);

            cv.put("sender", sender);
            cv.put("email_from", emailFrom);
            cv.put("replyTo", replyTo);
            cv.put("email_to", emailTo);
            cv.put("cc", ccs);
            cv.put("bcc", bccs);

            cv.put("date", date);
            cv.put("internalDate", internalDate);

            cv.put("body", body);
            cv.put("preview", preview);
            cv.put("textbody", textBody);

            cv.put("hasAttachments", hasAttachment);

            cv.put("isUnread", isUnread);
            cv.put("isForwarded", isForwarded);
            cv.put("isAnswered", isAnswered);
            cv.put("isStarred", isStarred);
            cv.put("syncStatus", syncStatus);
            cv.put("isHidden", isHidden);

            cv.put("sealUri", sealUri);
            cv.put("trustedLogo", trustedLogo);
            cv.put("trustedLogoId", trustedLogoId);
            cv.put("trustedCheckId", trustedCheckId);
            cv.put("trusted", isTrusted);

            cv.put("shouldShowPictures", shouldShowPictures);
            cv.put("bodyDownloaded", bodyDownloaded);
            cv.put("hasHtmlDisplayPart", hasHtmlDisplayParts);
            cv.put("mailType", mailType);

            return cv;
    }

    /**
     * Inserts the caller's values as given, with no check on which columns are present.
     */
    public void addMail(ContentValues mailContentValues) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(RoomMailProvider.getMailUri(applicationContext));
        builder.withValues(mailContentValues);
        addToRoomBatch(builder.build());
    }

    /**
     * The attachment rows are deleted right away through the DAO, while the mail row is deleted
     * only when commit runs.
     */
    public void deleteMail(final long mailId) {
        ContentProviderOperation.Builder mailBuilder = ContentProviderOperation.newDelete(RoomMailProvider.getSingleMailUri(applicationContext, mailId));

        List<Long> mailIds = new ArrayList<>();
        mailIds.add(mailId);
        mailDatabase.attachmentDao().deleteAttachmentsByMailIds(mailIds);

        addToRoomBatch(mailBuilder.build());
    }

    /**
     * Updates just the isUnread column of the single mail addressed by mailId.
     */
    public void updateMailUnread(final long mailId, final boolean unread) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(RoomMailProvider.getSingleMailUri(applicationContext, mailId));

        ContentValues cv = new ContentValues();
            cv.put("isUnread", unread);

        builder.withValues(cv);
        addToRoomBatch(builder.build());
    }

    /**
     * Sets the folder's total_mail_count to the given value directly rather than adjusting it.
     */
    public void updateMessageCount(final long folderId, final int messageCount) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(RoomMailProvider.getSingleFolderUri(applicationContext, folderId));

        ContentValues cv = new ContentValues();
            cv.put("total_mail_count", messageCount);

        builder.withValues(cv);
        addToRoomBatch(builder.build());
    }

    /**
     * Sets the currently_refreshing flag of the single folder addressed by folderId.
     */
    public void setRefreshingState(final long folderId, final boolean state) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(RoomMailProvider.getSingleFolderUri(applicationContext, folderId));
        ContentValues cv = new ContentValues();
        cv.put("currently_refreshing", state);
        builder.withValues(cv);
        addToRoomBatch(builder.build());
    }

    /**
     * Writes the given unread count as is, replacing the stored unread_count.
     */
    public void updateFolderUnreadCount(final long folderId, final long newUnreadCount) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(RoomMailProvider.getSingleFolderUri(applicationContext, folderId));
        ContentValues cv = new ContentValues();
        cv.put("unread_count", newUnreadCount);
        builder.withValues(cv);
        addToRoomBatch(builder.build());
    }

}
