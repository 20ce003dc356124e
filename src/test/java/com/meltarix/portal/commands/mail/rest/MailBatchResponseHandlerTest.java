/*
 * Feeds JSON bodies to MailBatchResponseHandler and checks that it groups mail URIs by status
 * code, appending the URIs of a repeated code in body order. An empty body, or an object without
 * results, must yield an empty map.
 */
package com.meltarix.portal.commands.mail.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

public class MailBatchResponseHandlerTest {

    /**
     * Wraps a string as an application/json OkHttp body, which the handler reads like any batch
     * response.
     */
    private static ResponseBody body(String json) {
        return ResponseBody.create(json, MediaType.parse("application/json"));
    }

    @Test
    public void groupsMailUrisByStatusCodeAndMergesRepeatedCodes() throws Exception {
        Map<Integer, List<String>> result = new MailBatchResponseHandler().handleResponseBody(body(
                "{\"results\":[{\"statusCode\":200,\"mailURIs\":[\"a\"]},"
                        + "{\"statusCode\":404,\"mailURIs\":[\"b\",\"c\"]},"
                        + "{\"statusCode\":200,\"mailURIs\":[\"d\"]}]}"));

        assertEquals(Arrays.asList("a", "d"), result.get(200));
        assertEquals(Arrays.asList("b", "c"), result.get(404));
        assertEquals(2, result.size());
    }

    @Test
    public void emptyBodyGivesEmptyMap() throws Exception {
        assertTrue(new MailBatchResponseHandler().handleResponseBody(body("")).isEmpty());
        assertEquals(Collections.emptyMap(), new MailBatchResponseHandler().handleResponseBody(body("{}")));
    }
}
