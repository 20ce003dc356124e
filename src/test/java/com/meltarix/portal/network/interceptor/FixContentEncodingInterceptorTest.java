/*
 * Tests FixContentEncodingInterceptor by placing it ahead of a second interceptor that builds the
 * response itself, so no request leaves the client. The cases check that an empty gzip body loses
 * its Content-Encoding header, that a blank value is removed, and that a non-empty body keeps
 * "gzip".
 */
package com.meltarix.portal.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class FixContentEncodingInterceptorTest {

    @Test
    public void emptyBodyLosesItsContentEncoding() throws IOException {
        assertNull(call("gzip", "").header("Content-Encoding"));
    }

    @Test
    public void blankContentEncodingIsDropped() throws IOException {
        assertNull(call(" ", "body").header("Content-Encoding"));
    }

    @Test
    public void encodedBodyKeepsItsContentEncoding() throws IOException {
        assertEquals("gzip", call("gzip", "body").header("Content-Encoding"));
    }

    /**
     * The interceptor under test is added first, so it receives the fabricated response from the
     * chain and may rewrite its headers before execute returns it.
     */
    private static Response call(String contentEncoding, String body) throws IOException {
        // The second interceptor answers in place of the server.
        OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(FixContentEncodingInterceptor.INSTANCE)
            .addInterceptor(chain -> new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .header("Content-Encoding", contentEncoding)
                .body(ResponseBody.create(body, MediaType.get("text/plain")))
                .build())
            .build();
        // execute runs synchronously and returns the response after every interceptor has handled
        // it.
        return client.newCall(new Request.Builder().url("http://localhost/").build()).execute();
    }
}
