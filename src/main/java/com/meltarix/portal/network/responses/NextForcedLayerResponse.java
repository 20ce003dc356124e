package com.meltarix.portal.network.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of the traco service about the next consent layer to show; an empty or missing layer
 * means none is forced.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NextForcedLayerResponse {

    @JsonProperty("layer")
    private String layer;

    public String getLayer() {
        return layer;
    }
}
