package com.meltarix.portal.android.lib.requestflow;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Stand-in for the request-flow library's request runner. One execute: fetch a mobile context if
 * the session has none or the service is not built yet, take a token for the request's scope,
 * run the Retrofit call, and on a 401 run it once more with a new token. Without a token
 * provider (sessions that are not OAuth) the call gets no token.
 */
public abstract class RetrofitRequestFlow<T> {

    private final LoginSession loginSession;
    private final AccessTokenProvider accessTokenProvider;

    public RetrofitRequestFlow(LoginSession loginSession, AccessTokenProvider accessTokenProvider) {
        this.loginSession = loginSession;
        this.accessTokenProvider = accessTokenProvider;
    }

    public abstract Call<T> request(String accessToken);

    public abstract String getOAuthScope();

    public abstract boolean isRequestReady();

    public Response<T> execute() throws RequestException {
        ensureReady();
        Response<T> response = run(false);
        if (response.code() == 401 && accessTokenProvider != null) {
            response = run(true);
        }
        return response;
    }

    /**
     * A context fetched by another thread while this one waited for the lock is not fetched again.
     */
    private void ensureReady() throws RequestException {
        int version = loginSession.getVersion();
        if (!loginSession.isMobileContextAvailable() || !isRequestReady()) {
            synchronized (loginSession.getLock()) {
                if (loginSession.getVersion() == version
                        && (!loginSession.isMobileContextAvailable() || !isRequestReady())) {
                    try {
                        loginSession.requestMobileContext();
                    } catch (LoginException e) {
                        throw new RequestException("Login failed while requesting the mobile context", e);
                    } catch (RequestException e) {
                        // A token refused for the context signs the account out, as one refused for a request does.
                        if (e.getCause() instanceof AuthenticatorException) {
                            loginSession.handleTokenInvalidException((AuthenticatorException) e.getCause());
                        }
                        throw e;
                    }
                }
            }
        }
        if (!isRequestReady()) {
            throw new RequestException("Service not available in the mobile context");
        }
    }

    private Response<T> run(boolean newToken) throws RequestException {
        Call<T> call = request(token(newToken));
        if (call == null) {
            throw new RequestException("No call to execute");
        }
        try {
            return call.execute();
        } catch (IOException | RuntimeException e) {
            throw new RequestException("Request failed", e);
        }
    }

    private String token(boolean newToken) throws RequestException {
        if (accessTokenProvider == null) {
            return null;
        }
        String scope = getOAuthScope();
        try {
            if (newToken) {
                accessTokenProvider.invalidateTokenOfScope(scope);
            }
            return "Bearer " + accessTokenProvider.provideAccessToken(scope);
        } catch (AuthenticatorException e) {
            loginSession.handleTokenInvalidException(e);
            throw new RequestException("No access token for scope " + scope, e);
        } catch (OperationCanceledException | IOException e) {
            throw new RequestException("No access token for scope " + scope, e);
        }
    }
}
