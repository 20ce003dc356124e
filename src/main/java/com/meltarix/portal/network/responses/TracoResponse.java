package com.meltarix.portal.network.responses;

/**
 * Answer of the traco service with the user's consents. No field is read by the app yet.
 */
public class TracoResponse {
}
