/*
 * Checks InboxAdDao against an in-memory Room database. It tests that replacing ads clears only
 * the folder type given, that list and map fields survive a round trip, and that enabling a
 * fallback swaps which ad of a parent and fallback pair is listed. The DAO's suspend functions are
 * called from Java through run, while the blocking reads run directly on the test thread, which
 * allowMainThreadQueries permits. Each test gets a new database that is closed afterwards.
 */
package com.meltarix.portal.android.database.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.database.room.entities.InboxAdData;
import com.meltarix.portal.model.MessageType;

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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InboxAdRoomDatabaseTest {

    private InboxAdRoomDatabase database;
    private InboxAdDao dao;

    @Before
    public void setUp() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), InboxAdRoomDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = database.inboxAdDao();
    }

    @After
    public void tearDown() {
        database.close();
    }

    /**
     * All fields are fixed except uuid, folder type, hidden flag and parent uuid. A non-empty
     * parent uuid also sets the fallback flag. The two delete tracking URLs and the single
     * targeting entry let the tests check that these collections read back intact.
     */
    private InboxAdData ad(String uuid, String folderType, boolean hidden, String parentUuid) {
        return new InboxAdData(0L, uuid, 1, "sender", "subject", "preview", "promo", MessageType.EMAIL_AD,
                "content", "optout", Collections.singletonMap("k", "v"), 0L, "icon", "avatar",
                Arrays.asList("d1", "d2"), Collections.emptyList(), Collections.emptyList(), false, false,
                "account", 0L, !parentUuid.isEmpty(), hidden, 0L, "campaign", "banner", folderType, 0L, false, 0f,
                parentUuid);
    }

    /**
     * Called from Java, a Kotlin suspend function takes a trailing Continuation. runBlocking gives
     * the lambda that continuation, blocks until the DAO call finishes and returns its result.
     */
    private <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void newAdsReplaceTheVisibleAdsOfTheirFolderTypeOnly() throws InterruptedException {
        run((scope, cont) -> dao.insertInboxAds(Arrays.asList(ad("old", "inbox", false, ""), ad("other", "newsletter", false, "")), cont));

        // Replaces the account's inbox ads with the one new ad, so the returned list holds one id.
        List<Long> ids = run((scope, cont) -> dao.clearExistingInboxAdsAndInsertNewOnes("account",
                Collections.singletonList(ad("new", "inbox", false, "")), "inbox", cont));

        assertEquals(1, ids.size());
        List<InboxAdData> inbox = dao.getAllInboxAdByAccountUuidBlocking("account", "inbox");
        assertEquals(1, inbox.size());
        assertEquals("new", inbox.get(0).getUuid());
        assertEquals(Arrays.asList("d1", "d2"), inbox.get(0).getDeleteTrackingUrls());
        assertEquals("v", inbox.get(0).getTargeting().get("k"));
        // The newsletter ad inserted earlier is still there, because the clear was limited to the
        // "inbox" folder type.
        assertEquals(1, dao.getAllInboxAdByAccountUuidBlocking("account", "newsletter").size());
    }

    @Test
    public void enablingTheFallbackHidesTheParentAndShowsTheFallback() throws InterruptedException {
        InboxAdData parent = ad("parent", "inbox", false, "");
        run((scope, cont) -> dao.insertInboxAds(Arrays.asList(parent, ad("fallback", "inbox", true, "parent")), cont));
        InboxAdData storedParent = dao.getInboxAdByUuidBlocking("parent");

        // The parent has a hidden fallback, so the call reports true. Afterwards the listing shows
        // only the fallback, which means the parent is now hidden and hidden ads are left out.
        boolean enabled = run((scope, cont) -> dao.enableFallbackOf(storedParent, cont));

        assertTrue(enabled);
        List<InboxAdData> visible = dao.getAllInboxAdByAccountUuidBlocking("account", "inbox");
        assertEquals(1, visible.size());
        assertEquals("fallback", visible.get(0).getUuid());

        InboxAdData fallback = dao.getInboxAdByUuidBlocking("fallback");
        // The fallback has no fallback of its own, so the call reports false and the fallback
        // stays visible.
        boolean enabledAgain = run((scope, cont) -> dao.enableFallbackOf(fallback, cont));
        assertFalse(enabledAgain);
        assertFalse(dao.getInboxAdByUuidBlocking("fallback").isHidden());
    }
}
