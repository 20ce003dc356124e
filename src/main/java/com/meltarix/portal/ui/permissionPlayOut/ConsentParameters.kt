/*
 * Abstract Serializable base that holds the consent fields shared by the lead-gen and PPP
 * parameter types. The email is written to JSON as "customer_email", and mobileAppPurchase is left
 * out when it is null.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Only mobileAppPurchase may be null. Subclasses override every property and pass the same values
 * up, so the base and subclass views of an instance always agree.
 */
abstract class ConsentParameters (
    @JsonProperty(value = "customer_email")
    open val email: String,
    @JsonInclude(JsonInclude.Include.NON_NULL)
    open val mobileAppPurchase: Boolean?,
    open val mobileAppPurchaseUrl: String,
    open val uaId: String,
    open val euconsent: String,
    open val appEnvironment: String,
    open val nativeAppName: String,
    open val nativeAppVersion: String,
    open val applicationArea: String,
    open val brand: String,
    open val abrand: String,
    open val addressCountry: String
) : Serializable
