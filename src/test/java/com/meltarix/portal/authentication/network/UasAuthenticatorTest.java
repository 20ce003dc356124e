/*
 * Robolectric tests of UasAuthenticator, which reads a token from an account's store URI, posts it
 * to a token-login URL and turns the JSON answer or a refusal into a result. The store URI carries
 * the token encrypted with EncryptHelper, and the authenticator decrypts it through the
 * application context held by ComponentProvider. setUp installs a proxy component for that, and
 * tearDown removes it. The interceptor client records the request body and URL and answers with a
 * canned code and JSON body. Refusals are expected as LoginException with distinct reasons.
 */
package com.meltarix.portal.authentication.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.android.lib.rest.PacExposer;
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UasAuthenticatorTest {

    private static final String URL = "https://uas.example.test/tokenlogin";

    private final AtomicReference<String> sentBody = new AtomicReference<>();
    private final AtomicReference<String> sentUrl = new AtomicReference<>();

    /**
     * No request reaches a network, because the interceptor builds the response itself; sentBody
     * stays null if no request is made.
     */
    private OkHttpClient answering(int code, String body) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer buffer = new Buffer();
            chain.request().body().writeTo(buffer);
            sentBody.set(buffer.readUtf8());
            sentUrl.set(chain.request().url().toString());
            return new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(code)
                    .message("")
                    .body(ResponseBody.create(body, MediaType.get("application/json")))
                    .build();
        }).build();
    }

    /** The token is decrypted with the key of the app that ComponentProvider holds. */
    @Before
    public void setUp() {
        // The proxy answers getApplicationContext with the test application and returns null for
        // every other method. A proxied method with a primitive return type would throw
        // NullPointerException on that null.
        ComponentProvider.setApplicationComponent((ApplicationComponent) Proxy.newProxyInstance(
                ApplicationComponent.class.getClassLoader(), new Class<?>[]{ApplicationComponent.class},
                (proxy, method, args) -> "getApplicationContext".equals(method.getName()) ? RuntimeEnvironment.getApplication() : null));
    }

    @After
    public void tearDown() {
        // ComponentProvider holds the component statically, so it is cleared to keep the proxy out
        // of other test classes.
        ComponentProvider.setApplicationComponent(null);
    }

    /** A store URI holding the token as sign-in stores it, encrypted. */
    private static String storeUriWithToken(String token) {
        // The encrypted token sits in the URI's user-info part before "@", and it is encrypted
        // with the same application context the proxy hands to the authenticator.
        return "rest://" + EncryptHelper.getInstance(RuntimeEnvironment.getApplication()).encryptToken(token) + "@store.example.test:80";
    }

    /**
     * Only getStoreUri is answered, and passing null simulates an account that has no store URI.
     */
    private static AccountInterfaceJava accountWithStoreUri(String storeUri) {
        return (AccountInterfaceJava) Proxy.newProxyInstance(
                AccountInterfaceJava.class.getClassLoader(),
                new Class<?>[]{AccountInterfaceJava.class},
                (proxy, method, args) -> "getStoreUri".equals(method.getName()) ? storeUri : null);
    }

    @Test
    public void createSessionSendsTheStoredTokenAndReadsTheContext() throws Exception {
        UasAuthenticator authenticator = new UasAuthenticator(
                answering(200, "{\"mailServiceBaseUri\":\"https://mail.example.test/\",\"payMail\":true}"),
                accountWithStoreUri(storeUriWithToken("tok123")), URL, "user", "svc");

        PacExposer pac = authenticator.createSession();

        // The base URI in the JSON answer is exposed on the returned PacExposer.
        assertEquals("https://mail.example.test/", pac.getMailServiceBaseUri());
        // The body carries the decrypted token, not the encrypted form, with the fields in this
        // order.
        assertEquals("loginName=user&token=tok123&serviceId=svc", sentBody.get());
        assertEquals(URL, sentUrl.get());
    }

    @Test
    public void refusedTokenIsReason20AndLockedAccountReason21() throws Exception {
        // 401 is a refused token and 403 a locked account, each with its own reason.
        assertLoginRefused(401, 20);
        assertLoginRefused(403, 21);
    }

    @Test
    public void accountWithoutStoreUriIsRefusedWithoutRequest() throws Exception {
        UasAuthenticator authenticator = new UasAuthenticator(
                answering(200, "{}"), accountWithStoreUri(null), URL, "user", "svc");
        try {
            authenticator.verifyLogin();
            fail();
        } catch (LoginException e) {
            // A missing store URI fails with the refused-token reason before any request, as the
            // null sentBody shows.
            assertEquals(20, e.getReason());
            assertEquals(null, sentBody.get());
        }
    }

    /**
     * Expects verifyLogin to throw a LoginException with status 0 for both codes, so the HTTP code
     * shows only through the reason.
     */
    private void assertLoginRefused(int code, int reason) throws Exception {
        UasAuthenticator authenticator = new UasAuthenticator(
                answering(code, "{}"), accountWithStoreUri(storeUriWithToken("tok")), URL, "user", "svc");
        try {
            authenticator.verifyLogin();
            fail();
        } catch (LoginException e) {
            assertEquals(0, e.getStatus());
            assertEquals(reason, e.getReason());
        }
    }
}
