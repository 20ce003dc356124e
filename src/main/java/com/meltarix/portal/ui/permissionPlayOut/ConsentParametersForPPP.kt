/*
 * PPP variant of the consent parameters. It carries exactly the base fields with nothing added and
 * forwards each one to ConsentParameters.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Its parameter order matches the base constructor. Unlike the lead-gen type there is no funnelId,
 * so equality depends only on the shared fields.
 */
data class ConsentParametersForPPP(
    @JsonProperty(value = "customer_email")
    override val email: String,
    @JsonInclude(JsonInclude.Include.NON_NULL)
    override val mobileAppPurchase: Boolean?,
    override val mobileAppPurchaseUrl: String,
    override val uaId: String,
    override val euconsent: String,
    override val appEnvironment: String,
    override val nativeAppName: String,
    override val nativeAppVersion: String,
    override val applicationArea: String,
    override val brand: String,
    override val abrand: String,
    override val addressCountry: String
) : ConsentParameters(
    email,
    mobileAppPurchase,
    mobileAppPurchaseUrl,
    uaId,
    euconsent,
    appEnvironment,
    nativeAppName,
    nativeAppVersion,
    applicationArea,
    brand,
    abrand,
    addressCountry
)
