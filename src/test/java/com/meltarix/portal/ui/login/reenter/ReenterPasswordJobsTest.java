/*
 * Covers the way back to a working account after the stub server revokes its tokens: a refresh of
 * the inbox posts a notification, and tapping it opens the screen that asks for the password.
 * enterPasswordScreen gives most tests that start; from there, the tests try the right password,
 * the browser sign-in (built by browserPage, which makes the store require an authorization code,
 * and varied by withParameter), removal of the account and the forgotten-password link. Other
 * tests reach the notification through a token that cannot be read, sessions cleared as after a
 * restart, or a notification that was dismissed. Outcomes are checked in the server's tokens, the
 * account's preferences and the system account manager.
 */
package com.meltarix.portal.ui.login.reenter;

import static com.meltarix.portal.AppDriver.EMAIL;
import static com.meltarix.portal.AppDriver.browserSignIn;
import static com.meltarix.portal.AppDriver.clickText;
import static com.meltarix.portal.AppDriver.nextIntent;
import static com.meltarix.portal.AppDriver.redirectBack;
import static com.meltarix.portal.AppDriver.next;
import static com.meltarix.portal.AppDriver.nextShown;
import static com.meltarix.portal.AppDriver.pullToRefresh;
import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.tap;
import static com.meltarix.portal.AppDriver.texts;
import static com.meltarix.portal.AppDriver.waitForNotification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.test.platform.app.InstrumentationRegistry;

import com.meltarix.portal.AppDriver;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.util.viewmodel.Event;

import de.web.mobile.android.mail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sign-in server refuses the app's tokens: a notification asks for the password, and its screen
 * signs the account in again or removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDriver.AuthenticatingAccountManager.class)
public class ReenterPasswordJobsTest {

    /**
     * JUnit 4 requires rule fields to be public; the rule wraps every test in this class.
     */
    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    @Test
    public void theRightPasswordSignsTheAccountInAgain() throws Exception {
        MailServer server = startServer();
        try {
            Activity enterPassword = enterPasswordScreen(server);
            // The screen names the account whose password it asks for.
            assertTrue(texts(enterPassword).contains(EMAIL));
            ((TextView) enterPassword.findViewById(R.id.loginPasswordEditText)).setText(AppDriver.PASSWORD);
            // The login button becomes usable once a password is typed.
            assertTrue(enterPassword.findViewById(R.id.loginLoginButton).isEnabled());
            enterPassword.findViewById(R.id.loginLoginButton).performClick();
            Activity inbox = next(enterPassword);
            assertTrue(inbox instanceof HostActivity);
            assertTrue(AppDriver.waitFor(inbox, "Meeting notes").contains("Meeting notes"));
            // Signing in again must leave a refresh token on the server and clear the account's
            // failed-login flag.
            assertTrue(server.hasRefreshToken(EMAIL));
            assertFalse(ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(EMAIL).isLastLoginFailed());
        } finally {
            server.stop();
        }
    }

