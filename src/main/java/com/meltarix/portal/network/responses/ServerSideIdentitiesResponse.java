package com.meltarix.portal.network.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Answer of the account info service listing the addresses the signed-in user may send from.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServerSideIdentitiesResponse {

    @JsonProperty("identities")
    private List<ServerSideIdentity> identities;

    public List<ServerSideIdentity> getIdentities() {
        return identities;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ServerSideIdentity {

        @JsonProperty("email")
        private String email;

        public String getEmail() {
            return email;
        }
    }
}
