package com.meltarix.portal.network.responses;

/**
 * One entry of the interception service answer. No field is read by the app yet.
 */
public class InterceptionUrlResponse {
}
