package com.meltarix.portal.network.responses;

/**
 * Answer of the account info service listing the account's identities. No field is read by the app yet.
 */
public class ServerSideIdentitiesResponse {
}
