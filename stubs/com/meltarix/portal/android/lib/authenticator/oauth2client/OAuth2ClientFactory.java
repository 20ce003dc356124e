package com.meltarix.portal.android.lib.authenticator.oauth2client;

/**
 * Stand-in for the OAuth2 client library's per-brand client description: the endpoints a brand's
 * sign-in uses. The values come from the app's settings, never from this interface.
 */
public interface OAuth2ClientFactory {

    String tokenEndpoint();

    String contextEndpoint();

    String authorizationEndpoint();

    String clientId();
}
