/*
 * Robolectric tests of the PKCE authorization-code flow in AuthorizationCodeGrantHandlerImpl.
 * start() builds the authorization URL, and the handler keeps the code verifier and state it
 * generated for that URL. parseRedirect then checks a redirect against that state before handing
 * out the code, so each redirect test calls start() first. The CodeVerifierUtil instance is shared
 * with the handler, so the test can derive the expected challenge itself.
 */
package com.meltarix.portal.authentication.login.authcodegrant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.meltarix.portal.authentication.login.LoginName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthorizationCodeGrantHandlerImplTest {

    private final CodeVerifierUtil codeVerifierUtil = new CodeVerifierUtil();
    private final AuthorizationCodeGrantHandler handler = new AuthorizationCodeGrantHandlerImpl(
            new OAuth2AuthenticatorFactory(new OkHttpClient(), RuntimeEnvironment.getApplication()),
            codeVerifierUtil);

    /**
     * Starts a grant for a fixed login name and brand, which sets the handler's verifier and
     * state.
     */
    private Uri start() {
        return handler.startAuthorizationCodeGrant(LoginName.Companion.of("user@web.de", false), "webde",
                AuthorizationCodeGrantHandlerImpl.REDIRECT_URI);
    }

    /**
     * Builds a redirect to the handler's own redirect URI with the given query string.
     */
    private static Uri redirect(String query) {
        return Uri.parse(AuthorizationCodeGrantHandlerImpl.REDIRECT_URI + "?" + query);
    }

    @Test
    public void authorizationUrlCarriesTheChallengeNotTheVerifier() {
        Uri url = start();
        // Only the challenge derived from the stored verifier travels in the URL; the second check
        // confirms the verifier text itself appears nowhere in it.
        assertEquals(codeVerifierUtil.deriveCodeChallenge(handler.getCodeVerifier()),
                url.getQueryParameter("code_challenge"));
        assertFalse(url.toString().contains(handler.getCodeVerifier()));
        assertEquals("user@web.de", url.getQueryParameter("login_hint"));
    }

    @Test
    public void redirectWithTheGrantsStateYieldsTheCode() throws Exception {
        // The state is taken from the URL start() built, so the redirect echoes exactly what the
        // handler expects.
        String state = start().getQueryParameter("state");
        AuthorizationCodeContainer container = handler.parseRedirect(redirect("code=abc&state=" + state),
                AuthorizationCodeGrantHandlerImpl.REDIRECT_URI);
        assertEquals("abc", container.getAuthorizationCode());
        // The brand given at start comes back in the container alongside the code.
        assertEquals("webde", container.getEueBrand());
    }

    @Test
    public void redirectWithAnotherStateIsAStateError() {
        // start() is needed so the handler holds a state that "forged" fails to match.
        start();
        try {
            handler.parseRedirect(redirect("code=abc&state=forged"), AuthorizationCodeGrantHandlerImpl.REDIRECT_URI);
            fail();
        } catch (AuthorizationCodeGrantException e) {
            assertEquals("state_error", e.getError());
        }
    }

    @Test
    public void errorRedirectReportsTheServersCode() {
        String state = start().getQueryParameter("state");
        try {
            // An error redirect with a valid state reports the server's error code instead of a
            // state error.
            handler.parseRedirect(redirect("error=access_denied&state=" + state), AuthorizationCodeGrantHandlerImpl.REDIRECT_URI);
            fail();
        } catch (AuthorizationCodeGrantException e) {
            assertEquals("access_denied", e.getError());
            // An access_denied answer is marked as not retryable.
            assertEquals(false, e.isRetryPossible());
        }
    }
}