    /**
     * A refresh token refused while the password is entered again (a sync sent it before): the sign-in stored a new
     * one meanwhile, and that one is used, so the account is not marked signed out again.
     */
    @Test
    public void aRefusalOfATokenReplacedMeanwhileIsAnsweredWithTheNewToken() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            AccountManager accounts = AccountManager.get(host);
            android.accounts.Account account = accounts.getAccountsByType(host.getPackageName())[0];
            // The current stored token is kept so the callback below can put it back.
            String current = accounts.getUserData(account, "refresh_token");
            // The stored token is replaced by an encrypted token the server will refuse, stored in
            // the same encrypted form as a real one so the authenticator can read it.
            accounts.setUserData(account, "refresh_token",
                    com.meltarix.portal.android.lib.authenticator.EncryptHelper.getInstance(host).encryptBase64Unsafe("revoked-token"));
            // Just before the server refuses it, the original token is put back, as if a sign-in
            // had stored a new one during the refused request.
            server.beforeNextRefusal(() -> accounts.setUserData(account, "refresh_token", current));
            // Called off the main thread, with no response object and an empty token type.
            Bundle token = AppDriver.inBackground(() -> new com.meltarix.portal.authentication.authenticator.Authenticator(host)
                    .getAuthToken(null, account, "", null));
            // The bundle's contents are the failure message; a token is expected because the
            // replaced token is used after the refusal.
            assertTrue(token.toString(), token.getString(AccountManager.KEY_AUTHTOKEN) != null);
        } finally {
            server.stop();
        }
    }

    /** The spinner of a running check goes when the check ends after a turn, and at once on a screen restored in a new process. */
    @Test
    public void theCheckingSpinnerDoesNotOutliveItsCheck() throws Exception {
        MailServer server = startServer();
        try {
            Activity enterPassword = enterPasswordScreen(server);
            // The progress event is set on the view model directly, so no real check runs and the
            // test decides when it ends.
            progress(enterPassword, EnterPasswordViewModel.PROGRESS_SHOW);
            assertTrue(spinnerShown(enterPassword));
            Bundle state = new Bundle();
            // The state is saved while the spinner shows, so the restore at the end starts from
            // that moment.
            InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(enterPassword, state);
            Activity turned = AppDriver.rotated(enterPassword);
            // The view model outlives the rotation, so the turned screen shows the spinner again.
            assertTrue(spinnerShown(turned));
            progress(turned, EnterPasswordViewModel.PROGRESS_HIDE);
            assertFalse(spinnerShown(turned));
            // A new activity built from the saved bundle shares no view model with the old one, as
            // in a new process; the spinner fragment it restores from the bundle must not stay on
            // screen.
            Activity restored = Robolectric.buildActivity(EnterPasswordActivity.class, turned.getIntent()).setup(state).get();
            ShadowLooper.idleMainLooper();
            assertFalse(spinnerShown(restored));
        } finally {
            server.stop();
        }
    }

    /** What the view model tells the screen while a check runs. */
    private static void progress(Activity enterPassword, String event) {
        // The provider returns the view model the activity already holds, so the screen's observer
        // receives the event; the idle runs the work this causes.
        new ViewModelProvider((ViewModelStoreOwner) enterPassword).get(EnterPasswordViewModel.class).getLoginProgress().setValue(new Event<>(event));
        ShadowLooper.idleMainLooper();
    }

    private static boolean spinnerShown(Activity activity) {
        Fragment spinner = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("progressdialog");
        // A missing fragment, a fragment that is not a dialog, or a dialog that is not showing all
        // count as no spinner.
        return spinner instanceof DialogFragment && ((DialogFragment) spinner).getDialog() != null && ((DialogFragment) spinner).getDialog().isShowing();
    }

    @Test
    public void removingTheAccountThereLeadsToTheSignIn() throws Exception {
        MailServer server = startServer();
        try {
            Activity enterPassword = enterPasswordScreen(server);
            // This button removes the account on this screen, and the app goes to the sign-in
            // screen.
            enterPassword.findViewById(R.id.thirdPartyRegisterButton).performClick();
            Activity login = nextShown(enterPassword);
            assertTrue(texts(login).contains("Sign in"));
            // The account must be gone both from the app's preferences and from the system account
            // manager.
            assertEquals(0, ComponentProvider.getApplicationComponent().getPreferences().getAccounts().length);
            assertEquals(0, AccountManager.get(login).getAccountsByType(login.getPackageName()).length);
        } finally {
            server.stop();
        }
    }

    @Test
    public void anAccountWithASecondFactorSignsInAgainThroughTheBrowser() throws Exception {
        MailServer server = startServer();
        try {
            Activity enterPassword = enterPasswordScreen(server);
            // An account's browser sign-in was started before and left unfinished: its redirect receiver stayed on.
            enterPassword.getPackageManager().setComponentEnabledSetting(new android.content.ComponentName(enterPassword,
                    "de.web.mobile.android.mail.LoginActivityMfa"), android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    android.content.pm.PackageManager.DONT_KILL_APP);
            // The store now requires the browser sign-in, so the password opens the provider's
            // page instead of signing in.
            Uri page = browserPage(server, enterPassword);
            // The page is served by the local stub server, and its login hint holds the account's
            // address.
            assertEquals("localhost:8080", page.getEncodedAuthority());
            assertEquals(EMAIL, page.getQueryParameter("login_hint"));
            // The redirect from the browser sign-in is delivered to the named component, which
            // ends the sign-in in the app.
            redirectBack(browserSignIn(page, AppDriver.PASSWORD), "de.web.mobile.android.mail.ChangeOAuthPasswordActivityMfa", enterPassword);
            assertTrue(next(enterPassword) instanceof HostActivity);
            assertTrue(server.hasRefreshToken(EMAIL));
            assertFalse(ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(EMAIL).isLastLoginFailed());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aBrowserSignInTheServerRefusesThereSaysSo() throws Exception {
        MailServer server = startServer();
        try {
            Activity enterPassword = enterPasswordScreen(server);
            Uri signedIn = browserSignIn(browserPage(server, enterPassword), AppDriver.PASSWORD);
            // The code in the redirect is replaced by one the server refuses to exchange.
            redirectBack(withParameter(signedIn, "code", "expired"), "de.web.mobile.android.mail.ChangeOAuthPasswordActivityMfa", enterPassword);
            String wrong = enterPassword.getString(R.string.change_password_error_wrong_credentials);
            String failed = enterPassword.getString(R.string.change_password_error_could_not_change);
            // Either error text is accepted; the account stays marked as failed.
            AppDriver.until(() -> texts(enterPassword).contains(wrong) || texts(enterPassword).contains(failed));
            assertTrue(ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(EMAIL).isLastLoginFailed());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anotherUsersBrowserSignInThereIsRefused() throws Exception {
        MailServer server = startServer();
        try {
            Activity enterPassword = enterPasswordScreen(server);
            // The login hint names another user, who signs in with their own password, so the code
            // returned belongs to the wrong account.
            Uri otherUser = withParameter(browserPage(server, enterPassword), "login_hint", "jonas.weber@web.de");
            redirectBack(browserSignIn(otherUser, "blue-lantern"), "de.web.mobile.android.mail.ChangeOAuthPasswordActivityMfa", enterPassword);
            String failed = enterPassword.getString(R.string.change_password_error_could_not_change);
            AppDriver.until(() -> texts(enterPassword).contains(failed));
            // The other user's login is given back.
            assertFalse(server.hasRefreshToken("jonas.weber@web.de"));
            // The refused sign-in leaves the original account marked as failed.
            assertTrue(ComponentProvider.getApplicationComponent().getPreferences().getAccountByName(EMAIL).isLastLoginFailed());
        } finally {
            server.stop();
        }
    }

    /** A refresh token the app cannot decrypt any more (another device's key) asks for the password, too. */
    @Test
    public void aRefreshTokenTheAppCannotReadLeadsThere() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity inbox = signedInInbox();
            // A value that was never encrypted, unlike the token stored by the app, so the app
            // cannot read it.
            AccountManager.get(inbox).setUserData(new android.accounts.Account(EMAIL, inbox.getPackageName()), "refresh_token", "not-readable");
            // With the tokens also revoked, the refresh cannot succeed in any way and must lead to
            // the password prompt.
            server.revokeTokens(EMAIL);
            pullToRefresh(inbox);
            assertTrue(texts(tap(waitForNotification(inbox, inbox.getString(R.string.enter_password_notification_title)))).contains(EMAIL));
        } finally {
            server.stop();
        }
    }

    /** So does a refused token after a restart of the app, when the account's session is not there yet. */
    @Test
    public void aRefusedTokenAfterARestartLeadsThere() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity inbox = signedInInbox();
            server.revokeTokens(EMAIL);
            // Reflection on the provider's private "map" field clears its cached sessions, as
            // after a restart; renaming the field breaks this test.
            java.lang.reflect.Field sessions = com.meltarix.portal.network.MailCommunicatorProvider.class.getDeclaredField("map");
            sessions.setAccessible(true);
            ((java.util.Map<?, ?>) sessions.get(ComponentProvider.getApplicationComponent().getMailCommunicatorProvider())).clear();
            pullToRefresh(inbox);
            assertTrue(texts(tap(waitForNotification(inbox, inbox.getString(R.string.enter_password_notification_title)))).contains(EMAIL));
        } finally {
            server.stop();
        }
    }

    /** A notification swiped away comes again with the next refused refresh: it is the way to the screen. */
    @Test
    public void aDismissedPromptComesAgainWithTheNextRefusedRefresh() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity inbox = signedInInbox();
            server.revokeTokens(EMAIL);
            pullToRefresh(inbox);
            String title = inbox.getString(R.string.enter_password_notification_title);
            waitForNotification(inbox, title);
            ((android.app.NotificationManager) inbox.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancelAll();
            // The next refused refresh must post the prompt again.
            pullToRefresh(inbox);
            assertTrue(texts(tap(waitForNotification(inbox, title))).contains(EMAIL));
        } finally {
            server.stop();
        }
    }

    @Test
    public void forgotPasswordThereOpensTheProvidersPage() throws Exception {
        MailServer server = startServer();
        try {
            Activity enterPassword = enterPasswordScreen(server);
            clickText(enterPassword, enterPassword.getString(R.string.login_forgot_password));
            // The expected address is the resource address with a lang query value of en_US
            // appended.
            assertEquals(enterPassword.getString(R.string.loginForgottenPasswordUrl) + "?lang=en_US",
                    nextIntent(enterPassword).getDataString());
        } finally {
            server.stop();
        }
    }

    /** The account needs the browser sign-in: the password entered on the screen opens the provider's page; its address. */
    private static Uri browserPage(MailServer server, Activity enterPassword) throws Exception {
        // The store is told to require an authorization code for the account, which moves the
        // sign-in to the browser.
        server.getStore().requireAuthorizationCode(EMAIL);
        ((TextView) enterPassword.findViewById(R.id.loginPasswordEditText)).setText(AppDriver.PASSWORD);
        enterPassword.findViewById(R.id.loginLoginButton).performClick();
        // The screen after the login tap starts the browser; the data of its intent is the page's
        // address.
        return nextIntent(next(enterPassword)).getData();
    }

    /** The address with the value of one query parameter replaced. */
    private static Uri withParameter(Uri uri, String name, String value) {
        // The query is rebuilt name by name, keeping the order of names; for a name given more
        // than once only its first value is kept, and a name that is absent leaves the address
        // unchanged.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String each : uri.getQueryParameterNames()) {
            builder.appendQueryParameter(each, each.equals(name) ? value : uri.getQueryParameter(each));
        }
        return builder.build();
    }

    /** Signs in, lets the server revoke the tokens and refreshes the inbox; taps the notification that follows. */
    private static Activity enterPasswordScreen(MailServer server) throws Exception {
        // Every test that starts here signs in afresh, so the server's tokens are revoked only for
        // this run.
        HostActivity inbox = signedInInbox();
        server.revokeTokens(EMAIL);
        pullToRefresh(inbox);
        // Taps the notification once it is posted and returns the screen it opens.
        return tap(waitForNotification(inbox, inbox.getString(R.string.enter_password_notification_title)));
    }
}
