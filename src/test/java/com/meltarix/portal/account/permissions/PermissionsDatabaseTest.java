/*
 * Checks against an in-memory Room database that the permission DAO's replace and delete calls
 * change only the rows of the account they name. Before each test a new database is built, and
 * after it the database is closed, so no rows carry over between tests. Rows are read back with
 * getPermission, which gives null for a missing row. Two accounts, "a" and "b", hold a permission
 * with the same name, so a call that ignored the account would show up in the other account's row.
 */
package com.meltarix.portal.account.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionsDatabaseTest {

    private PermissionsDatabase database;
    private PermissionDao dao;

    @Before
    public void setUp() {
        // Room rejects queries on the main thread unless they are allowed, and these DAO calls run
        // directly on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PermissionsDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = database.permissionDao();
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void replaceKeepsOnlyTheNewPermissionsOfThatAccount() {
        dao.replacePermissions("a", Arrays.asList(
                new PermissionEntity("a", "SI_SMART_INBOX", "VALID"),
                new PermissionEntity("a", "OTHER", "VALID")));
        dao.replacePermissions("b", Collections.singletonList(new PermissionEntity("b", "SI_SMART_INBOX", "VALID")));

        // A second replace for "a" with one row removes a's OTHER row and turns SI_SMART_INBOX to
        // INVALID, while b's row stays VALID.
        dao.replacePermissions("a", Collections.singletonList(new PermissionEntity("a", "SI_SMART_INBOX", "INVALID")));

        assertEquals(new PermissionEntity("a", "SI_SMART_INBOX", "INVALID"), dao.getPermission("a", "SI_SMART_INBOX"));
        assertNull(dao.getPermission("a", "OTHER"));
        assertEquals(new PermissionEntity("b", "SI_SMART_INBOX", "VALID"), dao.getPermission("b", "SI_SMART_INBOX"));
    }

    @Test
    public void deleteRemovesOnlyThatAccount() {
        // Both rows share the permission name, so the delete has to filter by account and not by
        // name.
        dao.insertPermissions(Arrays.asList(
                new PermissionEntity("a", "SI_SMART_INBOX", "VALID"),
                new PermissionEntity("b", "SI_SMART_INBOX", "VALID")));

        dao.deletePermissions("a");

        assertNull(dao.getPermission("a", "SI_SMART_INBOX"));
        assertEquals(new PermissionEntity("b", "SI_SMART_INBOX", "VALID"), dao.getPermission("b", "SI_SMART_INBOX"));
    }
}
