package com.meltarix.portal.ui.permissionPlayOut

import java.io.Serializable

/**
 * What the layer web view loads: the page url, the mode ("campaign" or "forced"), the forced layer
 * (empty in campaign mode), the access token the page asks for and the consent parameters.
 */
data class PPPSettings(
    val url: String,
    val pppMode: String,
    val forcePermissionLayer: String,
    val accessToken: String,
    val consentParameters: ConsentParameters,
) : Serializable
