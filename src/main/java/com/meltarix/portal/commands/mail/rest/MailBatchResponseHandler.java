package com.meltarix.portal.commands.mail.rest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Reads the result of a mail batch update ("batchupdate.result-v2"): one entry per status code
 * with the mails it applies to, as in
 * {"results": [{"statusCode": 200, "mailURIs": ["a"]}, {"statusCode": 404, "mailURIs": ["b"]}]}.
 */
public class MailBatchResponseHandler {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * Maps each status code to its mail URIs, in the order of the response; entries of the same
     * code are merged. An empty body or one without results gives an empty map.
     */
    public Map<Integer, List<String>> handleResponseBody(ResponseBody body) throws IOException {
        Map<Integer, List<String>> mailsPerStatusCode = new LinkedHashMap<>();
        String json = body.string();
        if (json.trim().isEmpty()) {
            return mailsPerStatusCode;
        }
        JsonNode results = OBJECT_MAPPER.readTree(json).path("results");
        for (JsonNode result : results) {
            int statusCode = result.path("statusCode").asInt();
            List<String> mailUris = mailsPerStatusCode.get(statusCode);
            if (mailUris == null) {
                mailUris = new ArrayList<>();
                mailsPerStatusCode.put(statusCode, mailUris);
            }
            for (JsonNode mailUri : result.path("mailURIs")) {
                mailUris.add(mailUri.asText());
            }
        }
        return mailsPerStatusCode;
    }
}
