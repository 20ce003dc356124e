/*
 * Checks the Room mail database's DAO queries and its mail_extended_view against the real schema.
 * Each test gets a fresh in-memory database, which is closed afterwards. Helpers insert folders
 * and build mail rows with fixed values, varying only remote uid, folder, date, unread flag and
 * mail type, and the tests rely on the row ids the inserts return. Assertions run in order on
 * shared rows, so a later query sees the hidden, moved and deleted state that earlier calls left
 * behind.
 */
package com.meltarix.portal.android.database.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.meltarix.portal.android.database.room.dao.MailDao;
import com.meltarix.portal.android.database.room.entities.AttachmentEntity;
import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.android.database.room.entities.MailEntity;
import com.meltarix.portal.android.database.room.entities.MailListEntity;
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailDatabaseTest {

    /**
     * Account uuid set on every folder, mail and virtual folder row the helpers create; the
     * queries that filter by account are given the same value.
     */
    private static final String ACCOUNT = "account-uuid";
    /**
     * Passed where a query takes the allowed values of a boolean flag: holding both true and
     * false, it lets every row through that filter.
     */
    private static final List<Boolean> BOTH = Arrays.asList(true, false);

    private MailDatabase database;

    @Before
    public void setUp() {
        // In memory, so nothing survives between tests; main-thread queries are allowed because
        // every DAO call here runs synchronously on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MailDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void tearDown() {
        database.close();
    }

    /**
     * Inserts one folder of the given type, whose remote uid also fills two other text columns,
     * and returns the row id the list insert reports for it; the mail helper takes that id as
     * folder id.
     */
    private long insertFolder(String remoteUid, int type, boolean syncEnabled) {
        FolderEntity folder = new FolderEntity(0L, remoteUid, ACCOUNT, 1L, remoteUid, remoteUid, type, 0, 0,
                syncEnabled, -1L, 0L, 0, false, "0", null, null, 0L);
        return database.folderDao().insertOrReplaceList(Collections.singletonList(folder)).get(0);
    }

    /**
     * Builds an unsaved mail row (id 0) whose two date columns both take internalDate; body uri
     * "local/body" and text body "text" are fixed so the round trip through getMail can be
     * checked.
     */
    private MailEntity mail(String remoteUid, long folderId, long internalDate, boolean unread, String mailType) {
        return new MailEntity(0L, remoteUid, folderId, ACCOUNT, 1L, "subject", "sender", null, null, null, null,
                null, internalDate, internalDate, null, false, "local/body", null, "text", false, false, unread,
                false, false, false, 0, true, true, 0, null, null, false, null, null, false, 0, null, null, null,
                false, false, false, mailType, false, null, null, null);
    }

    @Test
    public void mailAndFolderQueriesRunAgainstTheSchema() {
        long inbox = insertFolder("INBOX", 0, true);
        long orders = insertFolder("Orders", 11, true);
        MailDao mailDao = database.mailDao();
        // Four mails: m1 (date 100, unread) and m2 (200) as plain mails in the inbox, ad1 (300) as
        // an ad in the inbox, and o1 (150, unread) in the type-11 folder; the counts below follow
        // from this set.
        List<Long> ids = mailDao.insertOrReplaceList(Arrays.asList(
                mail("m1", inbox, 100L, true, "email"),
                mail("m2", inbox, 200L, false, "email"),
                mail("ad1", inbox, 300L, false, "emailAd"),
                mail("o1", orders, 150L, true, "email")));

        MailEntity stored = mailDao.getMail(ids.get(0));
        assertNotNull(stored);
        assertEquals("m1", stored.getRemoteMailUid());
        assertEquals("local/body", stored.getBodyUri());
        assertEquals("text", stored.getTextBody());

        // Only mails of type email pass the type filter, so ad1 is left out and 2 remain; m2 comes
        // first because its date 200 is later than m1's 100.
        List<MailListEntity> inboxMails = mailDao.getMailsForFolder(1L, inbox, BOTH, BOTH, BOTH, Collections.singletonList("email"));
        assertEquals(2, inboxMails.size());
        assertEquals("m2", inboxMails.get(0).getRemoteMailUid());

        // Of the two, only m1 is unread.
        assertEquals(1, mailDao.getUnreadCount(Arrays.asList("m1", "m2")));
        // 100 is the earliest date among the inbox mails (100, 200, 300).
        assertEquals(Long.valueOf(100L), mailDao.getSyncPointDateMillis(ACCOUNT, inbox));
        // One type per folder that holds the given mails: 0 for the inbox, 11 for the orders
        // folder.
        assertEquals(Arrays.asList(0, 11), mailDao.getFolderTypesForMailIds(ids));
        // ad1 is the only emailAd mail in the inbox.
        assertEquals(1, mailDao.getInboxAdsByFolderId(1L, inbox).size());
        // Only o1, the mail in the type-11 folder, matches, since its date 150 lies between 0 and
        // 1000.
        assertEquals(1, mailDao.getShoppingMailsInTimeInterval(1L, 0L, 1000L).size());

        // Hiding m1 takes it out of the sync point: the earliest date among the visible inbox
        // mails becomes m2's 200, while the variant that counts hidden mails still answers 100.
        mailDao.updateMailsHiddenState(new Long[]{ids.get(0)}, 1);
        assertEquals(Long.valueOf(200L), mailDao.getSyncPointDateMillis(ACCOUNT, inbox));
        assertEquals(Long.valueOf(100L), mailDao.getSyncPointDateMillisIncludingHiddenMails(ACCOUNT, inbox));

        mailDao.moveMails(ACCOUNT, Collections.singletonList("m2"), orders);
        assertEquals(orders, mailDao.getMail(ids.get(1)).getFolderId());

        // Removes ad1, the only inbox ad.
        mailDao.deleteAllInboxAds();
        assertNull(mailDao.getMail(ids.get(2)));

        // Folder lookups by type and by id; an id that no folder has yields null rather than a
        // default type.
        FolderEntity folder = database.folderDao().getFolder(ACCOUNT, 11);
        assertNotNull(folder);
        assertEquals(orders, folder.getId());
        assertEquals(Long.valueOf(inbox), database.folderDao().getFolderId(ACCOUNT, 0));
        assertNull(database.folderDao().getFolderType(ACCOUNT, 999L));

        // After the ad is deleted, three mails remain (m1, m2 and o1), and hidden m1 still counts,
        // so the view yields one row for each.
        try (Cursor cursor = database.rawDao().query(new SimpleSQLiteQuery("SELECT isSyncEnabled FROM mail_extended_view"))) {
            assertEquals(3, cursor.getCount());
        }
    }

    @Test
    public void attachmentsAndVirtualFolderLinksFollowTheirMails() {
        long inbox = insertFolder("INBOX", 0, true);
        List<Long> ids = database.mailDao().insertOrReplaceList(Arrays.asList(
                mail("m1", inbox, 100L, true, "email"), mail("m2", inbox, 200L, false, "email")));
        database.attachmentDao().insertAttachmentListBlocking(Arrays.asList(
                new AttachmentEntity(0L, ids.get(0), "text/plain", "a.txt", 1L, 0, null, null, null, null, "uri-a", 1, null, false),
                new AttachmentEntity(0L, ids.get(0), "image/png", "b.png", 1L, 0, null, null, null, null, "uri-b", 2, "cid", true)));
        // Both attachments belong to m1, so the grouped map has only m1's key; m2, which has no
        // attachments, gets no entry.
        Map<Long, List<AttachmentEntity>> byMail = database.attachmentDao().getAttachmentsForMultipleMailIdsBlocking(ids);
        assertEquals(1, byMail.size());
        assertEquals(2, byMail.get(ids.get(0)).size());
        // Only one of m1's two attachments counts as non-inline.
        assertEquals(1, database.attachmentDao().getNonInlineAttachmentsCountBlocking(ids.get(0)));

        // Virtual folder of type newsletter; the id the insert returns keys the links below.
        long virtualFolderId = database.virtualFolderDao().insertNonSuspend(new VirtualFolderEntity(0L, "vf", ACCOUNT, 1L,
                "name", "query", "newsletter", 0, 0, false, 0L, 0L, null, 0L));
        database.mailVirtualFolderXRefDao().insertOrUpdateList(Arrays.asList(
                new MailVirtualFolderXRefEntity(ids.get(0), virtualFolderId),
                new MailVirtualFolderXRefEntity(ids.get(1), virtualFolderId)));
        // Both links count as synced mails.
        assertEquals(Integer.valueOf(2), database.mailVirtualFolderXRefDao().getNumberOfSyncedMails(virtualFolderId));
        // Keeps only those given remote uids that are linked to the folder; x matches no mail.
        assertEquals(Collections.singletonList("m1"),
                database.mailVirtualFolderXRefDao().getExistingMailIdsFor(virtualFolderId, Arrays.asList("m1", "x")));
        assertEquals("newsletter", database.mailVirtualFolderXRefDao().getVirtualFolderForMail(ids.get(1)).get(0).getType());

        // Deleting m2 removes its link row as well, while m1's link stays.
        database.mailDao().deleteByIds(Collections.singletonList(ids.get(1)));
        assertTrue(database.mailVirtualFolderXRefDao().getXrefsForMail(ids.get(1)).isEmpty());
        assertFalse(database.mailVirtualFolderXRefDao().getXrefsForMail(ids.get(0)).isEmpty());
    }
}
