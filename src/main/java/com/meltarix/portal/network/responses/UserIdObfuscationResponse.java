package com.meltarix.portal.network.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of the user id obfuscation service: the id in-app purchases are made under.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserIdObfuscationResponse {

    @JsonProperty("obfuscatedUserId")
    private String obfuscatedUserId;

    public String getObfuscatedUserId() {
        return obfuscatedUserId;
    }
}
