/*
 * Wraps one account's traffic to a set of REST services behind methods that each return a Retrofit
 * Response or throw RequestException. Nothing works until a mobile context exists.
 * requestMobileContext in the inner login session fetches it, either from an OAuth endpoint or
 * from the UAS authenticator, and copies its flags into the account. createServices then builds
 * one Retrofit interface per service the context names, each paired with a lambda that resolves
 * its OAuth scope from an at-hint. Every public call runs a RetrofitRequestFlow over the shared
 * loginSession and accessTokenProvider, and lock serializes context requests and the updates that
 * follow them.
 */
package com.meltarix.portal.network;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.ads.inboxad.SmadiResponse;
import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.auth.NetworkCallable;
import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory;
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver;
import com.meltarix.portal.android.lib.requestflow.AccessToken;
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider;
import com.meltarix.portal.android.lib.requestflow.LoginSession;
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider;
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow;
import com.meltarix.portal.android.lib.rest.PacExposer;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.retrofit.converter.converter.JacksonConverterFactory;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator;
import com.meltarix.portal.android.securityverification.network.rest.SecurityPushRestInterface;
import com.meltarix.portal.android.securityverification.network.rest.body.SecurityPushBody;
import com.meltarix.portal.android.securityverification.network.rest.body.UnregisterPushBody;
import com.meltarix.portal.authentication.network.UasAuthenticator;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.network.interceptor.FixContentEncodingInterceptor;
import com.meltarix.portal.network.interfaces.InterceptionsRestInterface;
import com.meltarix.portal.network.interfaces.MailAccountInfoRetrofitRestInterface;
import com.meltarix.portal.network.interfaces.MailPushRestInterface;
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface;
import com.meltarix.portal.network.interfaces.MobsiRestInterface;
import com.meltarix.portal.network.interfaces.NewsPushRestInterface;
import com.meltarix.portal.network.interfaces.OpenOfficeViewerRestInterface;
import com.meltarix.portal.network.interfaces.PermissionsRestInterface;
import com.meltarix.portal.network.interfaces.PostAviseInterface;
import com.meltarix.portal.network.interfaces.SmAdiRestInterface;
import com.meltarix.portal.network.interfaces.TracoInterface;
import com.meltarix.portal.network.interfaces.UserIdObfuscationInterface;
import com.meltarix.portal.network.modulecommunicators.ComposeServiceNetworkCommunicator;
import com.meltarix.portal.network.modulecommunicators.DraftSyncServiceNetworkCommunicator;
import com.meltarix.portal.network.modulecommunicators.MailSyncNetworkCommunicator;
import com.meltarix.portal.network.modulecommunicators.NetIdServiceNetworkCommunicator;
import com.meltarix.portal.network.modulecommunicators.OutboxSyncNetworkCommunicator;
import com.meltarix.portal.network.modulecommunicators.PgpDirectoryNetworkCommunicator;
import com.meltarix.portal.network.modulecommunicators.PgpServiceNetworkCommunicator;
import com.meltarix.portal.network.modulecommunicators.SecurityVerificationNetworkCommunicator;
import com.meltarix.portal.network.modulecommunicators.SettingsNetworkCommunicator;
import com.meltarix.portal.network.modulecommunicators.SmartActionServiceNetworkCommunicator;
import com.meltarix.portal.network.modulecommunicators.TrackAndTraceNetworkCommunicator;
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation;
import com.meltarix.portal.network.requests.MoveMailsBody;
import com.meltarix.portal.network.requests.RegisterPushBody;
import com.meltarix.portal.network.responses.InterceptionUrlResponse;
import com.meltarix.portal.network.responses.NextForcedLayerResponse;
import com.meltarix.portal.network.responses.PostAviseUserStateResponse;
import com.meltarix.portal.network.responses.QuotaResponse;
import com.meltarix.portal.network.responses.ServerSideIdentitiesResponse;
import com.meltarix.portal.network.responses.TracoResponse;
import com.meltarix.portal.network.responses.UserDataResponse;
import com.meltarix.portal.network.responses.UserIdObfuscationResponse;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.push.NewsPushRegistrationBody;
import com.meltarix.portal.news.push.NewsServiceRestInterface;
import com.meltarix.portal.news.push.SubscriptionType;
import com.meltarix.portal.permissions.api.model.Permissions;
import com.meltarix.portal.ui.attachment.preview.SupportedFileTypesResponse;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.util.TimeProvider;

