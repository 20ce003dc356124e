/*
 * Runs MailProviderClient against a real RoomMailProvider, registered with Robolectric, over an
 * in-memory MailDatabase. setUp installs a proxy ApplicationComponent that answers only for the
 * database and the crash manager. It then registers the provider under its authority and maps
 * folder type 9 to FavoritesFolder for the client's virtual-folder queries. The test reads a
 * favourites folder's items through the client, page by page.
 */
package com.meltarix.portal.database.providers.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.android.database.room.entities.MailEntity;
import com.meltarix.portal.core.restmail.sync.VirtualMailItem;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailProviderClientTest {

    private static final String ACCOUNT = "account-uuid";

    private MailDatabase database;
    private MailProviderClient client;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the helpers insert rows on the test thread, and the
        // in-memory data is gone once tearDown closes the database.
        database = Room.inMemoryDatabaseBuilder(app, MailDatabase.class).allowMainThreadQueries().build();
        CrashManager crashManager = new CrashManager(app);
        // The proxy returns the database and the crash manager and throws
        // UnsupportedOperationException, naming the method, for any other call, so touching any
        // other dependency fails the test at once.
        ComponentProvider.setApplicationComponent((ApplicationComponent) Proxy.newProxyInstance(
                ApplicationComponent.class.getClassLoader(), new Class<?>[]{ApplicationComponent.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRoomMailDatabase":
                            return database;
                        case "getCrashManager":
                            return crashManager;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                }));
        Robolectric.setupContentProvider(RoomMailProvider.class, RoomMailProvider.getAuthority(app));
        // Key 9 matches the type that insertFolder gives the favourites folder, so the client
        // treats that folder as virtual.
        Map<Integer, VirtualFolder> virtualFolders = Collections.singletonMap(9, new FavoritesFolder());
        client = new MailProviderClient(app, new VirtualFolderQueryProvider(virtualFolders));
    }

    @After
    public void tearDown() {
        // Clearing the component keeps the proxy and its closed database out of later tests.
        ComponentProvider.setApplicationComponent(null);
        database.close();
    }

    /**
     * Inserts one folder whose remote uid also fills two other text fields, and returns the row id
     * that insertOrReplaceList reports for it.
     */
    private long insertFolder(String remoteUid, int type) {
        FolderEntity folder = new FolderEntity(0L, remoteUid, ACCOUNT, 1L, remoteUid, remoteUid, type, 0, 0,
                true, -1L, 0L, 0, false, "0", null, null, 0L);
        return database.folderDao().insertOrReplaceList(Collections.singletonList(folder)).get(0);
    }

    /**
     * Builds a mail row in which only uid, folder, account id, date, starred, synced and hidden
     * vary; internalDate is passed in two places.
     */
    private MailEntity mail(String remoteUid, long accountId, long folderId, long internalDate, boolean starred,
                            boolean synced, int hidden) {
        return new MailEntity(0L, remoteUid, folderId, ACCOUNT, accountId, "subject", "sender", null, null, null,
                null, null, internalDate, internalDate, null, false, null, null, null, false, false, false,
                false, false, starred, 0, synced, true, hidden, null, null, false, null, null, false, 0, null, null,
                null, false, false, false, "email", false, null, null, null);
    }

    @Test
    public void favouritesItemsAreTheAccountsVisibleStarredMailsNewestFirst() {
        long inbox = insertFolder("INBOX", 0);
        long favourites = insertFolder("favourites", 9);
        // Only s1 and s2 are starred, visible and in account 1. hidden is excluded by its hidden
        // flag, plain because it is not starred, and other because it belongs to account 2.
        database.mailDao().insertOrReplaceList(Arrays.asList(
                mail("s1", 1L, inbox, 100L, true, true, 0),
                mail("s2", 1L, inbox, 300L, true, false, 0),
                mail("hidden", 1L, inbox, 400L, true, true, 1),
                mail("plain", 1L, inbox, 200L, false, true, 0),
                mail("other", 2L, inbox, 500L, true, true, 0)));

        List<VirtualMailItem> items = client.getVirtualMailItemsWithOffset(1L, favourites, 0, 10);
        assertEquals(2, items.size());
        // Newest first: s2 at 300 comes before s1 at 100, and each item keeps its own synced flag.
        assertEquals("s2", items.get(0).getUid());
        assertFalse(items.get(0).isSynced());
        assertEquals("s1", items.get(1).getUid());
        assertTrue(items.get(1).isSynced());

        // Offset 1 with limit 1 skips s2 and returns s1 alone.
        List<VirtualMailItem> secondPage = client.getVirtualMailItemsWithOffset(1L, favourites, 1, 1);
        assertEquals(1, secondPage.size());
        assertEquals("s1", secondPage.get(0).getUid());

        // A folder whose type has no entry in the virtual-folder map gives no virtual items. The
        // newest date for account 1's inbox is s2's 300, so the hidden mail at 400 and the other
        // account's at 500 are left out.
        assertTrue(client.getVirtualMailItemsWithOffset(1L, inbox, 0, 10).isEmpty());
        assertEquals(300L, client.getMostRecentMailTimeStampForFolder(1L, inbox));
    }
}
