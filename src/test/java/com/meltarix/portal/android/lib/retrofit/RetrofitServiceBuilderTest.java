/*
 * Exercises RetrofitServiceBuilder with an OkHttp client whose interceptor answers every call
 * itself, so no network is used. Each test builds a service from ItemService, runs one call
 * synchronously and checks the URL it went to or the body converted from a canned response.
 */
package com.meltarix.portal.android.lib.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meltarix.portal.android.lib.retrofit.converter.converter.JacksonConverterFactory;

import java.io.IOException;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.http.GET;

public class RetrofitServiceBuilderTest {

    /**
     * Public fields, so the JSON converter can fill them without setters.
     */
    public static class Item {
        public String name;
        public Date created;
    }

    interface ItemService {
        @GET("items/1")
        Call<Item> item();

        @GET("enabled")
        Call<Boolean> enabled();
    }

    /**
     * The interceptor records the requested URL in seenUrl[0], a one-element array the lambda can
     * write to, and answers 200 with the given body and content type without calling proceed.
     */
    private static OkHttpClient answering(String contentType, String body, String[] seenUrl) {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    seenUrl[0] = chain.request().url().toString();
                    return new okhttp3.Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_1_1)
                            .code(200)
                            .message("OK")
                            .body(ResponseBody.create(body, MediaType.get(contentType)))
                            .build();
                })
                .build();
    }

    @Test
    public void pathsResolveBelowBaseUriWithoutTrailingSlash() throws IOException {
        String[] seenUrl = new String[1];
        // The base URI lacks a trailing slash, yet the relative path lands below /rest, and the
        // unknown JSON property does not stop the name from being read.
        Item item = new RetrofitServiceBuilder(null, "http://localhost:8080/rest")
                .setOkHttpClient(answering("application/json", "{\"name\":\"a\",\"unknown\":1}", seenUrl))
                .build(ItemService.class)
                .item().execute().body();
        assertEquals("http://localhost:8080/rest/items/1", seenUrl[0]);
        assertEquals("a", item.name);
    }

    @Test
    public void plainTextBooleanIsRead() throws IOException {
        // The body has a text/plain content type, so the Boolean has to come from a converter that
        // accepts that type.
        Boolean enabled = new RetrofitServiceBuilder(null, "http://localhost:8080/")
                .setOkHttpClient(answering("text/plain", "true", new String[1]))
                .build(ItemService.class)
                .enabled().execute().body();
        assertEquals(Boolean.TRUE, enabled);
    }

    @Test
    public void unreadableDateBecomesNullWhenHandlerIsEnabled() throws IOException {
        // With the date problem handler enabled, the unparsable created value is left null while
        // the rest of the object is still read.
        Item item = new RetrofitServiceBuilder(null, "http://localhost:8080/")
                .setOkHttpClient(answering("application/json", "{\"name\":\"a\",\"created\":\"soon\"}", new String[1]))
                .setJacksonConverterFactory(new JacksonConverterFactory.Builder()
                        .enableDateDeserializationProblemHandler(true).build())
                .build(ItemService.class)
                .item().execute().body();
        assertEquals("a", item.name);
        assertNull(item.created);
    }
}
