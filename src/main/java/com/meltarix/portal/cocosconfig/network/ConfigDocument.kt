/*
 * Holds a parsed configuration document, with one property per top-level JSON key, each mapped by
 * its @JsonProperty name to its own section type. Callers read the sections straight from the
 * properties. The class adds no parsing or merging logic of its own.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Twenty-two sections are nullable and default to null, so a caller must null-check those before
 * use. Four sections (trafficControl, oneInboxText, trustedDialog, notification) default to a
 * freshly built instance instead, so reading them needs no null check. Being a data class,
 * equality compares all twenty-six sections, and copy() can swap single sections.
 */
data class ConfigDocument constructor(
    @JsonProperty("crashTracking") val crashTracking: CrashTrackingJson? = null,
    @JsonProperty("modules") val modules: ModulesJson? = null,
    @JsonProperty("advertisement") val advertisement: AdvertisementJson? = null,
    @JsonProperty("smartInbox") val smartInbox: SmartInboxJson? = null,
    @JsonProperty("interceptions") val interceptions: InterceptionJson? = null,
    @JsonProperty("agof") val agof: AgofJson? = null,
    @JsonProperty("cardDav") val cardDav: CardDavJson? = null,
    @JsonProperty("calDav") val calDav: CalDavJson? = null,
    @JsonProperty("registration") val registration: RegistrationJson? = null,
    @JsonProperty("spamSettings") val spamSettings: SpamSettingsJson? = null,
    @JsonProperty("features") val features: FeaturesJson? = null,
    @JsonProperty("newsletterOptIn") val newsletterOptIn: NewsletterOptInJson? = null,
    @JsonProperty("swipe2Upsell") val swipe2Upsell: Swipe2UpsellJson? = null,
    @JsonProperty("appMon") val appMon: AppMonJson? = null,
    @JsonProperty("permissionPlayOut") val permissionPlayOut: PermissionPlayOutJson? = null,
    @JsonProperty("adFreeIAP") val adFreeIAP: AdFreeIAPJson? = null,
    @JsonProperty("timeouts") val timeouts: TimeoutJson? = null,
    @JsonProperty("analytics") val analytics: AnalyticsJson? = null,
    @JsonProperty("ratingDialog") val ratingDialog: RatingDialogJson? = null,
    @JsonProperty("loginWizard") val loginWizard: LoginWizardJson? = null,
    @JsonProperty("trafficControl") val trafficControl: TrafficControlJson = TrafficControlJson(),
    @JsonProperty("netId") val netId: NetIdJson? = null,
    @JsonProperty("news") val news: NewsJson? = null,
    @JsonProperty("oneInboxText") val oneInboxText: OneInboxTextJson = OneInboxTextJson(),
    @JsonProperty("trustedDialog") val trustedDialog: TrustedDialogJson = TrustedDialogJson(),
    @JsonProperty("notification") val notification: NotificationJson = NotificationJson()
)
