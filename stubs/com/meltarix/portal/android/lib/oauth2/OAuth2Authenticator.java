package com.meltarix.portal.android.lib.oauth2;

import android.net.Uri;

import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory;
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountLockedException;
import com.meltarix.portal.android.lib.oauth2.exceptions.AccountNotFoundPasswordWrongException;
import com.meltarix.portal.android.lib.oauth2.exceptions.IpBlockedException;
import com.meltarix.portal.android.lib.oauth2.exceptions.OAuth2LoginException;
import com.meltarix.portal.android.lib.oauth2.exceptions.TokenLimitExceededException;
import com.meltarix.portal.android.lib.oauth2.exceptions.UseAuthorizationCodeGrantException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.oauth2.client.OAuth2AccessToken;
import org.dmfs.oauth2.client.OAuth2Scope;
import org.dmfs.oauth2.client.scope.StringScope;
import org.dmfs.rfc5545.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the OAuth2 sign-in library's authenticator of one brand: the RFC 6749 password and
 * authorization-code grants against the brand's token endpoint, and the authorization URL with a
 * PKCE S256 challenge (RFC 7636). Endpoints and client id come from the {@link OAuth2ClientFactory}.
 * A refused sign-in is read from the token endpoint's {@code error} field: {@code invalid_grant}
 * (wrong password or unknown account), {@code account_locked}, {@code ip_blocked},
 * {@code token_limit_exceeded}, {@code interaction_required} (sign in with the code grant);
 * any other HTTP error is a {@link ProtocolError} naming the status.
 */
public class OAuth2Authenticator {

    private final OAuth2ClientFactory clientFactory;
    private final OkHttpClient okHttpClient;

    public OAuth2Authenticator(OAuth2ClientFactory clientFactory, OkHttpClient okHttpClient) {
        this.clientFactory = clientFactory;
        this.okHttpClient = okHttpClient;
    }

    public OAuth2AccessToken loginWithUsernamePassword(String username, String password, String eueBrand)
            throws IOException, ProtocolError, ProtocolException, OAuth2LoginException {
        FormBody form = new FormBody.Builder()
                .add("grant_type", "password")
                .add("client_id", clientFactory.clientId())
                .add("username", username)
                .add("password", password)
                .build();
        return requestToken(form, eueBrand);
    }

    public OAuth2AccessToken loginWithAuthorizationCode(String code, URI redirectUri, String codeVerifier, String scope)
            throws IOException, ProtocolError, ProtocolException {
        FormBody.Builder form = new FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("client_id", clientFactory.clientId())
                .add("code", code)
                .add("redirect_uri", redirectUri.toString())
                .add("code_verifier", codeVerifier);
        if (scope != null && !scope.isEmpty()) {
            form.add("scope", scope);
        }
        try {
            return requestToken(form.build(), null);
        } catch (OAuth2LoginException e) {
            throw new ProtocolError(e.getMessage());
        }
    }

    public Uri createAuthorizationUrl(String redirectUri, String state, String codeChallenge, String loginHint) {
        return Uri.parse(clientFactory.authorizationEndpoint()).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", clientFactory.clientId())
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("state", state)
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("login_hint", loginHint)
                .build();
    }

    private OAuth2AccessToken requestToken(FormBody form, String eueBrand)
            throws IOException, ProtocolError, ProtocolException, OAuth2LoginException {
        Request request = new Request.Builder().url(clientFactory.tokenEndpoint()).post(form).build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            JSONObject json;
            try {
                json = new JSONObject(body);
            } catch (JSONException e) {
                if (!response.isSuccessful()) {
                    throw new ProtocolError("HTTP " + response.code());
                }
                throw new ProtocolException("Token response is no JSON object", e);
            }
            if (!response.isSuccessful()) {
                refuse(response.code(), json.optString("error"), eueBrand);
            }
            return new Token(json);
        }
    }

    private static void refuse(int status, String error, String eueBrand) throws ProtocolError, OAuth2LoginException {
        switch (error) {
            case "invalid_grant":
                throw new AccountNotFoundPasswordWrongException(error);
            case "account_locked":
                throw new AccountLockedException(error);
            case "ip_blocked":
                throw new IpBlockedException(error);
            case "token_limit_exceeded":
                throw new TokenLimitExceededException(error);
            case "interaction_required":
                throw new UseAuthorizationCodeGrantException(error, eueBrand);
            default:
                throw new ProtocolError("HTTP " + status + " " + error);
        }
    }

    private static final class Token implements OAuth2AccessToken {
        private final JSONObject json;
        private final long expiresAt;

        Token(JSONObject json) {
            this.json = json;
            this.expiresAt = System.currentTimeMillis() + json.optLong("expires_in", 0) * 1000;
        }

        @Override
        public CharSequence accessToken() throws ProtocolException {
            return required("access_token");
        }

        @Override
        public CharSequence tokenType() throws ProtocolException {
            return required("token_type");
        }

        @Override
        public boolean hasRefreshToken() {
            return json.has("refresh_token");
        }

        @Override
        public CharSequence refreshToken() throws ProtocolException {
            return required("refresh_token");
        }

        @Override
        public DateTime expirationDate() {
            return new DateTime(expiresAt);
        }

        @Override
        public OAuth2Scope scope() {
            return new StringScope(json.optString("scope"));
        }

        @Override
        public Optional<CharSequence> extraParameter(String name) {
            return json.has(name) ? new Present<>(json.optString(name)) : new Absent<>();
        }

        private String required(String name) throws ProtocolException {
            if (!json.has(name)) {
                throw new ProtocolException("Token response lacks " + name);
            }
            return json.optString(name);
        }
    }
}
