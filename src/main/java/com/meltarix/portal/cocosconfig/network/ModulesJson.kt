package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The "modules" block of the config document. Its block keeps no values yet, so its keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ModulesJson
