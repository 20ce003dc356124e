package com.meltarix.portal.network.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.Map;

/**
 * Answer of the traco service with the user's consents: the opt-in of each consent flag and the
 * user's TCF consent string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TracoResponse {

    @JsonProperty("consents")
    private Map<String, Boolean> consents;

    @JsonProperty("tcString")
    private String tcString;

    public Map<String, Boolean> getConsents() {
        return consents == null ? Collections.emptyMap() : consents;
    }

    public String getTcString() {
        return tcString;
    }
}