import dagger.Lazy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class MailCommunicator {

    /**
     * Resolved through get only when a logout has to be reported: when a mobile context request
     * fails with status 0, and when handleTokenInvalidException sees an invalid_grant message.
     */
    @Inject
    Lazy<LogoutEventManager> logoutEventManager;

    /**
     * Application context handed to every RetrofitServiceBuilder and to each module communicator's
     * initService.
     */
    @Inject
    Context context;

    /**
     * Shared HTTP client. Most services are built on it directly, the mail service is built on a
     * derived copy with an extra network interceptor, several module communicators receive it, and
     * getBannerDebug calls it with no access token at all.
     */
    @Inject
    OkHttpClient okHttpClient;

    /**
     * Receives the advertising and pay-mail flags that updatePayStatus derives from the mobile
     * context on every successful context request.
     */
    @Inject
    PayMailManager payMailManager;

    /**
     * Used only to report a test group change after a context request that is not the account's
     * first login.
     */
    @Inject
    MailModuleTracker trackerHelper;

    @Inject
    SmartInboxPermissionStore smartInboxPermissionStore;

    /**
     * Decides from the account's uuid whether OneInbox is turned on in updateOneInboxEnabledFlag.
     */
    @Inject
    OneInboxRampUpManager oneInboxRampUpManager;

    /**
     * Supplies the two extra headers sent with the message id list, the message header list and
     * the full text body requests; no other call here carries them.
     */
    @Inject
    TrafficControlProvider trafficControlProvider;

    /**
     * Clock for getAccessTokenLifetime, where its current time is subtracted from the token expiry
     * time, so both values must be in the same unit.
     */
    @Inject
    TimeProvider timeProvider;

    /**
     * Queried in updateOneInboxEnabledFlag to decide whether the account gets marked as having
     * used OneInbox.
     */
    @Inject
    FeatureManager featureManager;


    /**
     * Monitor shared by requestPAC, by the account updates inside requestMobileContext, and by
     * anything that obtains it through LoginSession.getLock. Java monitors are reentrant, so
     * requestPAC can hold it while requestMobileContext locks it a second time without blocking
     * itself.
     */
    private final Object lock = new Object();

    /**
     * Used only on the non-OAuth path, where createSession supplies the mobile context; the OAuth
     * path never touches it.
     */
    private UasAuthenticator authenticator;
    /**
     * Set once at construction and chooses where the context comes from. When true,
     * requestMobileContext also copies feature flags and test groups into the account and saves
     * it, isMobileContextAvailable also requires a scope resolver, and invalidateAccessTokens
     * acts.
     */
    private boolean isUsingOauth;
    /**
     * Created in the public constructor and handed to every RetrofitRequestFlow, so all requests
     * share its lock, its version counter and the context state it reports.
     */
    private LoginSession loginSession;
    /**
     * The current mobile context: null until the first successful requestMobileContext and
     * replaced by each later one. Every service URI, at-hint and account flag used below is read
     * from it.
     */
    private PacExposer pacExposer;
    /**
     * Used only on the OAuth path to fetch the context from the endpoint the client factory names.
     */
    private MobileContextProvider mobileContextProvider;
    /**
     * Given to every flow and also used directly for the news and permission play-out tokens;
     * invalidateTokenOfScope drops one scope's token and invalidateAllAccessTokens drops all of
     * them.
     */
    private AccessTokenProvider accessTokenProvider;
    /**
     * The account this communicator serves; requestMobileContext writes flags into it, and logouts
     * are reported with its login name.
     */
    private Account account;
    /**
     * Assigned only on the OAuth path, together with pacExposer. While it is null, resolveScope
     * returns null for every hint, which on the non-OAuth path is the case throughout.
     */
    private ScopeResolver scopeResolver;
    /**
     * Supplies the endpoint from which the OAuth path requests the mobile context.
     */
    private OAuth2ClientFactory oAuth2ClientFactory;

    /**
     * Each provider and interface pair below stays null until createServices finds that service's
     * URI or at-hint in the mobile context. The provider's lambda reads pacExposer and
     * scopeResolver only when asked, so the scope it returns follows whichever context is current.
     */
    private ServiceScopeProvider mailServiceUrlProvider;
    private MailRetrofitRestInterface restInterface;

    private ServiceScopeProvider mailAccountInfoUrlProvider;
    private MailAccountInfoRetrofitRestInterface mailAccountInfoRetrofitRestInterface;

    private ServiceScopeProvider interceptionsUrlProvider;
    private InterceptionsRestInterface interceptionsInterface;

    private ServiceScopeProvider mobsiServiceUrlProvider;
    private MobsiRestInterface userDataInterface;

    private ServiceScopeProvider pushServiceUrlProvider;
    private MailPushRestInterface pushRestInterface;

    private ServiceScopeProvider newsPushServiceUrlProvider;
    private NewsPushRestInterface newsPushRestInterface;

    private ServiceScopeProvider securityPushServiceUrlProvider;
    private SecurityPushRestInterface securityPushRestInterface;

    private ServiceScopeProvider newsServiceUrlProvider;
    private NewsServiceRestInterface newsServiceRestInterface;

    private ServiceScopeProvider openOfficeViewerUrlProvider;
    private OpenOfficeViewerRestInterface openOfficeViewerInterface;

    /**
     * Has no interface of its own: it is set when the context names a magazine URI and is read
     * only by getNewsAccessToken to pick the scope of the news token.
     */
    private ServiceScopeProvider magazineUrlProvider;

    private ServiceScopeProvider permissionUrlProvider;
    private PermissionsRestInterface permissionsRestInterface;

    private ServiceScopeProvider postAviseUrlProvider;
    private PostAviseInterface postAviseInterface;

    private ServiceScopeProvider tracoUrlProvider;
    private TracoInterface tracoInterface;

    private ServiceScopeProvider userIdObfuscatedUrlProvider;
    private UserIdObfuscationInterface userIdObfuscationInterface;

    private ServiceScopeProvider smAdiUrlProvider;
    private SmAdiRestInterface smAdiRestInterface;

    /**
     * Module communicators, each null until its create method first runs. Once one exists,
     * initializeModuleServices calls its initService again after every successful context request;
     * those not yet created are skipped there.
     */
    private PgpServiceNetworkCommunicator pgpServiceModuleNetworkCommunicator;
    private PgpDirectoryNetworkCommunicator pgpDirectoryModuleNetworkCommunicator;
    private TrackAndTraceNetworkCommunicator trackAndTraceNetworkCommunicator;
    private DraftSyncServiceNetworkCommunicator draftSyncServiceNetworkCommunicator;
    private OutboxSyncNetworkCommunicator outboxSyncNetworkCommunicator;
    private MailSyncNetworkCommunicator mailSyncNetworkCommunicator;
    private ComposeServiceNetworkCommunicator composeServiceNetworkCommunicator;
    private NetIdServiceNetworkCommunicator netIdServiceNetworkCommunicator;
    private SecurityVerificationNetworkCommunicator securityVerificationNetworkCommunicator;
    private SmartActionServiceNetworkCommunicator smartActionServiceNetworkCommunicator;
    private SettingsNetworkCommunicator settingsNetworkCommunicator;

    /**
     * Only injects the application-scoped fields; the session fields such as loginSession, the
     * providers and account stay null on an instance made this way.
     */
    protected MailCommunicator() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public MailCommunicator(UasAuthenticator authenticator,
                            boolean isUsingOauth,
                            AccessTokenProvider accessTokenProvider,
                            MobileContextProvider mobileContextProvider,
                            Account account,
                            OAuth2ClientFactory oAuth2ClientFactory) {
        // Injection runs first so okHttpClient, context and the managers are in place before any
        // other method of this object can run; the session fields below are plain assignments.
        ComponentProvider.getApplicationComponent().inject(this);

        this.account = account;
        this.authenticator = authenticator;
        this.isUsingOauth = isUsingOauth;
        // DefaultLoginSession is a non-static inner class that reads and writes this object's
        // fields, so it is built here from this instance rather than injected.
        this.loginSession = new DefaultLoginSession();
        this.mobileContextProvider = mobileContextProvider;
        this.accessTokenProvider = accessTokenProvider;
        this.oAuth2ClientFactory = oAuth2ClientFactory;
    }

    /**
     * Method to get available interceptions urls.
     */
    public Response<ArrayList<InterceptionUrlResponse>> getInterceptionUrl() throws RequestException {
        // Each call builds a fresh anonymous flow and runs it with execute, returning its Response
        // directly. request turns the token the flow hands in into a Retrofit call; getOAuthScope
        // and isRequestReady read fields at the moment the flow asks, so they see whatever
        // services exist then, including ones built after this flow object was created.
        return new RetrofitRequestFlow<ArrayList<InterceptionUrlResponse>>(loginSession, accessTokenProvider) {

            @Override
            public Call<ArrayList<InterceptionUrlResponse>> request(String accessToken) {
                return interceptionsInterface.getInterceptionUrl(accessToken);
            }

            @Override
            public String getOAuthScope() {
                return interceptionsUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                // The interceptions interface is built only when the mobile context names an
                // interception URI, so this stays false for contexts without one.
                return interceptionsInterface != null;
            }

        }.execute();
    }

    /**
     * Fetches a debug banner for the given id with a plain GET: no access token, no request flow
     * and no scope. The call goes through the shared client synchronously and blocks the calling
     * thread until the server answers.
     */
    public okhttp3.Response getBannerDebug(final String id) {
        try {
            Request.Builder request = new Request.Builder();
            // Sends the platform's default HTTP agent string, read from the http.agent system
            // property, as the User-Agent.
            request.addHeader("User-Agent", System.getProperty("http.agent"));
            request.url("http://ad2.adfarm1.adition.com/banner?sid=YOUR_SITE_ID&wpt=x&ac=-1&bid=" + id);
            request.get();

            Request built = request.build();

            // The returned OkHttp response is still open; whoever receives it owns its body and
            // has to close it.
            return okHttpClient.newCall(built).execute();
        } catch (Exception exception) {
            // Any failure, from building the request to the network call itself, is logged and
            // turned into a null return instead of being thrown.
            Timber.e(exception, "Error getting banner debug");
        }
        return null;
    }


    /**
     * Method to get all message ids  of a folder form the server.
     *
     * @param messagesUri server folder uri
     * @param condition   filter condition
     * @param eTag        HTTP Header ETag
     */
    public Response<ResponseBody> getMessagesIds(final String messagesUri, final String condition, final String eTag)
            throws RequestException {

        // The two traffic control headers are read each time request builds a call, so each call
        // sends their values at that moment; condition and eTag reach the interface unchanged.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.getMessagesIds(accessToken,
                        trafficControlProvider.getHeader(),
                        trafficControlProvider.getInternalHeader(),
                        messagesUri, condition, eTag);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Method to get the RFC header of a message from the server.
     *
     * @param messageUri mailUri of a mail according to REST-DRAFT
     */
    public Response<ResponseBody> getMessageRFCHeader(final String messageUri) throws RequestException {
        // Same mail service interface and scope as the other message calls but, unlike the id and
        // header list calls, it sends no traffic control headers.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.getMessageRFCHeader(accessToken, messageUri);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Method to get message headers of a folder.
     *
     * @param messagesUri server folder uri
     */
    public Response<RestMessagesHeadersListResponse> getMessagesHeaders(
            final String messagesUri, final Integer numberOfMessages, final List<String> conditions, final String eTag)
            throws RequestException {

        // numberOfMessages, the condition list and eTag are passed through unchanged; the traffic
        // control headers are added here just as in getMessagesIds.
        return new RetrofitRequestFlow<RestMessagesHeadersListResponse>(loginSession, accessTokenProvider) {

            @Override
            public Call<RestMessagesHeadersListResponse> request(String accessToken) {
                return restInterface.getMessagesHeaders(accessToken,
                        trafficControlProvider.getHeader(),
                        trafficControlProvider.getInternalHeader(),
                        messagesUri, numberOfMessages, conditions, eTag);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Method to delete a folder
     */
    public Response<ResponseBody> deleteFolder(final String folderUri) throws RequestException {
        // Runs against the mail service with its scope; folderUri is forwarded to the interface
        // unchanged.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.deleteFolder(accessToken, folderUri);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Create a folder on the server.
     *
     * @param folderCreateBody -> json representation of a folder -> can be filled and sent to the server
     */
    public Response<ResponseBody> createFolder(final RequestBody folderCreateBody) throws RequestException {
        // The body arrives as a ready RequestBody, so the caller builds the folder JSON and picks
        // its content type; nothing here serializes it.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.createFolder(accessToken, folderCreateBody);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Update the attributes of a folder on the server.
     */
    public Response<ResponseBody> updateFolderAttributes(final String folderUri, final RequestBody body)
            throws RequestException {
        // Same shape as createFolder: the caller encodes the attribute changes into body, and the
        // folder is addressed by folderUri.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.updateFolderAttributes(accessToken, folderUri, body);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Method to delete all messages from a folder on the server.
     *
     * @param folderUriOrType URI of the folder to be emptied (e.g. as obtained from the HTTP Response or the REST service)
     */
    public Response<ResponseBody> deleteAllMailsInFolder(final String folderUriOrType)
            throws RequestException {
        // Whether a folder URI or a type is given, it goes to the interface as one unchanged
        // string.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.deleteAllMailsInFolder(accessToken, folderUriOrType);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Sets a flag on a message on the server.
     *
     * @param flagCreationBody flag creation body
     */
    public Response<ResponseBody> setFlagOnMessages(final RequestBody flagCreationBody) throws RequestException {
        // The flag body is sent unchanged; which messages get which flag depends entirely on its
        // content.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.setFlagOnMessages(accessToken, flagCreationBody);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }


    /**
     * Sends a search mail request to the server.
     */
    public Response<RestMessagesHeadersListResponse> searchForMessages(final CompositeMailQueryRepresentation searchComposite)
            throws RequestException {
        // The query object is handed to the interface and serialized by that service's converter;
        // results come back in the same header list type as getMessagesHeaders.
        return new RetrofitRequestFlow<RestMessagesHeadersListResponse>(loginSession, accessTokenProvider) {

            @Override
            public Call<RestMessagesHeadersListResponse> request(String accessToken) {
                return restInterface.searchForMessages(accessToken, searchComposite);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Method to move a set of messages to another folder on the server.
     */
    public Response<ResponseBody> moveMessages(final MoveMailsBody mailsMoveBody) throws RequestException {
        // A single request moves the whole set described by mailsMoveBody.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.moveMessages(accessToken, mailsMoveBody);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Method to mark a set of messages as spam on the server.
     *
     * @param mailUris array of mailUri according to REST-DRAFT
     */
    public Response<RestMessagesHeadersListResponse> markAsSpam(final List<String> mailUris)
            throws RequestException {
        // The response is parsed into the message header list type rather than left as a raw body.
        return new RetrofitRequestFlow<RestMessagesHeadersListResponse>(loginSession, accessTokenProvider) {

            @Override
            public Call<RestMessagesHeadersListResponse> request(String accessToken) {
                return restInterface.markMailsAsSpam(accessToken, mailUris);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Requests the header meta information of a single mail.
     */
    public Response<RestMessageHeaderResponse> getMetaInfo(final String mailUri) throws RequestException {
        // Fetches the header of a single mail, parsed into RestMessageHeaderResponse.
        return new RetrofitRequestFlow<RestMessageHeaderResponse>(loginSession, accessTokenProvider) {

            @Override
            public Call<RestMessageHeaderResponse> request(String accessToken) {
                return restInterface.getMetaInfo(accessToken, mailUri);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Delete messages on server.
     *
     * @param mailUris    array of mailUri of the messages to delete
     * @param moveToTrash should messages be moved to trash on server
     */
    public Response<ResponseBody> deleteMessages(final List<String> mailUris, final boolean moveToTrash)
            throws RequestException {
        // moveToTrash travels with the URI list in one request; the list is forwarded as given,
        // including when it is empty.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.deleteMessages(accessToken, mailUris, moveToTrash);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Downloads the complete html body of a message
     *
     * @param messageUri Sever URI to the html body
     */
    public Response<ResponseBody> getFullHtmlBody(final String messageUri) throws RequestException {
        // The body is returned unparsed; the caller reads it and closes it.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.getFullHtmlBody(accessToken, messageUri);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Downloads the complete plain text body of a message
     *
     * @param messageUri Sever URI to the plain text body
     */
    public Response<ResponseBody> getFullTextBody(final String messageUri)
            throws RequestException {
        // Unlike getFullHtmlBody, this download carries the traffic control headers.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.getFullTextBody(accessToken,
                        trafficControlProvider.getHeader(),
                        trafficControlProvider.getInternalHeader(),
                        messageUri);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Method used to get server side existent identities.
     */
    public Response<ServerSideIdentitiesResponse> getServerSideIdentities() throws RequestException {
        // Goes to the account info service, which has its own base URI and scope, separate from
        // the mail service.
        return new RetrofitRequestFlow<ServerSideIdentitiesResponse>(loginSession, accessTokenProvider) {

            @Override
            public Call<ServerSideIdentitiesResponse> request(String accessToken) {
                return mailAccountInfoRetrofitRestInterface.getServerSideIdentities(accessToken);
            }

            @Override
            public String getOAuthScope() {
                return mailAccountInfoUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return mailAccountInfoRetrofitRestInterface != null;
            }

        }.execute();
    }

    /**
     * Requests the obfuscated user id used for in-app purchases.
     */
    public Response<UserIdObfuscationResponse> getObfuscatedUserIdForIAP() throws RequestException {
        return new RetrofitRequestFlow<UserIdObfuscationResponse>(loginSession, accessTokenProvider) {
            @Override
            public Call<UserIdObfuscationResponse> request(String accessToken) {
                return userIdObfuscationInterface.getObfuscatedUserId(accessToken);
            }

            @Override
            public String getOAuthScope() {
                return userIdObfuscatedUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return userIdObfuscationInterface != null;
            }
        }.execute();
    }

    /**
     * queryParams is passed straight to the ads interface, whose converter is built with the date
     * deserialization problem handler enabled.
     */
    public Response<SmadiResponse> getInboxAds(Map<String, String> queryParams) throws RequestException {
        return new RetrofitRequestFlow<SmadiResponse>(loginSession, accessTokenProvider) {
            @Override
            public Call<SmadiResponse> request(String accessToken) {
                return smAdiRestInterface.getInboxAds(accessToken, queryParams);
            }

            @Override
            public String getOAuthScope() {
                return smAdiUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return smAdiRestInterface != null;
            }
        }.execute();
    }

    /**
     * Send disposition notification for the given E-mail.
     * @param mailUri The mail on which send disposition notification
     */
    public Response<ResponseBody> submitDispositionNotification(final String mailUri) throws RequestException {
        // Confirms the notification for one mail; submitDenyDispositionNotification makes the same
        // kind of call against the deny endpoint.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.sendDispositionNotification(accessToken, mailUri, "");
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Counterpart of submitDispositionNotification that declines instead of confirming, under the
     * same mail service scope.
     */
    public Response<ResponseBody> submitDenyDispositionNotification(final String mailUri) throws RequestException {
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return restInterface.sendDenyDispositionNotification(accessToken, mailUri, "");
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Method to get the Quota of this user's inbox from server.
     */
    public Response<QuotaResponse> getMailQuota() throws RequestException {
        // Quota and spam setting both come from the account info service and share its scope and
        // readiness check.
        return new RetrofitRequestFlow<QuotaResponse>(loginSession, accessTokenProvider) {

            @Override
            public Call<QuotaResponse> request(String accessToken) {
                return mailAccountInfoRetrofitRestInterface.requestQuota(accessToken);
            }

            @Override
            public String getOAuthScope() {
                return mailAccountInfoUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return mailAccountInfoRetrofitRestInterface != null;
            }

        }.execute();
    }

    /**
     * Method to get the SpamSetting for this account currently present on the server.
     */
    public Response<SpamSetting> getSpamSetting() throws RequestException {
        // Only reads the current setting; nothing in this class sends a changed setting back.
        return new RetrofitRequestFlow<SpamSetting>(loginSession, accessTokenProvider) {

            @Override
            public Call<SpamSetting> request(String accessToken) {
                return mailAccountInfoRetrofitRestInterface.requestSpamSetting(accessToken);
            }

            @Override
            public String getOAuthScope() {
                return mailAccountInfoUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return mailAccountInfoRetrofitRestInterface != null;
            }

        }.execute();
    }

    /**
     * Reads user data from the mobsi service, which is built only when the context names a mobsi
     * base URI.
     */
    public Response<UserDataResponse> getUserData() throws RequestException {
        return new RetrofitRequestFlow<UserDataResponse>(loginSession, accessTokenProvider) {

            @Override
            public Call<UserDataResponse> request(String accessToken) {
                return userDataInterface.getUserData(accessToken);
            }

            @Override
            public String getOAuthScope() {
                return mobsiServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return userDataInterface != null;
            }

        }.execute();
    }

    /**
     * Subscribes or unsubscribes the application id for news of the given subscriptionType; both
     * branches pass the same arguments, so only the endpoint differs.
     */
    public Response<ResponseBody> performNewsServiceRequest(
            final boolean isSubscribe,
            final SubscriptionType subscriptionType) throws RequestException {
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                // A new preference manager is made each time a call is built, so the application
                // id is read at that moment.
                NewsPreferenceManager newsPreferenceManager = new NewsPreferenceManager();

                return isSubscribe ?
                        newsServiceRestInterface.subscribeForNews(
                                accessToken,
                                newsPreferenceManager.getApplicationId(),
                                subscriptionType.getStringType(),
                                2) :
                        newsServiceRestInterface.unsubscribeFromNews(
                                accessToken,
                                newsPreferenceManager.getApplicationId(),
                                subscriptionType.getStringType(),
                                2);
            }

            @Override
            public String getOAuthScope() {
                return newsServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return newsServiceRestInterface != null;
            }

        }.execute();
    }

    /**
     * Shorthand that always uses the NOTIFICATION subscription type.
     */
    public Response<ResponseBody> performNewsServiceRequest(final boolean isSubscribe) throws RequestException {
        return performNewsServiceRequest(isSubscribe, SubscriptionType.NOTIFICATION);
    }

    /**
     * Registers with the news push service, which is separate from mail push and from the news
     * service behind performNewsServiceRequest.
     */
    public Response<ResponseBody> registerNewsPush(final NewsPushRegistrationBody body) throws RequestException {
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {
            @Override
            public Call<ResponseBody> request(String accessToken) {
                return newsPushRestInterface.registerForNewsPush(accessToken, body);
            }

            @Override
            public String getOAuthScope() {
                return newsPushServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return newsPushRestInterface != null;
            }
        }.execute();
    }

    /**
     * Both identifiers go to the deregistration call unchanged.
     */
    public Response<ResponseBody> unregisterNewsPush(
            final String pushReceiverUrn,
            final String applicationInstallationId) throws RequestException {
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {
            @Override
            public Call<ResponseBody> request(String accessToken) {
                return newsPushRestInterface.deregisterForNewsPush(
                        accessToken,
                        pushReceiverUrn,
                        applicationInstallationId);
            }

            @Override
            public String getOAuthScope() {
                return newsPushServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return newsPushRestInterface != null;
            }
        }.execute();
    }

    /**
     * Method to register for push notifications.
     */
    public Response<ResponseBody> registerPush(final RegisterPushBody body) throws RequestException {
        // Mail push registration; the body is sent as given.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return pushRestInterface.registerPush(accessToken, body);
            }

            @Override
            public String getOAuthScope() {
                return pushServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return pushRestInterface != null;
            }
        }.execute();
    }

    /**
     * Method to unregister push.
     */
    public Response<ResponseBody> unregisterPush(final String pushReceiverURN) throws RequestException {
        // Only the receiver URN names what is unregistered.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return pushRestInterface.unregisterPush(accessToken, pushReceiverURN);
            }

            @Override
            public String getOAuthScope() {
                return pushServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return pushRestInterface != null;
            }
        }.execute();
    }

    /**
     * Method to register for security push notifications.
     */
    public Response<ResponseBody> registerSecurityPush(final SecurityPushBody body) throws RequestException {
        // Security push has its own service and scope; the overrides appear in a different order
        // but do the same job as in the other flows.
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {
            @Override
            public String getOAuthScope() {
                return securityPushServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return securityPushRestInterface != null;
            }

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return securityPushRestInterface.registerPush(accessToken, body);
            }
        }.execute();
    }

    /**
     * Method to unregister security push.
     */
    public Response<ResponseBody> unregisterSecurityPush(final UnregisterPushBody body) throws RequestException {
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {
            @Override
            public String getOAuthScope() {
                return securityPushServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return securityPushRestInterface != null;
            }

            @Override
            public Call<ResponseBody> request(String accessToken) {
                // Only getPushReceiverURN is read from body.
                return securityPushRestInterface.unregisterPush(accessToken, body.getPushReceiverURN());
            }
        }.execute();
    }

    /**
     * Method to download a specific attachment from the server.
     *
     * @param messageUri       MessageUriString according to REST-DRAFT
     * @param attachmentCid    AttachmentCid according to REST-DRAFT
     */
    public Response<ResponseBody> downloadAttachment(final String messageUri, final String attachmentCid)
            throws RequestException {

        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(final String accessToken) {
                // Passing no accept value here is what sets this download apart from the thumbnail
                // and temporary URI variants, which call the same interface method with an accept
                // string.
                return restInterface.downloadAttachment(accessToken, messageUri, attachmentCid, null);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Uses the same interface method as downloadAttachment; the requested size goes into the
     * accept value built below.
     */
    public Response<ResponseBody> downloadAttachmentThumbnail(
            final String attachmentMailUri,
            final String attachmentCid,
            final int width,
            final int height)
            throws RequestException {

        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(final String accessToken) {
                // Locale.US keeps the digits ASCII whatever the device locale is. Example: width
                // 120 and height 80 give image/vnd.ui.trinity.thumbnail+jpg; width="120";
                // height="80";.
                String accept = String.format(
                        Locale.US,
                        "image/vnd.ui.trinity.thumbnail+jpg; width=\"%d\"; height=\"%d\";",
                        width,
                        height);

                return restInterface.downloadAttachment(accessToken, attachmentMailUri, attachmentCid, accept);
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * Method used to get a temporary resource URI for an attachment. The response contains a uri string
     * instead of the attachment content.
     */
    public Response<ResponseBody> getAttachmentTemporaryUri(final String messageMailUri, final String attachmentCid)
            throws RequestException {
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                // Same interface method as downloadAttachment; only this accept value differs.
                return restInterface.downloadAttachment(accessToken, messageMailUri, attachmentCid,
                        "text/vnd.ui.trinity.fetchuri+plain");
            }

            @Override
            public String getOAuthScope() {
                return mailServiceUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return restInterface != null;
            }

        }.execute();
    }

    /**
     * The preview comes from the office viewer service rather than the mail service; hid and
     * allowTracking are passed through unchanged.
     */
    public Response<ResponseBody> downloadAttachmentPreview(
            final String mailId,
            final String attachmentId,
            final String hid,
            final boolean allowTracking) throws RequestException {

        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {
            @Override
            public String getOAuthScope() {
                return openOfficeViewerUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return openOfficeViewerInterface != null;
            }

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return openOfficeViewerInterface.downloadPreview(accessToken, mailId, attachmentId, hid,
                        allowTracking);
            }

        }.execute();

    }

    /**
     * Lists the file types the viewer service can preview; it shares scope and readiness check
     * with downloadAttachmentPreview.
     */
    public Response<SupportedFileTypesResponse> downloadSupportedTypesForAttachmentPreview() throws RequestException {
        return new RetrofitRequestFlow<SupportedFileTypesResponse>(loginSession, accessTokenProvider) {
            @Override
            public String getOAuthScope() {
                return openOfficeViewerUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return openOfficeViewerInterface != null;
            }

            @Override
            public Call<SupportedFileTypesResponse> request(String accessToken) {
                return openOfficeViewerInterface.getSupportedFileTypes(accessToken);
            }
        }.execute();
    }

    /**
     * listOfPermissions is one string handed to the permissions service as is.
     */
    public Response<Permissions> getPermissions(final String listOfPermissions) throws RequestException {
        return new RetrofitRequestFlow<Permissions>(loginSession, accessTokenProvider) {
            @Override
            public Call<Permissions> request(String accessToken) {
                return permissionsRestInterface.getPermissionsForAccount(accessToken, listOfPermissions);
            }

            @Override
            public String getOAuthScope() {
                return permissionUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return permissionsRestInterface != null;
            }
        }.execute();
    }

    /**
     * Writes the given permissions back through the same permissions service and scope as
     * getPermissions.
     */
    public Response<ResponseBody> setPermissions(Permissions permissions) throws RequestException {
        return new RetrofitRequestFlow<ResponseBody>(loginSession, accessTokenProvider) {
            @Override
            public Call<ResponseBody> request(String accessToken) {
                return permissionsRestInterface.setPermissionsForAccount(accessToken, permissions);
            }

            @Override
            public String getOAuthScope() {
                return permissionUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return permissionsRestInterface != null;
            }
        }.execute();
    }

    /**
     * The post avise service exists only if the context names its status URI.
     */
    public Response<PostAviseUserStateResponse> getPostAviseStatus() throws RequestException {
        return new RetrofitRequestFlow<PostAviseUserStateResponse>(loginSession, accessTokenProvider) {

            @Override
            public String getOAuthScope() {
                return postAviseUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return postAviseInterface != null;
            }

            @Override
            public Call<PostAviseUserStateResponse> request(String accessToken) {
                return postAviseInterface.getPostAviseStatus(accessToken);
            }

        }.execute();
    }

    /**
     * getTracoConsents and getNextShowLayer share the traco interface, scope and readiness check.
     */
    public Response<TracoResponse> getTracoConsents() throws RequestException {
        return new RetrofitRequestFlow<TracoResponse>(loginSession, accessTokenProvider) {

            @Override
            public String getOAuthScope() {
                return tracoUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return tracoInterface != null;
            }

            @Override
            public Call<TracoResponse> request(String accessToken) {
                return tracoInterface.getTracoStatus(accessToken);
            }

        }.execute();
    }

    /**
     * Asks the same traco service which layer to show next.
     */
    public Response<NextForcedLayerResponse> getNextShowLayer() throws RequestException {
        return new RetrofitRequestFlow<NextForcedLayerResponse>(loginSession, accessTokenProvider) {

            @Override
            public String getOAuthScope() {
                return tracoUrlProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                return tracoInterface != null;
            }

            @Override
            public Call<NextForcedLayerResponse> request(String accessToken) {
                return tracoInterface.getNextForcedLayer(accessToken);
            }

        }.execute();
    }

    /**
     * Generic entry for module communicators: the caller supplies both the call factory and its
     * scope provider, so any service can run through the shared session and token provider.
     */
    public <T> Response<T> executeNetworkCall(
            final NetworkCallable<T> networkCallable,
            final ServiceScopeProvider serviceScopeProvider) throws RequestException {
        return new RetrofitRequestFlow<T>(loginSession, accessTokenProvider) {
            @Override
            public Call<T> request(String accessToken) {
                return networkCallable.doRequest(accessToken);
            }

            @Override
            public String getOAuthScope() {
                return serviceScopeProvider.getOAuthScope();
            }

            @Override
            public boolean isRequestReady() {
                // Readiness depends only on the callable being present; the service behind it is
                // up to the caller.
                return networkCallable != null;
            }
        }.execute();
    }

    /**
     * Builds every directly owned service from the current pacExposer. It runs on each successful
     * context request, so the interfaces are rebuilt each time; the builders do not depend on one
     * another.
     */
    private void createServices() {
        createMailServices();
        createInterceptionService();
        createUserdataServices();
        createPushServices();
        createNewsService();
        createPermissionServices();
        createPostAviseService();
        createTracoService();
        createOpenOfficeViewerService();
        createUserIdObfuscationService();
        createSmAdiService();
    }

    private void initializeModuleServices() throws RequestException {
        // The array copies the current field values, so communicators not yet created are null and
        // skipped; one created later gets its initService call from its create method.
        ModuleNetworkCommunicator[] modules = new ModuleNetworkCommunicator[] {
                pgpServiceModuleNetworkCommunicator,
                pgpDirectoryModuleNetworkCommunicator,
                trackAndTraceNetworkCommunicator,
                draftSyncServiceNetworkCommunicator,
                outboxSyncNetworkCommunicator,
                mailSyncNetworkCommunicator,
                composeServiceNetworkCommunicator,
                netIdServiceNetworkCommunicator,
                securityVerificationNetworkCommunicator,
                smartActionServiceNetworkCommunicator,
                settingsNetworkCommunicator
        };
        for (ModuleNetworkCommunicator module : modules) {
            if (module != null) {
                // initService may throw RequestException, which ends the loop, leaves later
                // modules without this round's call, and propagates out of requestMobileContext.
                module.initService(context);
            }
        }
    }

    private void createPostAviseService() {

        // An empty status URI leaves the post avise pair as it was, so on a first context without
        // it getPostAviseStatus reports not ready.
        if (StringUtils.isEmpty(pacExposer.getPostAviseStatusUri())) {
            return;
        }

        // The lambda runs when a flow asks for the scope, so it resolves the hint of whichever
        // context is current then.
        postAviseUrlProvider = () -> resolveScope(pacExposer.getPostAviseAtHint());

        postAviseInterface = new RetrofitServiceBuilder(context, pacExposer.getPostAviseStatusUri())
                .setOkHttpClient(okHttpClient)
                .build(PostAviseInterface.class);
    }

    /**
     * Same pattern as the post avise service, keyed on the traco URI.
     */
    private void createTracoService() {
        if (StringUtils.isEmpty(pacExposer.getTracoUri())) {
            return;
        }

        tracoUrlProvider = () -> resolveScope(pacExposer.getTracoAtHint());

        tracoInterface = new RetrofitServiceBuilder(context, pacExposer.getTracoUri())
                .setOkHttpClient(okHttpClient)
                .build(TracoInterface.class);
    }

    /**
     * Same pattern, keyed on the viewer base URI; its scope serves both preview calls.
     */
    private void createOpenOfficeViewerService() {
        if (StringUtils.isEmpty(pacExposer.getOpenOfficeViewerBaseUri())) {
            return;
        }

        openOfficeViewerUrlProvider = () -> resolveScope(pacExposer.getOpenOfficeViewerAtHint());

        openOfficeViewerInterface =
                new RetrofitServiceBuilder(context, pacExposer.getOpenOfficeViewerBaseUri())
                        .setOkHttpClient(okHttpClient)
                        .build(OpenOfficeViewerRestInterface.class);
    }

    /**
     * The news service and the magazine scope are checked separately, so either can exist without
     * the other.
     */
    private void createNewsService() {
        if (!StringUtils.isEmpty(pacExposer.getNewsBaseUri())) {
            newsServiceUrlProvider = () -> resolveScope(pacExposer.getNewsAtHint());

            newsServiceRestInterface = new RetrofitServiceBuilder(context, pacExposer.getNewsBaseUri())
                    .setOkHttpClient(okHttpClient)
                    .build(NewsServiceRestInterface.class);
        }

        if (!StringUtils.isEmpty(pacExposer.getMagazineUri())) {
            // Only a scope provider is kept for the magazine; getNewsAccessToken needs the scope,
            // not an interface.
            magazineUrlProvider = () -> resolveScope(pacExposer.getMagazineAtHint());
        }

    }

    /**
     * The three push services are checked independently, so any subset of them may be available.
     */
    private void createPushServices() {
        if (!StringUtils.isEmpty(pacExposer.getMailPushBaseUri())) {
            pushServiceUrlProvider = () -> resolveScope(pacExposer.getMailPushAtHint());
            pushRestInterface = new RetrofitServiceBuilder(context, pacExposer.getMailPushBaseUri())
                    .setOkHttpClient(okHttpClient)
                    .build(MailPushRestInterface.class);
        }

        if (!StringUtils.isEmpty(pacExposer.getNewsPushBaseUri())) {
            newsPushServiceUrlProvider = () -> resolveScope(pacExposer.getNewsPushAtHint());
            newsPushRestInterface = new RetrofitServiceBuilder(context, pacExposer.getNewsPushBaseUri())
                    .setOkHttpClient(okHttpClient)
                    .build(NewsPushRestInterface.class);
        }

        if (!StringUtils.isEmpty(pacExposer.getSecurityNotificationBaseUri())) {
            securityPushServiceUrlProvider = () -> resolveScope(pacExposer.getSecurityNotificationAtHint());
            securityPushRestInterface =
                    new RetrofitServiceBuilder(context, pacExposer.getSecurityNotificationBaseUri())
                            .setOkHttpClient(okHttpClient)
                            .build(SecurityPushRestInterface.class);
        }
    }

    /**
     * Only the mobsi base URI gates user data; its at-hint is not checked here.
     */
    private void createUserdataServices() {

        if (StringUtils.isEmpty(pacExposer.getMobsiBaseUri())) {
            return;
        }

        mobsiServiceUrlProvider = () -> resolveScope(pacExposer.getMobsiAtHint());

        userDataInterface = new RetrofitServiceBuilder(context, pacExposer.getMobsiBaseUri())
                .setOkHttpClient(okHttpClient)
                .build(MobsiRestInterface.class);
    }

    /**
     * Gated on the interception URI; the interface is built on the shared client without extra
     * interceptors.
     */
    private void createInterceptionService() {

        if (StringUtils.isEmpty(pacExposer.getInterceptionUri())) {
            return;
        }

        interceptionsUrlProvider = () -> resolveScope(pacExposer.getInterceptionAtHint());

        interceptionsInterface = new RetrofitServiceBuilder(context, pacExposer.getInterceptionUri())
                .setOkHttpClient(okHttpClient)
                .build(InterceptionsRestInterface.class);
    }

    private void createMailServices() {
        if (!StringUtils.isEmpty(pacExposer.getMailServiceBaseUri())) {
            mailServiceUrlProvider = () -> resolveScope(pacExposer.getMailServiceAtHint());
            // Only the mail service gets a derived client: newBuilder keeps the shared client's
            // pool and settings and adds FixContentEncodingInterceptor as a network interceptor,
            // leaving the injected client itself unchanged.
            restInterface = new RetrofitServiceBuilder(context, pacExposer.getMailServiceBaseUri())
                    .setOkHttpClient(okHttpClient.newBuilder()
                            .addNetworkInterceptor(FixContentEncodingInterceptor.INSTANCE)
                            .build())
                    .build(MailRetrofitRestInterface.class);
        }

        // The account info service uses its own base URI and at-hint, so identities, quota and
        // spam setting are served apart from mail.
        if (!StringUtils.isEmpty(pacExposer.getAccountInfoBaseUri())) {
            mailAccountInfoUrlProvider = () -> resolveScope(pacExposer.getAccountInfoAtHint());
            mailAccountInfoRetrofitRestInterface = new RetrofitServiceBuilder(context, pacExposer.getAccountInfoBaseUri())
                    .setOkHttpClient(okHttpClient)
                    .build(MailAccountInfoRetrofitRestInterface.class);
        }
    }

    /**
     * Gated on the permission service URI; get and set both use this pair.
     */
    private void createPermissionServices() {
        if (!StringUtils.isEmpty(pacExposer.getPermissionServiceUri())) {
            permissionUrlProvider = () -> resolveScope(pacExposer.getPermissionServiceAtHint());

            permissionsRestInterface = new RetrofitServiceBuilder(context, pacExposer.getPermissionServiceUri())
                    .setOkHttpClient(okHttpClient)
                    .build(PermissionsRestInterface.class);
        }
    }

    private void createUserIdObfuscationService() {
        if (!StringUtils.isEmpty(pacExposer.getUserIdObfuscationAtHint())) {
            userIdObfuscatedUrlProvider = () -> resolveScope(pacExposer.getUserIdObfuscationAtHint());

            userIdObfuscationInterface = new RetrofitServiceBuilder(context, pacExposer.getUserIdObfuscationBaseUri())
                    .setOkHttpClient(okHttpClient)
                    .build(UserIdObfuscationInterface.class);
        }
    }

    private void createSmAdiService() {
        // Gated on the ads at-hint. Its converter is built with the date deserialization problem
        // handler enabled, a setting no other service here uses.
        if (!StringUtils.isEmpty(pacExposer.getSmAdiAtHint())) {
            smAdiUrlProvider = () -> resolveScope(pacExposer.getSmAdiAtHint());

            smAdiRestInterface = new RetrofitServiceBuilder(context, pacExposer.getSmAdiBaseUri())
                    .setJacksonConverterFactory(new JacksonConverterFactory.Builder()
                        .enableDateDeserializationProblemHandler(true).build())
                    .setOkHttpClient(okHttpClient)
                    .build(SmAdiRestInterface.class);
        }
    }

    /**
     * Resolves a scope based on given atHint.
     * This still requires that requestPAC has been called before, otherwise the scope resolver will
     * be null.
     *
     * @param scopeAtHint Identifier string as provided by pacExposer
     * @return the resolved scope or null, in case the scope resolver is not available
     */
    public String resolveScope(String scopeAtHint) {
        // Example: on the non-OAuth path scopeResolver stays null, so every provider's
        // getOAuthScope returns null there.
        return scopeResolver != null ? scopeResolver.resolveScope(scopeAtHint) : null;
    }


    /**
     * Fetches the mobile context first if no magazine scope provider exists yet, then drops any
     * cached token for the scope before asking for one, so a stored token is not handed back as
     * is.
     */
    public String getNewsAccessToken() throws AuthenticatorException, OperationCanceledException, IOException,
            LoginException, RequestException {
        if (magazineUrlProvider == null) {
            requestPAC();
        }
        // When the context has no magazine URI the provider stays null, and the hint is resolved
        // directly; this needs pacExposer to be set after requestPAC.
        String scope = magazineUrlProvider != null ? magazineUrlProvider.getOAuthScope()
                : resolveScope(pacExposer.getMagazineAtHint());
        accessTokenProvider.invalidateTokenOfScope(scope);
        return accessTokenProvider.provideAccessToken(scope);
    }

    /**
     * Ensures a valid PPP token
     *
     * @param minRemainingLifetime minimum remaining lifetime the cached token needs to have to be returned.
     *                             Otherwise the token is refreshed before returning
     * @return PPP access token
     */
    public String getPPPAccessToken(long minRemainingLifetime) throws AuthenticatorException, OperationCanceledException, IOException,
            LoginException, RequestException {
        // The context is fetched only if none exists yet; the play-out hint is then read from it.
        if (pacExposer == null) {
            requestPAC();
        }
        String scope = resolveScope(pacExposer.getPermissionPlayOutAtHint());
        AccessToken oauthAccessToken = accessTokenProvider.provideAccessTokenDetails(scope);
        // The comparison is strict. Example: expiry 1,000,000 and now 940,000 give a lifetime of
        // 60,000; a minimum of 30,000 returns the cached token, while a minimum of 60,000 leads to
        // a refresh.
        if (oauthAccessToken != null && getAccessTokenLifetime(oauthAccessToken) > minRemainingLifetime) {
            return oauthAccessToken.getToken();
        }
        // A missing or too short-lived token is dropped from the cache and a new one is requested
        // for the same scope.
        accessTokenProvider.invalidateTokenOfScope(scope);
        return accessTokenProvider.provideAccessToken(scope);
    }

    /**
     * Drops the cached token of the given scope and returns a new one; unlike getNewsAccessToken
     * it takes the scope ready-made and never touches the mobile context.
     */
    public final String forceRefreshTokenForScope(final String scope)
            throws AuthenticatorException, OperationCanceledException, IOException {
        accessTokenProvider.invalidateTokenOfScope(scope);
        return provideAccessToken(scope);
    }

    /**
     * Returns whatever the provider gives for the scope, with no lifetime check.
     */
    public final String provideAccessToken(final String scope) throws AuthenticatorException,
            OperationCanceledException,
            IOException {
        return accessTokenProvider.provideAccessToken(scope);
    }

    /**
     * Remaining lifetime in the time provider's units; it turns negative once the expiry time has
     * passed.
     */
    private long getAccessTokenLifetime(AccessToken accessToken) {
        return accessToken.getExpiryTime() - timeProvider.getCurrentTimeMillis();
    }

    /**
     * Fetches the context if none exists and returns the play-out landing URI from it.
     */
    public String getPPPLandingUri() throws LoginException, RequestException {
        if (pacExposer == null) {
            requestPAC();
        }

        return pacExposer.getPermissionPlayOutUri();
    }

    /**
     * Fetches the mobile context only when none exists yet.
     */
    public PacExposer requestPAC() throws LoginException, RequestException {
        return requestPAC(false);
    }

    /**
     * The check and the fetch run under lock, so concurrent callers with no context do not both
     * fetch it; the return reads pacExposer after the lock is released and so returns whatever
     * context is current then.
     */
    public PacExposer requestPAC(boolean forceRequest) throws LoginException, RequestException {
        synchronized (lock) {
            // If pacExposer is still not created or if force request is
            // triggered, we will request it.
            if (pacExposer == null || forceRequest) {
                // This also bumps the login session's version; the returned number is not used
                // here.
                loginSession.requestMobileContext();
            }
        }
        return pacExposer;
    }

    /**
     * Returns the cached communicator, creating and initializing it on first use.
     */
    public PgpServiceNetworkCommunicator createPgpNetworkCommunicator() throws RequestException {
        // The scope lambda dereferences pacExposer when called, so asking this provider for its
        // scope needs a fetched context.
        if (pgpServiceModuleNetworkCommunicator == null) {
            ServiceScopeProvider scopeProvider = () -> resolveScope(pacExposer.getPgpServiceAtHint());
            pgpServiceModuleNetworkCommunicator = new PgpServiceNetworkCommunicator(this, scopeProvider);
            // initService runs before the communicator is returned, and initializeModuleServices
            // calls it again after each later context request.
            pgpServiceModuleNetworkCommunicator.initService(context);
        }

        return pgpServiceModuleNetworkCommunicator;
    }

    /**
     * Returns the cached communicator, creating and initializing it on first use.
     */
    public PgpDirectoryNetworkCommunicator createPgpDirectoryNetworkCommunicator() throws RequestException {
        // Same pattern, scoped by the PGP directory hint.
        if (pgpDirectoryModuleNetworkCommunicator == null) {
            ServiceScopeProvider scopeProvider = () -> resolveScope(pacExposer.getPgpDirectoryAtHint());
            pgpDirectoryModuleNetworkCommunicator = new PgpDirectoryNetworkCommunicator(this, scopeProvider);
            pgpDirectoryModuleNetworkCommunicator.initService(context);
        }

        return pgpDirectoryModuleNetworkCommunicator;
    }

    /**
     * Returns the cached communicator, creating and initializing it on first use.
     */
    public TrackAndTraceNetworkCommunicator createTrackAndTraceV3NetworkCommunicator() throws RequestException {
        // Scoped by the V3 track and trace hint.
        if (trackAndTraceNetworkCommunicator == null) {
            ServiceScopeProvider scopeProvider = () -> resolveScope(pacExposer.getTrackAndTraceV3AtHint());
            trackAndTraceNetworkCommunicator = new TrackAndTraceNetworkCommunicator(this, scopeProvider);
            trackAndTraceNetworkCommunicator.initService(context);
        }

        return trackAndTraceNetworkCommunicator;
    }

    /**
     * Returns the cached communicator, creating and initializing it on first use.
     */
    public DraftSyncServiceNetworkCommunicator createDraftSyncNetworkCommunicator() throws RequestException {
        // Draft sync uses the mail service hint, so its token scope matches the mail calls above.
        if (draftSyncServiceNetworkCommunicator == null) {
            ServiceScopeProvider scopeProvider = () -> resolveScope(pacExposer.getMailServiceAtHint());
            draftSyncServiceNetworkCommunicator = new DraftSyncServiceNetworkCommunicator(this, scopeProvider);
            draftSyncServiceNetworkCommunicator.initService(context);
        }

        return draftSyncServiceNetworkCommunicator;
    }

    /**
     * Returns the cached communicator, creating and initializing it on first use.
     */
    public OutboxSyncNetworkCommunicator createOutboxSyncNetworkCommunicator() throws RequestException {
        // Same mail service hint as draft sync.
        if (outboxSyncNetworkCommunicator == null) {
            ServiceScopeProvider scopeProvider = () -> resolveScope(pacExposer.getMailServiceAtHint());
            // Unlike the PGP, track-and-trace, draft-sync and compose communicators, this one also
            // receives the injected OkHttpClient.
            // Published once initialized: a second thread (the outbox worker) must not get it before.
            OutboxSyncNetworkCommunicator communicator = new OutboxSyncNetworkCommunicator(this, okHttpClient, scopeProvider);
            communicator.initService(context);
            outboxSyncNetworkCommunicator = communicator;
        }

        return outboxSyncNetworkCommunicator;
    }

    /**
     * Returns the cached communicator, creating and initializing it on first use.
     */
    public MailSyncNetworkCommunicator createMailSyncNetworkCommunicator() throws RequestException {
        // Mail service hint; like the outbox communicator it also receives the injected client.
        if (mailSyncNetworkCommunicator == null) {
            ServiceScopeProvider scopeProvider = () -> resolveScope(pacExposer.getMailServiceAtHint());
            mailSyncNetworkCommunicator = new MailSyncNetworkCommunicator(this, okHttpClient, scopeProvider);
            mailSyncNetworkCommunicator.initService(context);
        }

        return mailSyncNetworkCommunicator;
    }

    /**
     * Returns the cached communicator, creating and initializing it on first use.
     */
    public ComposeServiceNetworkCommunicator createComposeServiceNetworkCommunicator() throws RequestException {
        // Mail service hint, without the client.
        if (composeServiceNetworkCommunicator == null) {
            ServiceScopeProvider scopeProvider = () -> resolveScope(pacExposer.getMailServiceAtHint());
            composeServiceNetworkCommunicator = new ComposeServiceNetworkCommunicator(this, scopeProvider);
            composeServiceNetworkCommunicator.initService(context);
        }

        return composeServiceNetworkCommunicator;
    }

    /**
     * Returns the cached communicator, creating and initializing it on first use.
     */
    public NetIdServiceNetworkCommunicator createNetIdServiceNetworkCommunicator() throws RequestException {
        // NetId has its own hint and receives the injected client.
        if (netIdServiceNetworkCommunicator == null) {
            ServiceScopeProvider scopeProvider = () -> resolveScope(pacExposer.getNetIdAtHint());
            netIdServiceNetworkCommunicator = new NetIdServiceNetworkCommunicator(this, okHttpClient, scopeProvider);
            netIdServiceNetworkCommunicator.initService(context);
        }

        return netIdServiceNetworkCommunicator;
    }

    /**
     * Returns the cached communicator, creating and initializing it on first use.
     */
    public SecurityVerificationCommunicator createSecurityNotificationNetworkCommunicator() throws RequestException {
        // The declared return type is SecurityVerificationCommunicator; the scope uses the
        // security notification hint that security push also uses.
        if (securityVerificationNetworkCommunicator == null) {
            ServiceScopeProvider scopeProvider = () -> resolveScope(pacExposer.getSecurityNotificationAtHint());
            securityVerificationNetworkCommunicator = new SecurityVerificationNetworkCommunicator(this, okHttpClient, scopeProvider);
            securityVerificationNetworkCommunicator.initService(context);
        }

        return securityVerificationNetworkCommunicator;
    }

    /**
     * Returns the cached communicator, creating and initializing it on first use.
     */
    public SmartActionServiceNetworkCommunicator createSmartActionServiceNetworkCommunicator() throws RequestException {
        // The scope comes from the sid contracts hint.
        if (smartActionServiceNetworkCommunicator == null) {
            ServiceScopeProvider scopeProvider = () -> resolveScope(pacExposer.getSidContractsAtHint());
            smartActionServiceNetworkCommunicator = new SmartActionServiceNetworkCommunicator(this, okHttpClient, scopeProvider);
            smartActionServiceNetworkCommunicator.initService(context);
        }

        return smartActionServiceNetworkCommunicator;
    }

    /**
     * Returns the cached communicator, creating and initializing it on first use.
     */
    public SettingsNetworkCommunicator createSettingsNetworkCommunicator() throws RequestException {
        // Settings reuse the mail service hint.
        if (settingsNetworkCommunicator == null) {
            ServiceScopeProvider scopeProvider = () -> resolveScope(pacExposer.getMailServiceAtHint());
            settingsNetworkCommunicator = new SettingsNetworkCommunicator(this, okHttpClient, scopeProvider);
            settingsNetworkCommunicator.initService(context);
        }

        return settingsNetworkCommunicator;
    }

    /**
     * Derives two flags from the current context and stores them for the account. Example with
     * OAuth: showAdvertising "TRUE" gives advertising 1, "false" gives 2, null or any other text
     * gives 0; a pay mail account gets pay flag 1, others 2. Without OAuth the advertising flag
     * follows pay mail instead: paying gives 2, not paying gives 1.
     */
    private void updatePayStatus() {
        int advertisingFlag, payMailFlag;

        // handle advertising on login (auth/oauth)
        if (isUsingOauth) {
            String advertisingVersion = pacExposer.showAdvertising();
            if (Boolean.TRUE.toString().equalsIgnoreCase(advertisingVersion)) {
                advertisingFlag = 1;
            } else if (Boolean.FALSE.toString().equalsIgnoreCase(advertisingVersion)) {
                advertisingFlag = 2;
            } else {
                advertisingFlag = 0;
            }
            payMailFlag = pacExposer.isPayMail() ? 1 : 2;
        } else {
            advertisingFlag = pacExposer.isPayMail() ? 2 : 1;
            payMailFlag = pacExposer.isPayMail() ? 1 : 2;
        }
        // Needs pacExposer and account set; it is called only from requestMobileContext after a
        // successful fetch.
        payMailManager.setAdvertisementStatus(advertisingFlag, account);
        payMailManager.setPayMailStatus(payMailFlag, account);
    }

    private void updateTrackAndTraceEnabledFlag() {
        // Case-insensitive match on "true"; null or any other value counts as inactive.
        boolean isTrackAndTraceActive = Boolean.TRUE.toString().equalsIgnoreCase(pacExposer.getTrackAndTraceV3IsActive());

        account.setIsTrackAndTraceActive(isTrackAndTraceActive);
    }

    private void updateOrdersCategoryEnabledFlag() {
        // Same rule as the track and trace flag: only "true", in any case, turns it on.
        boolean isOrdersCategoryActive = Boolean.TRUE.toString().equalsIgnoreCase(pacExposer.getOrdersIsActive());

        account.setOrdersCategoryActive(isOrdersCategoryActive);
    }

    private void updateNewsletterCategoryEnabledFlag() {
        // Same rule, for the newsletter category.
        boolean isNewsletterCategoryActive = Boolean.TRUE.toString().equalsIgnoreCase(pacExposer.getNewslettersIsActive());

        account.setSmartInboxNewsletterActive(isNewsletterCategoryActive);
    }

    private void updateSocialMediaCategoryEnabledFlag() {
        // Same rule, for the social media category.
        boolean isSocialMediaCategoryActive = Boolean.TRUE.toString().equalsIgnoreCase(pacExposer.getSocialMediaIsActive());

        account.setSocialMediaCategoryActive(isSocialMediaCategoryActive);
    }

    private void updateOneInboxEnabledFlag() {
        // Availability comes from the ramp-up manager and the account's uuid, not from the mobile
        // context.
        boolean isOneInboxActive = oneInboxRampUpManager.isOneInboxAvailableByCocos(account.getUuid());
        account.setOneInboxActive(isOneInboxActive);
        // The used flag is set here and cleared nowhere in this class.
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)) {
            account.setHasUsedOneInbox();
        }
    }

    private void updateNewsletterWebViewPacData() {
        // The flag and the URI are stored together; the URI is copied even when the flag is off.
        boolean isNewsletterWebViewActive = Boolean.TRUE.toString().equalsIgnoreCase(pacExposer.getNewsletterWebViewIsActive());

        account.setIsNewsletterWebViewActive(isNewsletterWebViewActive);
        account.setNewsletterWebViewUri(pacExposer.getNewsletterWebViewUri());
    }

    /**
     * Without OAuth nothing is invalidated.
     */
    public void invalidateAccessTokens() {
        if (isUsingOauth) {
            accessTokenProvider.invalidateAllAccessTokens();
        }
    }

    /**
     * null and empty count as the same value. Example: null against "" gives false, while "a"
     * against "a,b" gives true.
     */
    protected boolean hasTestGroupChanged(final String oldTestGroups, final String newTestGroups) {
        String oldTestGroupsString = oldTestGroups != null ? oldTestGroups : "";
        String newTestGroupsString = newTestGroups != null ? newTestGroups : "";
        return !oldTestGroupsString.equals(newTestGroupsString);
    }

    /**
     * LoginSession implementation over the outer object's fields; it fetches and reports the
     * context, exposes the shared lock and counts successful fetches.
     */
    private class DefaultLoginSession implements LoginSession {

        /**
         * Starts at 0 and is incremented only at the end of a successful requestMobileContext, so
         * a failed fetch leaves it unchanged.
         */
        private final AtomicInteger version = new AtomicInteger(0);

        @Override
        public boolean isMobileContextAvailable() {
            // With OAuth a context counts as available only once the scope resolver also exists,
            // since every scope resolves through it.
            return isUsingOauth ? pacExposer != null && scopeResolver != null :
                    pacExposer != null;
        }

        @Override
        public int getVersion() {
            return version.get();
        }

        @Override
        public Object getLock() {
            // The same monitor requestPAC locks.
            return lock;
        }

        /**
         * Fetch, then update: the context fields are assigned before the lock is taken, then
         * account flags, services and modules are refreshed under it.
         */
        @Override
        public int requestMobileContext() throws LoginException, RequestException {
            try {
                if (isUsingOauth) {
                    // The OAuth response carries both the context and its scope resolver, and both
                    // fields are replaced together.
                    MobileContextProvider.MobileContextResponse mobileContextResponse =
                            mobileContextProvider.requestMobileContext(oAuth2ClientFactory.contextEndpoint());
                    pacExposer = mobileContextResponse.getMobileContext();
                    scopeResolver = mobileContextResponse.getScopeResolver();
                } else {
                    // This path sets only pacExposer and leaves scopeResolver untouched, so it
                    // stays null.
                    pacExposer = authenticator.createSession();
                }
                synchronized (lock) {
                    // Captured before any update so a test group change can be detected once
                    // services are rebuilt.
                    String oldTestGroups = account.getTestgroupString();

                    // Runs on both paths.
                    updatePayStatus();

                    if (isUsingOauth) {
                        updateTrackAndTraceEnabledFlag();
                        updateOrdersCategoryEnabledFlag();
                        updateNewsletterCategoryEnabledFlag();
                        updateSocialMediaCategoryEnabledFlag();
                        updateOneInboxEnabledFlag();
                        updateNewsletterWebViewPacData();
                        // An account can use PGP when its mobile context names a PGP service.
                        account.setPgpPossible(!StringUtils.isEmpty(pacExposer.getPgpServiceUri()));

                        // Test groups are set before the save below, so the saved account includes
                        // them.
                        updateTestgroupsAtomically();

                        // Only the OAuth path saves the account here.
                        account.save(ComponentProvider.getApplicationComponent().getPreferences());
                    }

                    // Services are rebuilt after the account updates and modules are initialized
                    // after that; an exception from either skips the version bump.
                    createServices();
                    initializeModuleServices();
                    String newTestGroups = account.getTestgroupString();
                    // A first login only clears the flag; a test group change is tracked only on
                    // later logins, with the old value.
                    if (account.isFirstLogin()) {
                        account.setFirstLogin(false);
                    } else if (hasTestGroupChanged(oldTestGroups, newTestGroups)) {
                        trackerHelper.callTracker(account.getId(), TrackerSection.TESTGROUP_CHANGED, oldTestGroups);
                    }
                }
            } catch (LoginException e) {
                // Only status 0 also reports a logout; every LoginException is rethrown unchanged,
                // and other exception types pass straight through.
                if (e.getStatus() == 0) {
                    logoutEventManager.get().onLogoutReceived(account.getLoginName(), e.getReason());
                }
                throw e;
            }

            // The new version is returned to the caller.
            return version.incrementAndGet();
        }

        /**
         * Reports a logout only for messages starting with invalid_grant; others are ignored. The
         * reason code depends on marker text checked in order: ACCOUNT_LOCKED gives 21, otherwise
         * NOT_DECIPHERABLE gives 22, anything else 20, so a message with both markers gets 21.
         */
        @SuppressWarnings("PMD.CyclomaticComplexity")
        @Override
        public void handleTokenInvalidException(Exception e) {
            String message = e.getMessage();
            if (message != null && message.startsWith("invalid_grant")) {
                if (message.contains("Perm.ACCOUNT_LOCKED")) {
                    logoutEventManager.get().onLogoutReceived(account.getLoginName(), 21);
                } else if (message.contains("Perm.NOT_DECIPHERABLE")) {
                    logoutEventManager.get().onLogoutReceived(account.getLoginName(), 22);
                } else {
                    logoutEventManager.get().onLogoutReceived(account.getLoginName(), 20);
                }
            }
        }

        /**
         * Update testgroups in a single step.
         * Empty strings are removed from the testgroups set because they don't indicate an enabled testgroup.
         */
        private void updateTestgroupsAtomically() {
            // The two values go into a set, so equal values collapse: "A" and "A" give {"A"}, and
            // "A" with "" gives {"A"} once the next line runs.
            Set<String> allPacTestgroups = new HashSet<>(
                    Arrays.asList(
                            pacExposer.getSocialMediaTestgroup(),
                            pacExposer.getNewsletterWebViewTestGroup()
                    )
            );
            allPacTestgroups.remove("");

            // Replaces the whole set in one call rather than adding entries one by one.
            account.setTestgroups(allPacTestgroups);
        }
    }

}
