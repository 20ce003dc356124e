package com.meltarix.portal.network.responses;

/**
 * Answer of the mobsi user data service. No field is read by the app yet.
 */
public class UserDataResponse {
}
