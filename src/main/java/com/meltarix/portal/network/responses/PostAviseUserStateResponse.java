package com.meltarix.portal.network.responses;

/**
 * Answer of the post-avise status service. No field is read by the app yet.
 */
public class PostAviseUserStateResponse {
}
