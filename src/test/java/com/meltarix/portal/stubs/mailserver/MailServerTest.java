/*
 * Runs the app's sign-in and mail network code against a MailServer that starts on a free local
 * port from a seed file, and checks the server's replies. The first test walks one account through
 * a chain where each step builds on the last: the mail that is moved is then found in its new
 * folder, flagged, and so on, so the steps must stay in this order. signedInCommunicator installs
 * a proxy ApplicationComponent that fills MailCommunicator's fields. The folder test replaces that
 * proxy with one that also fills AddFolderRestCommand and forwards every other call to the
 * signed-in proxy. tearDown clears the component again.
 */
package com.meltarix.portal.stubs.mailserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory;
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator;
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountNotFoundPasswordWrongException;
import com.meltarix.portal.android.mail.mailsync.data.FoldersResponse;
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse;
import com.meltarix.portal.authentication.network.UasAuthenticator;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.MailBatchResponseHandler;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.MailCommunicator_MembersInjector;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.appmon.AppMonConfiguration;
import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.android.lib.rest.PacExposer;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.mail.mailsync.network.MailSyncRetrofitRestInterface;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.util.TimeProvider;
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation;
import com.meltarix.portal.network.requests.MoveMailsBody;
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/**
 * The app's MailCommunicator, signed in by token login as the app does for accounts without OAuth,
 * against the local mail server: sign-in, folder list and mail list with ETag, paging, body, move,
 * flag, search, spam, rename.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailServerTest {

    /**
     * These must match what the seeded store accepts: a login with a different password is
     * expected to fail, and one with this password is expected to succeed.
     */
    private static final String EMAIL = "anna.berg@web.de";
    private static final String PASSWORD = "correct-horse";
    /**
     * Content type of the raw flag batch sent to setFlagOnMessages below.
     */
    private static final MediaType BATCH = MediaType.parse("application/vnd.ui.trinity.message.batchupdate-v2+json");

    private MailServer server;
    private String base;
    /**
     * One client is shared by the login calls, the Retrofit interface, AppMon and the injected
     * MailCommunicator, so all of them reach the same local server.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port. getPort reads it back to build the base URL
        // that every endpoint in the test starts from.
        server = new MailServer(MailStore.load(new File("stubs/mailserver/seed.json"))).start(0);
        base = "http://localhost:" + server.getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop();
        // Both tests install proxy components, and clearing the component keeps one test's
        // injection out of the next.
        ComponentProvider.setApplicationComponent(null);
    }

    @Test
    public void gatewayJobsRunAgainstTheLocalServer() throws Exception {
        // The OAuth login goes to the local endpoints given by clientFactory. A wrong password
        // must surface as AccountNotFoundPasswordWrongException; the right one yields a refresh
        // token.
        OAuth2Authenticator oAuth2 = new OAuth2Authenticator(clientFactory(), client);
        assertThrows(AccountNotFoundPasswordWrongException.class,
                () -> oAuth2.loginWithUsernamePassword(EMAIL, "wrong", "webde"));
        assertTrue(oAuth2.loginWithUsernamePassword(EMAIL, PASSWORD, "webde").hasRefreshToken());

        Context context = RuntimeEnvironment.getApplication();
        MailCommunicator communicator = signedInCommunicator(context);
        // The PAC supplies the mail service base URI, so the Retrofit folder calls go to the same
        // service that the communicator's session uses.
        PacExposer pac = communicator.requestPAC();
        MailSyncRetrofitRestInterface sync = new RetrofitServiceBuilder(context, pac.getMailServiceBaseUri())
                .setOkHttpClient(client)
                .build(MailSyncRetrofitRestInterface.class);

        // Both arguments are null here, so the list is fetched unconditionally. The ETag it
        // returns is then sent back as the second argument.
        Response<FoldersResponse> folders = sync.listFolders(null, null).execute();
        String etag = folders.headers().get("ETag");
        assertNotNull(etag);
        assertEquals("INBOX", folders.body().getFolders().get(0).getAttribute().getFolderType());
        // With the folders unchanged, the matching ETag gets 304 Not Modified. The move further
        // down is what changes this.
        assertEquals(304, sync.listFolders(null, etag).execute().code());

        // A page size of 2 over the seeded inbox's 3 mails: the page holds 2, but the total count
        // still reports all 3.
        Response<RestMessagesHeadersListResponse> first = communicator.getMessagesHeaders("Folder/INBOX/Mail", 2, null, null);
        RestMessagesHeadersListResponse page = first.body();
        assertEquals(2, page.getMails().size());
        assertEquals(3, page.getTotalCount());
        // The second mail's internal date serves as the paging cursor. Asking for mails before it
        // gives the remaining one, M3.
        long oldest = page.getMails().get(1).getAttribute().getInternalDate();
        RestMessagesHeadersListResponse more = communicator.getMessagesHeaders("Folder/INBOX/Mail", 2,
                Collections.singletonList("mail.internaldate.before:" + oldest), null).body();
        assertEquals("../../Mail/M3", more.getMails().get(0).getMailURI());
        // Resending the first page's ETag with an unchanged inbox gets 304.
        assertEquals(304, communicator.getMessagesHeaders("Folder/INBOX/Mail", 2, null, first.headers().get("ETag")).code());
        // The full-text body is read as a plain string and must start with the seeded greeting.
        assertTrue(communicator.getFullTextBody("M1").body().string().startsWith("Hi Anna"));

        // One existing mail and one unknown mail are moved in a single batch.
        // MailBatchResponseHandler groups the mail URIs by status: M1 under 200 and the unknown
        // one under 404.
        Response<ResponseBody> moved = communicator.moveMessages(
                new MoveMailsBody("/Folder/F100", new String[]{"../../Mail/M1", "../../Mail/gone"}));
        Map<Integer, List<String>> results = new MailBatchResponseHandler().handleResponseBody(moved.body());
        assertEquals(Collections.singletonList("../../Mail/M1"), results.get(200));
        assertEquals(Collections.singletonList("../../Mail/gone"), results.get(404));
        // After the move, the folder ETag taken before it no longer yields 304.
        assertNotEquals(304, sync.listFolders(null, etag).execute().code());
        // The ids come back as one mail URI per line, split on LF or CRLF. The first line of
        // F100's list after time 0 is the moved M1, and its meta info agrees.
        assertEquals("../../Mail/M1", communicator.getMessagesIds("Folder/F100/Mail", "mail.internaldate.after:0", null)
                .body().string().split("\\r?\\n")[0]);
        assertEquals("F100", communicator.getMetaInfo("M1").body().getAttribute().getFolderIdentifier());

        // The flag change is sent as a raw batch JSON body, and its effect is checked through the
        // mail's meta info rather than the response.
        communicator.setFlagOnMessages(RequestBody.create("{\"flagged\":true,\"mailURIs\":[\"../../Mail/M1\"]}", BATCH));
        assertTrue(communicator.getMetaInfo("M1").body().getAttribute().getFlagged());

        // A header search for "lunch" across from, replyTo, cc, bcc, to and subject, sorted by
        // internal date descending with at most 100 hits and DRAFTS given in the last list. Only
        // M3 matches.
        RestMessagesHeadersListResponse found = communicator.searchForMessages(new CompositeMailQueryRepresentation(null,
                Collections.singletonList(new SingleMailQueryRepresentation(
                        Collections.singletonList("mail.header:from,replyTo,cc,bcc,to,subject:lunch"))),
                null, null, 100, "INTERNALDATE desc", null, null, Collections.singletonList("DRAFTS"))).body();
        assertEquals(1, found.getMails().size());
        assertEquals("../../Mail/M3", found.getMails().get(0).getMailURI());

        // Marking as spam returns the mail's header, which is now in the SPAM folder with its
        // subject kept.
        RestMessageHeaderResponse spam = communicator.markAsSpam(Collections.singletonList("../../Mail/M3")).body().getMails().get(0);
        assertEquals("SPAM", spam.getAttribute().getFolderIdentifier());
        assertEquals("Lunch on Friday?", spam.getMailHeader().getSubject());

        // The rename uses the folder-update content type. It is checked in the server's own store
        // rather than through another request.
        assertTrue(communicator.updateFolderAttributes("F100",
                RequestBody.create("{\"folderName\":\"Work\"}", MediaType.parse("application/vnd.ui.trinity.folder.update+json"))).isSuccessful());
        assertEquals("Work", server.getStore().account(EMAIL).folders.get("F100").name);
    }

    @Test
    public void addFolderCommandCreatesTheFolderAndRefreshesTheFolderList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MailCommunicator communicator = signedInCommunicator(context);
        // Kept so that the proxy below can forward every call it does not handle to the signed-in
        // component.
        ApplicationComponent signedIn = ComponentProvider.getApplicationComponent();
        Account account = new Account();
        List<Long> refreshed = new ArrayList<>();
        // Only account id 7 resolves, the id both commands are built with. Any other id gives
        // null.
        Preferences preferences = new Preferences(context) {
            @Override
            public synchronized Account getAccount(long accountId) {
                return accountId == 7L ? account : null;
            }
        };
        // Records each folder-list refresh instead of enqueuing it, so the test can count the
        // refreshes.
        PersistentCommandEnqueuer enqueuer = new PersistentCommandEnqueuer(preferences, null, null) {
            @Override
            public void listFolders(long accountId, boolean userTriggered) {
                refreshed.add(accountId);
            }
        };
        // Hands out the signed-in communicator whatever account uuid is asked for.
        MailCommunicatorProvider communicatorProvider = new MailCommunicatorProvider() {
            @Override
            public MailCommunicator getMailCommunicator(String accountUuid) {
                return communicator;
            }
        };
        ComponentProvider.setApplicationComponent((ApplicationComponent) Proxy.newProxyInstance(
                ApplicationComponent.class.getClassLoader(), new Class<?>[]{ApplicationComponent.class},
                (proxy, method, args) -> {
                    // Intercepts only the injection of AddFolderRestCommand and fills its three
                    // fields through the generated members injector. Every other call, including
                    // MailCommunicator's injection, goes to the earlier proxy.
                    if ("inject".equals(method.getName()) && args[0] instanceof AddFolderRestCommand) {
                        AddFolderRestCommand command = (AddFolderRestCommand) args[0];
                        AddFolderRestCommand_MembersInjector.injectPreferences(command, preferences);
                        AddFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(command, communicatorProvider);
                        AddFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(command, enqueuer);
                        return null;
                    }
                    return method.invoke(signedIn, args);
                }));

        // With 0 as the last argument, the new folder lands with no parent, as the store check
        // below shows.
        new AddFolderRestCommand(7L, "Projects", 0).doCommand();
        assertTrue(server.getStore().account(EMAIL).folders.values().stream()
                .anyMatch(folder -> "Projects".equals(folder.name) && folder.parentId == null));
        // Exactly one refresh, for account 7, after the folder was created.
        assertEquals(Collections.singletonList(7L), refreshed);

        // The server refuses a second top-level folder of that name, and nothing is refreshed.
        assertThrows(CommandException.class, () -> new AddFolderRestCommand(7L, "projects", 0).doCommand());
        // Still one entry, so the refused command triggered no refresh.
        assertEquals(1, refreshed.size());
    }

    /**
     * Every OAuth endpoint points at the local server's auth paths under the test's base URL.
     */
    private OAuth2ClientFactory clientFactory() {
        return new OAuth2ClientFactory() {
            @Override
            public String tokenEndpoint() {
                return base + "auth/token";
            }

            @Override
            public String contextEndpoint() {
                return base + "auth/context";
            }

            @Override
            public String authorizationEndpoint() {
                return base + "auth/authorize";
            }

            @Override
            public String clientId() {
                return "mail-app";
            }
        };
    }

    /** A non-OAuth account whose store URI holds a legacy token, signed in by token login. */
    private MailCommunicator signedInCommunicator(Context context) throws Exception {
        // Posts the credentials as a form to the legacy token endpoint. The reply carries a prefix
        // that is stripped before the token is encrypted into the store URI.
        String token;
        Request request = new Request.Builder().url(base + "auth/legacy/token")
                .post(new FormBody.Builder().add("email", EMAIL).add("password", PASSWORD).build()).build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            token = response.body().string().replace("urn:password:mobiletoken:", "");
        }
        Account account = new Account();
        account.setEmail(EMAIL);
        account.setLoginName(EMAIL);
        account.setStoreUri("rest://" + EncryptHelper.getInstance(context).encryptToken(token) + "@webde:80");
        PayMailManager payMailManager = new PayMailManager(new Preferences(context));
        SharedPreferences preferences = context.getSharedPreferences("traffic", Context.MODE_PRIVATE);
        // A feature source with no features and no accounts, enough to build the MailAppMonProxy
        // that TrafficControlProvider takes.
        FeatureManager featureManager = new FeatureManager(new FeatureManager.FeatureSource() {
            @Override
            public FeatureManager.Feature getFeature(FeatureEnum featureEnum) {
                return null;
            }

            @Override
            public Account getAccount(long accountId) {
                return null;
            }
        });
        // AppMon reports to the local server's base URI with the test's shared client.
        AppMon appMon = new AppMon.Builder().build(context, new AppMonConfiguration(URI.create(base), "events", "errors",
                "performance", "mail", Collections.emptyMap()), client);
        // The preference wrapper and the config block share one SharedPreferences file, so the
        // traffic-control state stays in one place.
        TrafficControlProvider trafficControl = new TrafficControlProvider(
                new TrafficControlPreferencesWrapper(preferences, new TimeProvider()), new TimeProvider(),
                new TrafficControlConfigBlock(preferences), new MailAppMonProxy(appMon, featureManager));
        // When asked to inject a MailCommunicator, this proxy fills its context, client,
        // PayMailManager and TrafficControlProvider. It answers getApplicationContext with the app
        // context and every other method, inject included, with null.
        ComponentProvider.setApplicationComponent((ApplicationComponent) Proxy.newProxyInstance(
                ApplicationComponent.class.getClassLoader(), new Class<?>[]{ApplicationComponent.class},
                (proxy, method, args) -> {
                    if ("inject".equals(method.getName()) && args[0] instanceof MailCommunicator) {
                        MailCommunicator instance = (MailCommunicator) args[0];
                        MailCommunicator_MembersInjector.injectContext(instance, context);
                        MailCommunicator_MembersInjector.injectOkHttpClient(instance, client);
                        MailCommunicator_MembersInjector.injectPayMailManager(instance, payMailManager);
                        MailCommunicator_MembersInjector.injectTrafficControlProvider(instance, trafficControl);
                    }
                    return "getApplicationContext".equals(method.getName()) ? context : null;
                }));
        // The communicator authenticates through UasAuthenticator against the local tokenlogin
        // endpoint for the account built above.
        return new MailCommunicator(new UasAuthenticator(client, account, base + "tokenlogin", EMAIL, "mail"),
                false, null, null, account, null);
    }
}
