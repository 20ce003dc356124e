package com.meltarix.portal.news.push;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * News push registration; the same URN and installation id deregister it again.
 */
public class NewsPushRegistrationBody {

    @JsonProperty("pushReceiverURN")
    private final String pushReceiverUrn;

    @JsonProperty("applicationInstallationId")
    private final String applicationInstallationId;

    public NewsPushRegistrationBody(final String pushReceiverUrn, final String applicationInstallationId) {
        this.pushReceiverUrn = pushReceiverUrn;
        this.applicationInstallationId = applicationInstallationId;
    }
}
