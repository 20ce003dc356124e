/*
 * Tests a mail move against an in-memory Room database. setUp installs a dynamic proxy as the app
 * component that serves only the database, a crash manager and injection of
 * MailProviderBatchOperation; it then registers the content provider, saves one account and builds
 * the client and repositories on that same database. The test inserts two folders and two mails,
 * runs preQueueStep for the local move, then reports a permanent failure through onError while
 * collecting dispatcher messages. It checks the mails' folders and both folders' counts after each
 * step. tearDown clears the component and closes the database.
 */
package com.meltarix.portal.queue.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.android.database.room.entities.MailEntity;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.OperationResult;
import com.meltarix.portal.commands.QueueException;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.MailProviderBatchOperation_MembersInjector;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.event.stream.AppMessage;
import com.meltarix.portal.event.stream.AppMessageCategory;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

/**
 * A move is done locally at once, with the folder counts; a permanent failure puts mails and
 * counts back and tells the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoveMailsOperationTest {

    private Application app;
    private MailDatabase database;
    private Account account;
    private MailProviderClient client;
    private FolderRepository folderRepository;
    private MailRepository mailRepository;
    private Preferences preferences;
    private AppMessageDispatcher dispatcher;
    private VirtualFolderRepository virtualFolderRepository;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Main-thread queries are allowed because the test calls the DAOs directly on its own
        // thread.
        database = Room.inMemoryDatabaseBuilder(app, MailDatabase.class).allowMainThreadQueries().build();
        CrashManager crashManager = new CrashManager(app);
        // The proxy switches on the method name; any name not listed throws
        // UnsupportedOperationException, so an unexpected component call made by the code under
        // test fails at once.
        ComponentProvider.setApplicationComponent((ApplicationComponent) Proxy.newProxyInstance(
                ApplicationComponent.class.getClassLoader(), new Class<?>[]{ApplicationComponent.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRoomMailDatabase":
                            return database;
                        case "getCrashManager":
                            return crashManager;
                        case "inject":
                            // Injection into any other type does nothing.
                            if (!(args[0] instanceof MailProviderBatchOperation)) {
                                return null;
                            }
                            MailProviderBatchOperation batch = (MailProviderBatchOperation) args[0];
                            MailProviderBatchOperation_MembersInjector.injectApplicationContext(batch, app);
                            MailProviderBatchOperation_MembersInjector.injectMailDatabase(batch, database);
                            // The field is read when inject runs, not when the proxy is built; it
                            // is set near the end of setUp, so an injection made earlier would get
                            // null.
                            MailProviderBatchOperation_MembersInjector.injectMailRepository(batch, mailRepository);
                            return null;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                }));
        // The provider is registered under the app's authority, so client queries reach the
        // in-memory database.
        Robolectric.setupContentProvider(RoomMailProvider.class, RoomMailProvider.getAuthority(app));
        preferences = new Preferences(app);
        account = preferences.newAccount();
        account.setLoginName("a@example.org");
        account.setEmail("a@example.org");
        account.setEuebrand(AccountInterfaceJava.BRAND_WEBDE);
        account.initCapabilities();
        // The account is saved before it is added to the preferences' account list.
        account.save(preferences, true);
        preferences.addNewAccount(account);
        // An empty map gives the client no virtual-folder queries.
        client = new MailProviderClient(app, new VirtualFolderQueryProvider(Collections.emptyMap()));
        folderRepository = new FolderRepository(app, () -> database);
        mailRepository = new MailRepository(app, () -> database, client);
        virtualFolderRepository = new VirtualFolderRepository(() -> database);
        dispatcher = new AppMessageDispatcher(app);
    }

    @After
    public void tearDown() {
        // Clearing the component stops later tests from reaching this proxy and its closed
        // database.
        ComponentProvider.setApplicationComponent(null);
        database.close();
    }

    /**
     * remoteUid fills several name fields; the folder gets the given type and counts, and the row
     * id Room returns for the single entry serves as the folder id.
     */
    private long insertFolder(String remoteUid, int type, int unread, int total) {
        FolderEntity folder = new FolderEntity(0L, remoteUid, account.getUuid(), account.getId(), remoteUid, remoteUid,
                type, unread, total, true, -1L, 0L, 0, false, "0", null, null, 0L);
        return database.folderDao().insertOrReplaceList(Collections.singletonList(folder)).get(0);
    }

    /**
     * Only the remote uid, folder id and unread flag differ between the mails the test makes.
     */
    private MailEntity mail(String remoteUid, long folderId, boolean unread) {
        return new MailEntity(0L, remoteUid, folderId, account.getUuid(), account.getId(), "subject", "sender", null,
                null, null, null, null, 1L, 1L, null, false, null, null, null, false, false, unread, false, false,
                false, 0, true, true, 0, null, null, false, null, null, false, 0, null, null, null, false, false,
                false, "email", false, null, null, null);
    }

    /**
     * The count helper gets empty maps and the commands provider gets nulls, so the operation has
     * no real server behind it.
     */
    private MoveMailsOperation operation(MoveMailsOperationData data) {
        VirtualFolderCountHelper countHelper = new VirtualFolderCountHelper(new MailCommunicatorProvider(),
                folderRepository, virtualFolderRepository, preferences, Collections.emptyMap(), Collections.emptyMap());
        return new MoveMailsOperation(data, dispatcher, new CommandsProvider(null, null), client, folderRepository,
                mailRepository, preferences, countHelper, new MailProviderBatchOperation());
    }

    /**
     * The folder is read back from the database, so the counts show what was stored.
     */
    private void assertCounts(long folderId, long unread, long total) {
        MailFolder folder = folderRepository.getMailFolder(folderId);
        assertEquals(unread, folder.getUnreadCount());
        assertEquals(total, folder.getMessageCount());
    }

    /**
     * The mail is looked up by its remote uid through the client, and the folder id it now holds
     * is returned.
     */
    private long folderOf(String remoteUid) {
        return client.getMails(account.getId(), new String[]{remoteUid}, null).get(0).getFolderId();
    }

    @Test
    public void movesLocallyFirstAndRevertsOnPermanentFailure() throws Exception {
        // Inbox starts at 1 unread of 2 and the archive at 0 of 5; moving m1 (unread) and m2
        // (read) gives inbox 0 of 0 and archive 1 of 7.
        long inbox = insertFolder("INBOX", 0, 1, 2);
        long archive = insertFolder("ARCHIV", 8, 0, 5);
        database.mailDao().insertOrReplaceList(Arrays.asList(mail("m1", inbox, true), mail("m2", inbox, false)));
        MoveMailsOperation operation = operation(
                new MoveMailsOperationData(account.getId(), Arrays.asList("m1", "m2"), inbox, archive));

        // preQueueStep does the local move and the count changes before any server work is queued.
        operation.preQueueStep();

        assertEquals(archive, folderOf("m1"));
        assertEquals(archive, folderOf("m2"));
        assertCounts(inbox, 0, 0);
        assertCounts(archive, 1, 7);

        List<AppMessage> messages = new ArrayList<>();
        // UNDISPATCHED on the Unconfined dispatcher runs the collector now, up to its first
        // suspension, so it is already subscribed when onError sends its message.
        kotlinx.coroutines.Job collector = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(),
                CoroutineStart.UNDISPATCHED, (scope, continuation) ->
                        dispatcher.getMessages().collect((message, c) -> {
                            messages.add(message);
                            return kotlin.Unit.INSTANCE;
                        }, continuation));

        // A QueueException with true is the permanent failure that makes the operation revert the
        // move and tell the user.
        operation.onError(new OperationResult.FAILED("gone", new QueueException("gone", true)));
        // Messages sent during onError have already been collected at this point, since the
        // unconfined collector runs on the sending thread.
        collector.cancel(null);

        assertEquals(inbox, folderOf("m1"));
        assertEquals(inbox, folderOf("m2"));
        // The counts go back to exactly their starting values: inbox 1 of 2, archive 0 of 5.
        assertCounts(inbox, 1, 2);
        assertCounts(archive, 0, 5);
        assertEquals(1, messages.size());
        assertEquals(AppMessageCategory.ERROR, messages.get(0).getCategory());
        // The text begins with the number of mails that could not be moved.
        assertTrue(messages.get(0).getText().startsWith("2 mails could not be moved."));
    }
}
