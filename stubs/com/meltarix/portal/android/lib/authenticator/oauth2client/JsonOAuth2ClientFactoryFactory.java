package com.meltarix.portal.android.lib.authenticator.oauth2client;

import android.content.res.Resources;

import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore;

/**
 * Stand-in for the OAuth2 client library's factory of per-brand clients. A brand's endpoints are
 * the app's string resources {@code oauth2_<brand>_token_endpoint} and
 * {@code oauth2_<brand>_context_endpoint},
 * {@code oauth2_<brand>_authorization_endpoint} and {@code oauth2_<brand>_client_id}; an endpoint that is not configured reads as "".
 */
public class JsonOAuth2ClientFactoryFactory {

    private static final String RESOURCE_PACKAGE = "de.web.mobile.android.mail";

    private final Resources resources;

    public JsonOAuth2ClientFactoryFactory(OAuthCredentialStore credentialStore, Resources resources) {
        this.resources = resources;
    }

    public OAuth2ClientFactory oAuth2ClientFactory(String euebrand) {
        final String tokenEndpoint = endpoint(euebrand, "token_endpoint");
        final String contextEndpoint = endpoint(euebrand, "context_endpoint");
        final String authorizationEndpoint = endpoint(euebrand, "authorization_endpoint");
        final String clientId = endpoint(euebrand, "client_id");
        return new OAuth2ClientFactory() {
            @Override
            public String tokenEndpoint() {
                return tokenEndpoint;
            }

            @Override
            public String contextEndpoint() {
                return contextEndpoint;
            }

            @Override
            public String authorizationEndpoint() {
                return authorizationEndpoint;
            }

            @Override
            public String clientId() {
                return clientId;
            }
        };
    }

    private String endpoint(String euebrand, String kind) {
        if (euebrand == null) {
            return "";
        }
        int id = resources.getIdentifier("oauth2_" + euebrand + "_" + kind, "string", RESOURCE_PACKAGE);
        return id == 0 ? "" : resources.getString(id);
    }
}
