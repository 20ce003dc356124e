package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The "trafficControl" block of the config document. Its block keeps no values yet, so its keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TrafficControlJson
