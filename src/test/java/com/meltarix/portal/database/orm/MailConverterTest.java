/*
 * Builds in-memory cursors and checks that MailConverter.parseRoomToSingleRow maps each column it
 * finds by name onto the returned Mail, leaving fields without a column null or zero. The first
 * cursor uses column names that differ from the Mail getters, and the second uses the projection
 * for virtual folders.
 */
package com.meltarix.portal.database.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.MatrixCursor;

import com.meltarix.portal.android.database.room.RoomMailProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailConverterTest {

    @Test
    public void columnsWithOtherNamesReachTheirFields() {
        MatrixCursor cursor = new MatrixCursor(new String[]{
                "_id", "remote_mail_uid", "account_id", "email_from", "body", "mailBodyURI", "trusted",
                "preview_downloaded", "internalDate"});
        cursor.addRow(new Object[]{7L, "uid-7", 3L, "a@b.c", "local/body", "remote/body", 1, 2, 500L});
        cursor.moveToFirst();

        Mail mail = MailConverter.parseRoomToSingleRow(cursor);
        cursor.close();

        assertEquals(Long.valueOf(7L), mail.getId());
        assertEquals("uid-7", mail.getUid());
        assertEquals(Long.valueOf(3L), mail.getAccountId());
        assertEquals("local/body", mail.getLocalBodyUri());
        assertEquals(2, mail.getTextBodyDownloaded());
        assertEquals(500L, mail.getInternalDate());
    }

    @Test
    public void virtualFolderProjectionLeavesTheOtherFieldsEmpty() {
        MatrixCursor cursor = new MatrixCursor(RoomMailProvider.MAIL_VIRTUAL_FOLDER_PROJECTION);
        // The values follow the order of MAIL_VIRTUAL_FOLDER_PROJECTION. The test reads uid,
        // unread, starred, hidden and mail type back, and expects subject, date and priority to
        // come back null.
        cursor.addRow(new Object[]{1L, "uid-1", 2L, 3L, 100L, 1, 0, 1, "email", "0"});
        cursor.moveToFirst();

        Mail mail = MailConverter.parseRoomToSingleRow(cursor);
        cursor.close();

        assertEquals("uid-1", mail.getUid());
        assertTrue(mail.isUnread());
        assertFalse(mail.isStarred());
        assertEquals(Integer.valueOf(1), mail.isHidden());
        assertEquals("email", mail.getMailType());
        assertNull(mail.getSubject());
        assertNull(mail.getDate());
        assertNull(mail.getPriority());
        assertEquals(0, mail.getTextBodyDownloaded());
    }
}
