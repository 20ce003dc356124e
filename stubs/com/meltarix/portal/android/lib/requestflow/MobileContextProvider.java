package com.meltarix.portal.android.lib.requestflow;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver;
import com.meltarix.portal.android.lib.rest.PacExposer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the request-flow library's mobile-context client. It fetches an account's mobile
 * context from the context endpoint the caller names, with a token of the context scope. The
 * answer is one JSON object: each string or boolean member is a context value (see PacExposer),
 * and the object "scopes" maps at-hints to OAuth scopes.
 */
public class MobileContextProvider {

    static final String CONTEXT_SCOPE = "mobile_context";
    private static final String SCOPES = "scopes";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final AccessTokenProvider accessTokenProvider;

    public MobileContextProvider(Context context, AccessTokenProvider accessTokenProvider) {
        this.context = context;
        this.accessTokenProvider = accessTokenProvider;
    }

    /**
     * A 401 is retried once with a new token; a second 401 means the account is signed out
     * (LoginException with status 0).
     */
    public MobileContextResponse requestMobileContext(String endpoint) throws LoginException, RequestException {
        try {
            try (Response response = fetch(endpoint)) {
                if (response.code() != 401) {
                    return read(response);
                }
            }
            accessTokenProvider.invalidateTokenOfScope(CONTEXT_SCOPE);
            try (Response response = fetch(endpoint)) {
                if (response.code() == 401) {
                    throw new LoginException(0, "Mobile context refused the token");
                }
                return read(response);
            }
        } catch (AuthenticatorException | OperationCanceledException | IOException e) {
            throw new RequestException("Mobile context request failed", e);
        } catch (JSONException e) {
            throw new RequestException("Mobile context not readable", e);
        }
    }

    private Response fetch(String endpoint)
            throws AuthenticatorException, OperationCanceledException, IOException, RequestException {
        if (endpoint == null || endpoint.isEmpty()) {
            throw new RequestException("No mobile context endpoint");
        }
        Request request = new Request.Builder()
                .url(endpoint)
                .header("Authorization", "Bearer " + accessTokenProvider.provideAccessToken(CONTEXT_SCOPE))
                .header("Accept", "application/json")
                .header("User-Agent", context.getPackageName())
                .get()
                .build();
        return CLIENT.newCall(request).execute();
    }

    private static MobileContextResponse read(Response response) throws IOException, JSONException, RequestException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new RequestException("Mobile context request failed with " + response.code());
        }
        return parse(body.string());
    }

    static MobileContextResponse parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        Map<String, String> values = new HashMap<>();
        Map<String, String> scopes = new HashMap<>();
        for (Iterator<String> keys = root.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = root.get(key);
            if (SCOPES.equals(key) && value instanceof JSONObject) {
                JSONObject scopeObject = (JSONObject) value;
                for (Iterator<String> hints = scopeObject.keys(); hints.hasNext(); ) {
                    String hint = hints.next();
                    scopes.put(hint, scopeObject.getString(hint));
                }
            } else if (value instanceof String || value instanceof Boolean) {
                values.put(key, value.toString());
            }
        }
        return new MobileContextResponse(new PacExposer(values), new ScopeResolver(scopes));
    }

    public static class MobileContextResponse {

        private final PacExposer mobileContext;
        private final ScopeResolver scopeResolver;

        MobileContextResponse(PacExposer mobileContext, ScopeResolver scopeResolver) {
            this.mobileContext = mobileContext;
            this.scopeResolver = scopeResolver;
        }

        public PacExposer getMobileContext() {
            return mobileContext;
        }

        public ScopeResolver getScopeResolver() {
            return scopeResolver;
        }
    }
}
