/*
 * Plain JUnit tests of LegacyTokenAuthenticator against an OkHttpClient whose interceptor answers
 * every call itself. Before answering, the interceptor records the request's form body and URL in
 * two shared fields for the assertions. The tests cover a 200 answer that yields the token, 401
 * and 403 that yield null, and 500 that throws IOException.
 */
package com.meltarix.portal.authentication.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.meltarix.portal.android.mail.account.data.AccountBrand;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class LegacyTokenAuthenticatorTest {

    private static final String URL = "https://token.example.test/legacy/token";

    private final AtomicReference<String> sentBody = new AtomicReference<>();
    private final AtomicReference<String> sentUrl = new AtomicReference<>();

    /**
     * Because the interceptor never calls chain.proceed, no request leaves the process and the
     * canned code and body are returned directly.
     */
    private OkHttpClient answering(int code, String body) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer buffer = new Buffer();
            // The body is copied into a Buffer to read it as text, since the request only exposes
            // it as a stream writer.
            chain.request().body().writeTo(buffer);
            sentBody.set(buffer.readUtf8());
            sentUrl.set(chain.request().url().toString());
            return new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(code)
                    .message("")
                    .body(ResponseBody.create(body, MediaType.get("text/plain")))
                    .build();
        }).build();
    }

    @Test
    public void sendsTheCredentialsAndReturnsTheToken() throws Exception {
        LegacyTokenAuthenticator authenticator = new LegacyTokenAuthenticator(
                answering(200, "urn:password:mobiletoken:abc\n"), URL, "Mail - Pixel");

        String token = authenticator.authenticate(AccountBrand.WEBDE, "a@web.de", "secret");

        // The server's trailing newline is stripped from the returned token.
        assertEquals("urn:password:mobiletoken:abc", token);
        // The credentials go as a form body in a fixed field order: "@" is encoded as %40 and
        // spaces as %20, and the brand is sent in lower case.
        assertEquals("email=a%40web.de&password=secret&brand=webde&device=Mail%20-%20Pixel", sentBody.get());
        assertEquals(URL, sentUrl.get());
    }

    @Test
    public void refusedCredentialsGiveNoToken() throws Exception {
        // 401 and 403 both mean refused credentials, and the authenticator gives null instead of
        // throwing.
        assertNull(new LegacyTokenAuthenticator(answering(401, ""), URL, "d")
                .authenticate(AccountBrand.GMX, "a@gmx.de", "wrong"));
        assertNull(new LegacyTokenAuthenticator(answering(403, ""), URL, "d")
                .authenticate(AccountBrand.GMX, "a@gmx.de", "wrong"));
    }

    @Test
    public void serverErrorIsAnIOException() {
        try {
            new LegacyTokenAuthenticator(answering(500, ""), URL, "d")
                    .authenticate(AccountBrand.GMX, "a@gmx.de", "pw");
            fail();
        } catch (IOException expected) {
            // a failing service is a network problem, not a wrong password
        }
    }
}
