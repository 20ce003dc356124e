package com.meltarix.portal.network.responses;

/**
 * Answer of the traco service about the next consent layer to show. No field is read by the app yet.
 */
public class NextForcedLayerResponse {
}
