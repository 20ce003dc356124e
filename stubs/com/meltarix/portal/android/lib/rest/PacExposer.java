package com.meltarix.portal.android.lib.rest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the request-flow library's mobile context (PAC): the service URIs, at-hints and
 * account flags of one account, as the context endpoint or the token-login session hands them out.
 * Each getter reads the value stored under its property name; a missing key gives null.
 */
public class PacExposer {

    private final Map<String, String> values;

    public PacExposer(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public String getMailServiceBaseUri() {
        return values.get("mailServiceBaseUri");
    }

    public String getMailServiceAtHint() {
        return values.get("mailServiceAtHint");
    }

    public String getAccountInfoBaseUri() {
        return values.get("accountInfoBaseUri");
    }

    public String getAccountInfoAtHint() {
        return values.get("accountInfoAtHint");
    }

    public String getInterceptionUri() {
        return values.get("interceptionUri");
    }

    public String getInterceptionAtHint() {
        return values.get("interceptionAtHint");
    }

    public String getMobsiBaseUri() {
        return values.get("mobsiBaseUri");
    }

    public String getMobsiAtHint() {
        return values.get("mobsiAtHint");
    }

    public String getMailPushBaseUri() {
        return values.get("mailPushBaseUri");
    }

    public String getMailPushAtHint() {
        return values.get("mailPushAtHint");
    }

    public String getNewsPushBaseUri() {
        return values.get("newsPushBaseUri");
    }

    public String getNewsPushAtHint() {
        return values.get("newsPushAtHint");
    }

    public String getSecurityNotificationBaseUri() {
        return values.get("securityNotificationBaseUri");
    }

    public String getSecurityNotificationAtHint() {
        return values.get("securityNotificationAtHint");
    }

    public String getSecurityNotificationLoginMetadata() {
        return values.get("securityNotificationLoginMetadata");
    }

    public String getSecurityNotificationAnswersUri() {
        return values.get("securityNotificationAnswersUri");
    }

    public String getSecurityNotificationPasswordChangeServiceId() {
        return values.get("securityNotificationPasswordChangeServiceId");
    }

    public String getSecurityNotificationPasswordChangeUri() {
        return values.get("securityNotificationPasswordChangeUri");
    }

    public String getNewsBaseUri() {
        return values.get("newsBaseUri");
    }

    public String getNewsAtHint() {
        return values.get("newsAtHint");
    }

    public String getMagazineUri() {
        return values.get("magazineUri");
    }

    public String getMagazineAtHint() {
        return values.get("magazineAtHint");
    }

    public String getOpenOfficeViewerBaseUri() {
        return values.get("openOfficeViewerBaseUri");
    }

    public String getOpenOfficeViewerAtHint() {
        return values.get("openOfficeViewerAtHint");
    }

    public String getPermissionServiceUri() {
        return values.get("permissionServiceUri");
    }

    public String getPermissionServiceAtHint() {
        return values.get("permissionServiceAtHint");
    }

    public String getPostAviseStatusUri() {
        return values.get("postAviseStatusUri");
    }

    public String getPostAviseAtHint() {
        return values.get("postAviseAtHint");
    }

    public String getPostAviseWebpageUri() {
        return values.get("postAviseWebpageUri");
    }

    public String getTracoUri() {
        return values.get("tracoUri");
    }

    public String getTracoAtHint() {
        return values.get("tracoAtHint");
    }

    public String getUserIdObfuscationBaseUri() {
        return values.get("userIdObfuscationBaseUri");
    }

    public String getUserIdObfuscationAtHint() {
        return values.get("userIdObfuscationAtHint");
    }

    public String getSmAdiBaseUri() {
        return values.get("smAdiBaseUri");
    }

    public String getSmAdiAtHint() {
        return values.get("smAdiAtHint");
    }

    public String getPermissionPlayOutUri() {
        return values.get("permissionPlayOutUri");
    }

    public String getPermissionPlayOutAtHint() {
        return values.get("permissionPlayOutAtHint");
    }

    public String getPgpServiceUri() {
        return values.get("pgpServiceUri");
    }

    public String getPgpServiceAtHint() {
        return values.get("pgpServiceAtHint");
    }

    public String getPgpDirectoryBaseUri() {
        return values.get("pgpDirectoryBaseUri");
    }

    public String getPgpDirectoryAtHint() {
        return values.get("pgpDirectoryAtHint");
    }

    public String getTrackAndTraceV3ServiceUri() {
        return values.get("trackAndTraceV3ServiceUri");
    }

    public String getTrackAndTraceV3AtHint() {
        return values.get("trackAndTraceV3AtHint");
    }

    public String getTrackAndTraceV3IsActive() {
        return values.get("trackAndTraceV3IsActive");
    }

    public String getNetIdAtHint() {
        return values.get("netIdAtHint");
    }

    public String getNetIdFollowUri() {
        return values.get("netIdFollowUri");
    }

    public String getNetIdClientInfoUri() {
        return values.get("netIdClientInfoUri");
    }

    public String getSidContractsUri() {
        return values.get("sidContractsUri");
    }

    public String getSidContractsAtHint() {
        return values.get("sidContractsAtHint");
    }

    public String getAddressBookUri() {
        return values.get("addressBookUri");
    }

    public String getOrdersIsActive() {
        return values.get("ordersIsActive");
    }

    public String getNewslettersIsActive() {
        return values.get("newslettersIsActive");
    }

    public String getSocialMediaIsActive() {
        return values.get("socialMediaIsActive");
    }

    public String getSocialMediaTestgroup() {
        return values.get("socialMediaTestgroup");
    }

    public String getNewsletterWebViewIsActive() {
        return values.get("newsletterWebViewIsActive");
    }

    public String getNewsletterWebViewUri() {
        return values.get("newsletterWebViewUri");
    }

    public String getNewsletterWebViewTestGroup() {
        return values.get("newsletterWebViewTestGroup");
    }

    /**
     * "true", "false" or null, as the context sends it.
     */
    public String showAdvertising() {
        return values.get("showAdvertising");
    }

    public boolean isPayMail() {
        return Boolean.parseBoolean(values.get("payMail"));
    }
}
