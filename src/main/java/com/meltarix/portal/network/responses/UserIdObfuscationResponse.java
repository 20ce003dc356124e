package com.meltarix.portal.network.responses;

/**
 * Answer of the user id obfuscation service. No field is read by the app yet.
 */
public class UserIdObfuscationResponse {
}
