package com.meltarix.portal.core.restmail.sync;

/**
 * A sync request was answered with an unexpected HTTP status. The message is "<command>_<code>",
 * so failures are tracked per command and code.
 */
public class ResponseCodeException extends Exception {

    private final int responseCode;

    public ResponseCodeException(String commandName, int responseCode) {
        super(commandName + "_" + responseCode);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
