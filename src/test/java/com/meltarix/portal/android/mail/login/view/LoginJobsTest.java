/*
 * Drives the whole app through the AppDriver helpers, mostly against a local stub mail server, to
 * test what the sign-in screen does besides the password sign-in. It asks for a forced update,
 * both after a first sign-in and on a fresh install. It runs the browser sign-in for an account
 * with a second factor, including a retry after an error page. It opens the pages for a forgotten
 * password, registration, a locked account and other providers. An account manager shadow is
 * installed for every test and the Ending rule wraps each one. Tests that start the server stop it
 * in a finally block, so a failed assertion does not leave it running.
 */
package com.meltarix.portal.android.mail.login.view;

import static com.meltarix.portal.AppDriver.MFA_EMAIL;
import static com.meltarix.portal.AppDriver.MFA_PASSWORD;
import static com.meltarix.portal.AppDriver.browserSignIn;
import static com.meltarix.portal.AppDriver.goOnline;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.nextIntent;
import static com.meltarix.portal.AppDriver.redirectBack;
import static com.meltarix.portal.AppDriver.signIn;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startApp;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.waitFor;
import static com.meltarix.portal.AppDriver.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity;
import com.meltarix.portal.authentication.authenticator.Authenticator;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The sign-in screen's jobs beyond the password sign-in (AppStartTest). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class LoginJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    /** With the config's forced update on, the sign-in screen asks the store for the update as the other screens do. */
    @Test
    public void theSignInScreenAsksForTheForcedUpdate() throws Exception {
        MailServer server = startServer();
        try {
            // The app sees this config only after loading it from the server, which happens with
            // the sign-in inside signedInInbox.
            server.getStore().putConfig("mail-app-config", "features", "{\"trafficControlEnabled\": true, \"forceAppUpdate\": true}");
            // The config comes with the first sign-in; the sign-in screen shows again to add an account.
            HostActivity host = signedInInbox();
            // Waits until the feature manager reports the flag, so the update request checked
            // below must come from the sign-in screen opened afterwards.
            AppDriver.until(() -> ComponentProvider.getApplicationComponent().getFeatureManager().isFeatureEnabled(FeatureEnum.FORCE_APP_UPDATE));
            // Clearing the log means the error line waited for below can only come from the
            // sign-in screen opened next, whose request ends in that logged error.
            ShadowLog.clear();
            com.meltarix.portal.helper.Interactions.startCreateNewAccount(host, com.meltarix.portal.android.mail.login.tracking.Source.SETTINGS, null);
            assertTrue(next(host) instanceof LoginActivity);
            // No store here: the request ends at the store's absence, as on the other screens.
            AppDriver.until(() -> ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("onError(-9)")));
        } finally {
            server.stop();
        }
    }

    /** On a fresh install the sign-in screen asks for the config, and with its forced update on, for the update. */
    @Test
    public void aFreshInstallsSignInScreenAsksForTheForcedUpdate() throws Exception {
        MailServer server = startServer();
        try {
            server.getStore().putConfig("mail-app-config", "features", "{\"trafficControlEnabled\": true, \"forceAppUpdate\": true}");
            Activity login = startApp();
            goOnline(login);
            // Waits for the flag from the config loaded once the app is online, before the log is
            // cleared.
            AppDriver.until(() -> ComponentProvider.getApplicationComponent().getFeatureManager().isFeatureEnabled(FeatureEnum.FORCE_APP_UPDATE));
            ShadowLog.clear();
            // The existing sign-in screen comes back to the front and must now ask for the update
            // itself.
            AppDriver.returnTo(login);
            AppDriver.until(() -> ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("onError(-9)")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anAccountWithASecondFactorSignsInThroughTheBrowser() throws Exception {
        MailServer server = startServer();
        try {
            Activity login = startApp();
            goOnline(login);
            // Typed with a trailing space: the sign-in page gets the address trimmed, as the password sign-in does.
            signIn(login, MFA_EMAIL + " ", MFA_PASSWORD);
            // The screen after the sign-in starts a view intent whose data is the browser sign-in
            // page checked below.
            Intent tab = nextIntent(next(login));
            Uri page = tab.getData();
            // The page gets the address without the trailing space it was typed with.
            assertEquals(MFA_EMAIL, page.getQueryParameter("login_hint"));
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals("localhost:8080", page.getEncodedAuthority());
            // A code_challenge is present, as the PKCE extension of OAuth requires for the code
            // exchange.
            assertNotNull(page.getQueryParameter("code_challenge"));
            // The redirect produced by the page's sign-in is delivered to the named second-factor
            // login component of the same sign-in screen.
            redirectBack(browserSignIn(page, MFA_PASSWORD), "de.web.mobile.android.mail.LoginActivityMfa", login);
            Activity host = login;
            // Steps through the chain of activities until the host screen appears, however many
            // lie between.
            while (!(host instanceof HostActivity)) {
                host = next(host);
            }
            assertTrue(waitFor(host, "Second factor works").contains("Second factor works"));
            // The server issued a refresh token for the address, and the app stored the account
            // under it.
            assertTrue(server.hasRefreshToken(MFA_EMAIL));
            assertNotNull(ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(MFA_EMAIL));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSignInPageErrorOffersARetryWhoseRedirectReachesTheAppAgain() throws Exception {
        MailServer server = startServer();
        try {
            Activity login = startApp();
            goOnline(login);
            signIn(login, MFA_EMAIL, MFA_PASSWORD);
            Uri page = nextIntent(next(login)).getData();
            // Builds a failure redirect from the page's own redirect_uri, with
            // error=temporarily_unavailable and the page's state copied over so it answers the
            // request the app made.
            redirectBack(Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon().appendQueryParameter("error", "temporarily_unavailable")
                    .appendQueryParameter("state", page.getQueryParameter("state")).build(), "de.web.mobile.android.mail.LoginActivityMfa", login);
            // The message for that error code is shown together with the retry action.
            assertTrue(waitFor(login, login.getString(R.string.retry_action))
                    .contains(login.getString(R.string.change_password_error_auth_grant_error_temporarily_unavailable)));
            clickText(login, login.getString(R.string.retry_action));
            // Retry opens a new browser page for the same address.
            Uri again = nextIntent(login).getData();
            assertEquals(MFA_EMAIL, again.getQueryParameter("login_hint"));
            redirectBack(browserSignIn(again, MFA_PASSWORD), "de.web.mobile.android.mail.LoginActivityMfa", login);
            // After a successful redirect the app moves on to the login wizard.
            assertEquals(LoginWizardActivity.class.getName(), nextIntent(login).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void forgotPasswordOpensTheProvidersPageInTheUsersLanguage() throws Exception {
        Activity login = startApp();
        clickText(login, login.getString(R.string.login_forgot_password));
        Intent page = nextIntent(login);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The configured URL with lang=en_US appended, en_US being Robolectric's default locale.
        assertEquals(login.getString(R.string.loginForgottenPasswordUrl) + "?lang=en_US", page.getDataString());
    }

    @Test
    public void registerShowsTheRegistrationPage() throws Exception {
        Activity login = startApp();
        clickText(login, login.getString(R.string.login_register));
        Activity registration = next(login);
        // The registration page is a WebView placed as the first child of the content view; its
        // shadow reports the URL it last loaded.
        WebView page = (WebView) ((ViewGroup) registration.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(login.getString(R.string.loginRegisterUrl), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aLockedAccountsHelpActionOpensTheAbusePage() throws Exception {
        MailServer server = startServer();
        try {
            Activity login = startApp();
            goOnline(login);
            // The stub server answers these credentials with a locked-account error.
            signIn(login, "lukas.braun@web.de", "locked-door");
            waitFor(login, login.getString(R.string.account_setup_account_locked_error_message));
            clickText(login, login.getString(R.string.account_setup_account_locked_action));
            Intent page = nextIntent(login);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            // The help action opens the abuse link from the app's resources.
            assertEquals(login.getString(R.string.mobileAbuseRedirectLink), page.getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void addingASecondAccountOffersOtherProvidersPage() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            // Android's account settings ask the app's authenticator for its add-account screen.
            Intent add = new Authenticator(host).addAccount(null, "de.web.mobile.android.mail", null, null, null)
                    .getParcelable(AccountManager.KEY_INTENT);
            // The sign-in screen is built from the authenticator's intent, as the account settings
            // would start it.
            Activity login = Robolectric.buildActivity(LoginActivity.class, add).setup().get();
            clickText(login, login.getString(R.string.login_third_party_provider));
            Activity page = next(login);
            WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            // The other-providers action loads its configured page in a WebView.
            assertEquals(login.getString(R.string.login_third_party_provider_url), shadowOf(web).getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }
}
