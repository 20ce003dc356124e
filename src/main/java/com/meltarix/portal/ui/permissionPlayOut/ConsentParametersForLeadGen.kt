/*
 * Lead-gen variant of the consent parameters. It has all the base fields plus a nullable funnelId
 * that the base does not know about, and it forwards the shared values to ConsentParameters.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * funnelId sits between euconsent and appEnvironment, so this constructor's positional order
 * differs from the base's. The overrides repeat the base's JSON name and null rule, and the
 * data-class equals and copy include funnelId.
 */
data class ConsentParametersForLeadGen(
    @JsonProperty(value = "customer_email")
    override val email: String,
    @JsonInclude(JsonInclude.Include.NON_NULL)
    override val mobileAppPurchase: Boolean?,
    override val mobileAppPurchaseUrl: String,
    override val uaId: String,
    override val euconsent: String,
    val funnelId: String?,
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
