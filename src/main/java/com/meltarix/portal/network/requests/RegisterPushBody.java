package com.meltarix.portal.network.requests;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Mail push registration; the receiver URN is the one unregisterPush later removes.
 */
public class RegisterPushBody {

    @JsonProperty("pushReceiverURN")
    private final String pushReceiverURN;

    public RegisterPushBody(final String pushReceiverURN) {
        this.pushReceiverURN = pushReceiverURN;
    }
}
